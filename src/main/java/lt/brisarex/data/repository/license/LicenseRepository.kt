/*
 * Exposes the license actions for a publication: issue, extend, reserve, cancel a reservation and
 * return. Each method takes the id from requireId and passes it to the matching LicenseService
 * call. Every call runs inside getServiceResponse, so all five share one response-handling path.
 */
package lt.brisarex.data.repository.license

import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.network.service.LicenseService
import lt.brisarex.data.repository.BaseRepository

@Suppress("UNUSED")
class LicenseRepository(private val licenseService: LicenseService) : BaseRepository() {

    /**
     * Callers get whatever getServiceResponse builds from the service result, and this class never
     * inspects it.
     */
    suspend fun issueLicense(publication: Publication) = getServiceResponse {
        licenseService.issueLicense(publication.requireId())
    }

    suspend fun extendLicense(publication: Publication) = getServiceResponse {
        licenseService.extendLicense(publication.requireId())
    }

    suspend fun reserveLicense(publication: Publication) = getServiceResponse {
        licenseService.reserveLicense(publication.requireId())
    }

    suspend fun cancelReservation(publication: Publication) = getServiceResponse {
        licenseService.cancelReservation(publication.requireId())
    }

    suspend fun returnLicense(publication: Publication) = getServiceResponse {
        licenseService.returnLicense(publication.requireId())
    }
}

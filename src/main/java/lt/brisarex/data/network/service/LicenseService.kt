/*
 * Runs the license lifecycle of a publication: reserve, cancel, issue, extend and return.
 */
package lt.brisarex.data.network.service

import lt.brisarex.data.model.license.response.LicenseResponse
import lt.brisarex.data.network.ApiEndpoint
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface LicenseService {

    @POST(ApiEndpoint.reserveLicense)
    suspend fun reserveLicense(@Path("id") publicationId: Int): LicenseResponse

    @POST(ApiEndpoint.issueLicense)
    suspend fun issueLicense(@Path("id") publicationId: Int): LicenseResponse

    /**
     * Cancelling reuses the reserve path; only the DELETE method separates it from reserveLicense.
     */
    @DELETE(ApiEndpoint.reserveLicense)
    suspend fun cancelReservation(@Path("id") publicationId: Int): LicenseResponse

    @POST(ApiEndpoint.returnLicense)
    suspend fun returnLicense(@Path("id") publicationId: Int): LicenseResponse

    /**
     * Extending reuses the issue path, with PATCH instead of POST.
     */
    @PATCH(ApiEndpoint.issueLicense)
    suspend fun extendLicense(@Path("id") publicationId: Int): LicenseResponse

}

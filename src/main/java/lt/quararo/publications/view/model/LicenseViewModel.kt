/*
 * Runs license actions on a publication and reports their progress through one shared
 * licenseState. Each action posts Loading on the caller's thread and calls the matching repository
 * method on the IO dispatcher in viewModelScope. It then hands the response to
 * parseServiceResponse, which maps it to Success or Failure and posts it on the main thread.
 */
package lt.quararo.publications.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.brisarex.data.model.license.response.LicenseResponse
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.repository.license.LicenseRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.lifecycle.SingleLiveEvent

class LicenseViewModel(
    private val licenseRepository: LicenseRepository
) : ViewModel() {

    /**
     * Gets Loading, then one result per finished call; overlapping actions all write here.
     */
    val licenseState = SingleLiveEvent<LicenseState>()

    // A successful response without publication data is reported as a failure.
    private suspend fun parseServiceResponse(serviceResponse: ServiceResponse<*>) {
        // Switches to the main thread because this runs inside the IO coroutine.
        licenseState.setValueOnMainThread(
            when (serviceResponse) {
                is ServiceResponse.Success -> {
                    // Precondition: every repository success result is a LicenseResponse, or this
                    // cast throws.
                    val response = serviceResponse.result as LicenseResponse
                    val publication = response.data?.getRespToPublication()
                    if (publication != null) {
                        LicenseState.Success(publication, response.message)
                    } else {
                        // No cause here, unlike a repository failure.
                        LicenseState.Failure()
                    }
                }
                is ServiceResponse.Failure -> LicenseState.Failure(serviceResponse.cause)
            }
        )
    }

    fun reserveLicense(publication: Publication) {
        // Set synchronously so observers see Loading before the IO work starts.
        licenseState.value = LicenseState.Loading
        // viewModelScope cancels this call when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val serviceResponse = licenseRepository.reserveLicense(publication)
            parseServiceResponse(serviceResponse)
        }
    }

    fun cancelReservation(publication: Publication) {
        licenseState.value = LicenseState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val serviceResponse = licenseRepository.cancelReservation(publication)
            parseServiceResponse(serviceResponse)
        }
    }

    fun issueLicense(publication: Publication) {
        licenseState.value = LicenseState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val serviceResponse = licenseRepository.issueLicense(publication)
            parseServiceResponse(serviceResponse)
        }
    }

    fun returnLicense(publication: Publication) {
        licenseState.value = LicenseState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val serviceResponse = licenseRepository.returnLicense(publication)
            parseServiceResponse(serviceResponse)
        }
    }

    /**
     * Follows the same Loading-then-result sequence as the other four actions.
     */
    fun extendLicense(publication: Publication) {
        licenseState.value = LicenseState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val serviceResponse = licenseRepository.extendLicense(publication)
            parseServiceResponse(serviceResponse)
        }
    }

}

/*
 * Drives the registration screens. Each registration action sets Loading on registerState on the
 * calling thread, runs a repository call on the IO dispatcher inside viewModelScope, and publishes
 * Success or Failure through setValueOnMainThread. register saves the returned token and hands the
 * user to userRepository before reporting success. completeRegistration and setAdditionalInfo
 * branch on the runtime type of a BaseResponse and refresh the stored user when a
 * RegisterCompleteResponse arrives. loadLibraries keeps the fetched list in libraries and reports
 * it through librariesState.
 */
package lt.quararo.authorization.view.model

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.brisarex.data.model.authorization.response.RegisterResponse
import lt.brisarex.data.model.general.BaseResponse
import lt.brisarex.data.model.general.ValidationResponse
import lt.brisarex.data.model.user.Credentials
import lt.brisarex.data.model.user.Library
import lt.brisarex.data.model.user.User
import lt.brisarex.data.model.user.response.RegisterCompleteResponse
import lt.brisarex.data.repository.authorization.AuthorizationRepository
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.lifecycle.SingleLiveEvent

class RegistrationViewModel(
        val userRepository: UserRepository,
        private val authorizationRepository: AuthorizationRepository,
        private val credentialsStorage: CredentialsStorage
) : ViewModel() {

    /**
     * register, completeRegistration and setAdditionalInfo all report through this one event, so
     * an observer cannot tell from a state alone which call produced it.
     */
    val registerState: SingleLiveEvent<RegisterState> = SingleLiveEvent()
    val librariesState: SingleLiveEvent<LibrariesState> = SingleLiveEvent()
    /**
     * Holds the last list that loaded successfully; it stays empty until loadLibraries succeeds
     * and keeps its old value when a later load fails.
     */
    var libraries: List<Library> = emptyList()
    var errors: Map<String, Array<String>>? = null

    fun register(
            firstName: String? = null,
            lastName: String? = null,
            email: String? = null,
            password: String? = null,
            passwordConfirmation: String? = null
    ) {
        // Assigned before the coroutine is launched, so observers receive Loading before the
        // outcome is posted.
        registerState.value = RegisterState.Loading
        // The network call and the storage writes run off the main thread; only the resulting
        // state is handed back through setValueOnMainThread.
        viewModelScope.launch(Dispatchers.IO) {
            registerState.setValueOnMainThread(
                    when (val response: ServiceResponse<RegisterResponse> = authorizationRepository.register(
                            firstName,
                            lastName,
                            email,
                            password,
                            passwordConfirmation
                    )) {
                        is ServiceResponse.Success -> {
                            // The token is stored and the user is set before Success is returned,
                            // so an observer reacting to Success finds both already saved.
                            credentialsStorage.setCredentials(Credentials(response.result.token))
                            userRepository.setUser(response.result.user, response.result.token)
                            RegisterState.Success
                        }
                        is ServiceResponse.Failure -> {
                            // Passes on the repository's cause text and its map of field names to
                            // error messages.
                            RegisterState.Failure(response.cause, response.errors)
                        }
                    }
            )
        }
    }

    fun completeRegistration(
            personalCode: String? = null,
            email: String? = null,
            phone: String? = null,
            country: String? = null,
            address: String? = null,
            documents: List<Uri>? = null
    ) {
        registerState.value = RegisterState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            registerState.setValueOnMainThread(
                    when (val response: BaseResponse? = userRepository.completeRegistration(
                            personalCode, email, phone, country, address, documents
                    )) {
                        // A null response gets a fixed message and no field errors, the same
                        // result as the else branch below.
                        null -> {
                            RegisterState.Failure("Failed to parse response data")
                        }
                        is ValidationResponse -> {
                            // Validation failures keep the server's message and per-field error
                            // arrays for the view to display.
                            RegisterState.Failure(response.message, response.errors)
                        }
                        is RegisterCompleteResponse -> {
                            // Replaces the stored user with the copy returned by the server before
                            // Success is reported.
                            userRepository.updateUser(response.user)
                            RegisterState.Success
                        }
                        else -> {
                            // Any other BaseResponse subtype is reported as unparseable.
                            RegisterState.Failure("Failed to parse response data")
                        }
                    }
            )
        }
    }

    fun setAdditionalInfo(
            isPhysicalUser: Boolean? = null,
            userLibraryId: Int? = null,
            haveDisability: Boolean? = null,
            natureOfDisability: String? = null,
            otherNatureOfDisability: String? = null,
            rules1: Boolean? = null,
            rules2: Boolean? = null,
            subscribedEmail: Boolean? = null,
            subscribedSms: Boolean? = null,
            documents: List<Uri>? = null
    ) {
        registerState.value = RegisterState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // Maps the response the same way completeRegistration does: null or unrecognised types
            // give a fixed failure, ValidationResponse forwards its message and errors, and
            // RegisterCompleteResponse updates the user.
            registerState.setValueOnMainThread(
                    when (val response: BaseResponse? = userRepository.setAdditionalInfo(
                            isPhysicalUser, userLibraryId, haveDisability, natureOfDisability, otherNatureOfDisability,
                            rules1, rules2, subscribedEmail, subscribedSms, documents
                    )) {
                        null -> {
                            RegisterState.Failure("Failed to parse response data")
                        }
                        is ValidationResponse -> {
                            RegisterState.Failure(response.message, response.errors)
                        }
                        is RegisterCompleteResponse -> {
                            userRepository.updateUser(response.user)
                            RegisterState.Success
                        }
                        else -> {
                            RegisterState.Failure("Failed to parse response data")
                        }
                    }
            )
        }
    }

    fun loadLibraries() {
        librariesState.value = LibrariesState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val librariesList = userRepository.getLibraries()
            // A null result is the only failure signal here; libraries keeps its previous contents
            // in that case.
            if (librariesList == null) {
                librariesState.setValueOnMainThread(LibrariesState.Failure("failed to get libraries list"))
            } else {
                // Assigned before Success is posted, so code that reads libraries after the
                // Success state sees the new list.
                libraries = librariesList
                librariesState.setValueOnMainThread(LibrariesState.Success(librariesList))
            }
        }
    }

    /**
     * Calls the repository directly, without a coroutine, so it runs on the caller's thread.
     */
    fun getLoadedUser(): User? = userRepository.getLoadedUser()
}

/*
 * Drives the email and password login and the credentials reset request, each with its own
 * observable state. Every call first posts Loading synchronously, then runs the repository call on
 * the IO dispatcher. It maps the ServiceResponse to a single state and posts that back through
 * setValueOnMainThread. A successful login also stores the credentials and the user before Success
 * is posted.
 */
package lt.quararo.authorization.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.brisarex.data.model.user.Credentials
import lt.brisarex.data.repository.authorization.AuthorizationRepository
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.lifecycle.SingleLiveEvent

class AuthorizationViewModel(
    private val authorizationRepository: AuthorizationRepository,
    private val credentialsStorage: CredentialsStorage,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Carries the login outcome.
     */
    val authorizationState: SingleLiveEvent<AuthorizationState> = SingleLiveEvent()
    /**
     * Carries the reset request outcome, separate from login so the two flows don't overwrite each
     * other.
     */
    val resetRequestState: SingleLiveEvent<ResetRequestState> = SingleLiveEvent()

    fun loginWithCredentials(email: String, password: String) {
        authorizationState.value = AuthorizationState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            val state = when (val response = authorizationRepository.loginWithCredentials(email, password)) {
                is ServiceResponse.Failure -> AuthorizationState.Failure(response.cause)
                is ServiceResponse.Success -> {
                    val userToken = response.result.token
                    if (userToken != null) {
                        credentialsStorage.setCredentials(Credentials(userToken))
                        // Assumes a response that carries a token also carries a user; a null user
                        // throws here, and then no state is posted.
                        userRepository.setUser(response.result.user!!, userToken)
                        AuthorizationState.Success
                    } else {
                        // A successful transport without a token counts as a failure and uses the
                        // server's message as the cause.
                        AuthorizationState.Failure(response.result.message)
                    }
                }
            }
            authorizationState.setValueOnMainThread(state)
        }
    }

    fun requestCredentialsReset(email: String) {
        resetRequestState.value = ResetRequestState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            val state = when (val response = authorizationRepository.requestReset(email)) {
                is ServiceResponse.Failure -> ResetRequestState.Failure(response.cause)
                is ServiceResponse.Success -> ResetRequestState.Success(response.result.message.orEmpty())
            }
            resetRequestState.setValueOnMainThread(state)
        }
    }
}

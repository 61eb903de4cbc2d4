/*
 * Runs a social-provider login and reports its progress through one observable state. A call first
 * posts Loading, then asks the authorization repository on the IO dispatcher. On a token it saves
 * the credentials and posts Success; otherwise it posts Failure.
 */
package lt.quararo.authorization.view.model

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.brisarex.data.model.authorization.SocialAuthorizationType
import lt.brisarex.data.model.user.Credentials
import lt.brisarex.data.repository.authorization.AuthorizationRepository
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.lifecycle.SingleLiveEvent

class AuthorizationProviderViewModel(
    private val authorizationRepository: AuthorizationRepository,
    private val credentialsStorage: CredentialsStorage,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Receives Loading from the calling thread, then one Success or Failure from the coroutine for
     * each login call.
     */
    val authorizationState: SingleLiveEvent<AuthorizationProviderState> = SingleLiveEvent()

    fun loginWithSocialCredentials(token: String, socialAuthorizationType: SocialAuthorizationType) {
        // Set before the coroutine launches, so observers see Loading ahead of any result.
        authorizationState.value = AuthorizationProviderState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            val response = authorizationRepository.loginWithSocialCredentials(token, socialAuthorizationType)
            // A null response and a response without a token both lead to the failure branch.
            val userToken = response?.token
            if (userToken != null) {
                Log.d(this.javaClass.simpleName, "token received")
                // Credentials are stored before Success is posted, so an observer reacting to
                // Success can already read them.
                credentialsStorage.setCredentials(Credentials(userToken, socialAuthorizationType.value))
                authorizationState.setValueOnMainThread(AuthorizationProviderState.Success)
            } else {
                // If the response itself is null, the message becomes the text "null", because
                // toString on a null receiver returns that.
                authorizationState.setValueOnMainThread(AuthorizationProviderState.Failure(message = response?.message.toString()))
            }
        }
    }
}

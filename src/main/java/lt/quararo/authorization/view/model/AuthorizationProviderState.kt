/*
 * The three states of a social-provider login that the view observes: loading, success, or failure
 * with text.
 */
package lt.quararo.authorization.view.model

sealed class AuthorizationProviderState {

    object Loading : AuthorizationProviderState()
    object Success : AuthorizationProviderState()
    data class Failure(val message: String) : AuthorizationProviderState()
}

/*
 * Outcomes of an email and password login; Failure's cause defaults to null.
 */
package lt.quararo.authorization.view.model

sealed class AuthorizationState {

    data class Failure(val cause: String? = null) : AuthorizationState()
    object Loading : AuthorizationState()
    object Success : AuthorizationState()
}

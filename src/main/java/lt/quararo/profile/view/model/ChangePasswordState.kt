/*
 * States of a password change request: loading, failure with optional field errors, or success.
 */
package lt.quararo.profile.view.model

sealed class ChangePasswordState {
    object Loading : ChangePasswordState()
    data class Failure(val message: String?, val errors: Map<String, Array<String>>? = null) : ChangePasswordState()
    data class Success(val message: String?) : ChangePasswordState()
}

/*
 * Three outcomes a registration step reports: in progress, success, or failure with optional field
 * errors.
 */
package lt.quararo.authorization.view.model

sealed class RegisterState {
    object Loading : RegisterState()
    object Success : RegisterState()
    data class Failure(val message: String?, val errors: Map<String, Array<String>>? = null) : RegisterState()
}

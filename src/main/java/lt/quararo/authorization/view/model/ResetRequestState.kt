/*
 * Closed set of reset-request states; Failure alone may carry a null message.
 */
package lt.quararo.authorization.view.model

sealed class ResetRequestState {

    object Loading : ResetRequestState()

    data class Success(
        val message: String
    ) : ResetRequestState()

    data class Failure(
        val message: String?
    ) : ResetRequestState()
}

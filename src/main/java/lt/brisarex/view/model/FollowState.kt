/*
 * Loading, failure with an optional cause, or success with an optional message.
 */
package lt.brisarex.view.model

sealed class FollowState {
    object Loading : FollowState()
    data class Failure(val cause: String? = null) : FollowState()
    data class Success(val message: String? = null) : FollowState()
}

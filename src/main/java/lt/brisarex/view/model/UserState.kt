/*
 * Outcomes of a user load: loading, success with user and optional message, or failure.
 */
package lt.brisarex.view.model

import lt.brisarex.data.model.user.User

sealed class UserState {
    object Loading : UserState()
    data class Success(val user: User, val message: String?) : UserState()
    object Failure : UserState()
}

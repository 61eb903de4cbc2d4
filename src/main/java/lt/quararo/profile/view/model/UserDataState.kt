/*
 * Represents fetching a user as pending, the loaded user, or failure whose text is never null.
 */
package lt.quararo.profile.view.model

import lt.brisarex.data.model.user.User

sealed class UserDataState {
    object Loading : UserDataState()
    data class Success(val user: User) : UserDataState()
    data class Failure(val message: String) : UserDataState()
}

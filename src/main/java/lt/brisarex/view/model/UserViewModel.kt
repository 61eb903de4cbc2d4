/*
 * Loads a user by token and reports progress as UserState events. Loading is set at once, then the
 * repository call runs on the IO dispatcher and Success or Failure is set through
 * setValueOnMainThread.
 */
package lt.brisarex.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.lifecycle.SingleLiveEvent

class UserViewModel(val userRepository: UserRepository) : ViewModel() {

    /**##################### VARS ###########################*/
    val userState = SingleLiveEvent<UserState>()

    /**##################### LOADING ###########################*/
    // Get the user, by sending the user token
    fun getUser(token: String) {
        // Start loading
        userState.value = UserState.Loading
        // Out we go for the user
        viewModelScope.launch(Dispatchers.IO) {
            val user = userRepository.getUser(token)
            val state = user?.let {
                // The login message is read from the repository only after getUser has returned a
                // user. A null user gives Failure, and the message is not read.
                UserState.Success(it, userRepository.lastUserLoginMessage)
            } ?: UserState.Failure
            userState.setValueOnMainThread(state)
        }
    }
}

/*
 * Runs a password change through UserRepository on the IO dispatcher and reports its progress as
 * ChangePasswordState values on passwordChangeState, Loading first and then one outcome.
 */
package lt.quararo.profile.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.brisarex.data.model.general.ValidationResponse
import lt.brisarex.data.model.user.response.UpdatePasswordResponse
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.lifecycle.SingleLiveEvent

class ChangePasswordViewModel(val userRepository: UserRepository) : ViewModel() {

    val passwordChangeState = SingleLiveEvent<ChangePasswordState>()

    fun changePassword(current: String, new: String, confirmation: String) {
        // Loading is set directly rather than posted, so changePassword must be called on the main
        // thread.
        passwordChangeState.value = ChangePasswordState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val response = userRepository.changePassword(current, new, confirmation)
            // Each branch uses setValueOnMainThread because this block runs on the IO dispatcher.
            // A null response and an unrecognised response type both give Failure with a message
            // key and no field errors.
            when {
                response == null -> passwordChangeState.setValueOnMainThread(
                    ChangePasswordState.Failure("network.error.failed_password_change"))
                response is ValidationResponse -> passwordChangeState.setValueOnMainThread(ChangePasswordState.Failure(
                    response.message, response.errors))
                // The returned user goes to updateUser before Success is posted, so that call
                // returns before observers get Success.
                response is UpdatePasswordResponse -> {
                    userRepository.updateUser(response.user)
                    passwordChangeState.setValueOnMainThread(ChangePasswordState.Success(response.message))
                }
                else -> passwordChangeState.setValueOnMainThread(
                    ChangePasswordState.Failure("network.error.parse_response_data"))
            }
        }
    }
}

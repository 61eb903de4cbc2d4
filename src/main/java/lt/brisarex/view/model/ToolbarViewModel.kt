/*
 * Reports whether the user repository holds a loaded user, giving false when getLoadedUser returns
 * null.
 */
package lt.brisarex.view.model

import androidx.lifecycle.ViewModel
import lt.brisarex.data.repository.user.UserRepository

class ToolbarViewModel(private val userRepository: UserRepository) : ViewModel() {

    /**##################### METHODS ###########################*/

    fun hasUser() = userRepository.getLoadedUser() != null
}

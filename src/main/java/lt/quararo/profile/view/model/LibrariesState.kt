/*
 * States of a libraries request: loading, success with the loaded libraries, or failure with an
 * optional message.
 */
package lt.quararo.profile.view.model

import lt.brisarex.data.model.user.Library

sealed class LibrariesState {
    object Loading : LibrariesState()
    data class Success(val libraries: List<Library>) : LibrariesState()
    data class Failure(val message: String? = null) : LibrariesState()
}

/*
 * States for loading a list of libraries: in progress, the loaded list, or a failure message.
 */
package lt.quararo.authorization.view.model

import lt.brisarex.data.model.user.Library

sealed class LibrariesState {

    data class Failure(val message: String) : LibrariesState()
    object Loading : LibrariesState()
    data class Success(val libraries: List<Library>) : LibrariesState()
}

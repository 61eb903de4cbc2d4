/*
 * Sealed load states for the publication list: loading, success holding the list, or failure.
 */
package lt.brisarex.view.model

import lt.brisarex.data.model.publication.Publication

sealed class MyPublicationsState {
    data class Success(val publications: List<Publication>) : MyPublicationsState()
    /**
     * Failure can be built without arguments, leaving cause null.
     */
    data class Failure(val cause: String? = null) : MyPublicationsState()
    object Loading : MyPublicationsState()
}

/*
 * Loading, success and failure states for one publication; failure carries no cause.
 */
package lt.brisarex.view.model

import lt.brisarex.data.model.publication.Publication

sealed class PublicationState {
    data class Success(val publication: Publication): PublicationState()
    object Loading: PublicationState()
    object Failure: PublicationState()
}

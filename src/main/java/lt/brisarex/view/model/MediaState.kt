/*
 * Sealed media-player states: closed, opened for a publication, or a Media snapshot, so a when
 * over MediaState can cover every case without an else branch.
 */
package lt.brisarex.view.model

import lt.brisarex.data.model.publication.Publication

sealed class MediaState {
    object Closed : MediaState()
    data class Opened(val publication: Publication) : MediaState()
    /**
     * Media allows a null publication, author, title and image, but always carries a description
     * string.
     */
    data class Media(
        val publication: Publication?,
        val isPlaying: Boolean,
        val author: String?,
        val title: String?,
        val description: String,
        val image: String?,
        val index: Int,
        val total: Int,
        val progress: Int,
        val progressMax: Int,
        val hasPrevious: Boolean,
        val hasNext: Boolean,
        val duration: Int
    ) : MediaState()
}

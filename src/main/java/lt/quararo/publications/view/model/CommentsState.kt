/*
 * Models loading a publication's comment list: in progress, failed with an optional message, or
 * the loaded comments.
 */
package lt.quararo.publications.view.model

import lt.brisarex.data.model.publication.Comment

internal sealed class CommentsState {
    data class Failure(val message: String? = null) : CommentsState()
    object Loading : CommentsState()
    data class Success(val comments: List<Comment>) : CommentsState()
}

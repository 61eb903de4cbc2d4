/*
 * Models the outcome of sending one comment: loading, a failure with an optional message, or the
 * server's response.
 */
package lt.quararo.publications.view.model

import lt.brisarex.data.model.publication.SendCommentResponse

internal sealed class CommentState {
    data class Failure(val message: String? = null) : CommentState()
    object Loading : CommentState()
    data class Success(val response: SendCommentResponse) : CommentState()
}

/*
 * Posts a comment on a publication through CommentService, with the inherited getServiceResponse
 * wrapping the result in a ServiceResponse.
 */
package lt.brisarex.data.repository.comments

import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.SendCommentResponse
import lt.brisarex.data.network.service.CommentService
import lt.brisarex.data.repository.BaseRepository
import lt.brisarex.data.responses.ServiceResponse

class CommentsRepository(private val commentService: CommentService) : BaseRepository() {

    suspend fun commentPublication(
        publication: Publication,
        comment: String
    ): ServiceResponse<SendCommentResponse> {
        return getServiceResponse {
            // Only the id from requireId reaches the service, and the comment text is passed on
            // unchanged.
            commentService.commentPublication(publication.requireId(), comment)
        }
    }

}

/*
 * Loads a publication's comments and posts new ones, exposing each request's progress through two
 * separate state holders. Each call first sets Loading, then runs the repository call on the IO
 * dispatcher and posts the outcome through setValueOnMainThread. The coroutines live in
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package lt.quararo.publications.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.repository.comments.CommentsRepository
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.lifecycle.SingleLiveEvent

internal class CommentsViewModel(
    private val commentsRepository: CommentsRepository,
    private val publicationRepository: PublicationRepository
) : ViewModel() {

    val commentsState = SingleLiveEvent<CommentsState>()
    val commentState = SingleLiveEvent<CommentState>()

    fun getComments(publication: Publication) {
        // Loading is published before the background work starts, so observers see it first.
        commentsState.value = CommentsState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // Comments come from fetching the whole publication again by its id, not from the
            // passed object.
            val result = publicationRepository.getPublication(publication.requireId())
            commentsState.setValueOnMainThread(
                result?.comments?.let {
                    CommentsState.Success(it)
                } ?: CommentsState.Failure("network.offline.error")
            )
        }
    }

    fun sendComment(publication: Publication, comment: String) {
        commentState.value = CommentState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val response = commentsRepository.commentPublication(publication, comment)
            commentState.setValueOnMainThread(
                when (response) {
                    is ServiceResponse.Success -> CommentState.Success(response.result)
                    is ServiceResponse.Failure -> CommentState.Failure(response.cause)
                }
            )
        }
    }
}

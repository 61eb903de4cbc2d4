/*
 * Follows and unfollows speakers and authors, each call being a bodyless POST with the person's id
 * in the path.
 */
package lt.brisarex.data.network.service

import lt.brisarex.data.model.publication.response.AuthorFollowResponse
import lt.brisarex.data.network.ApiEndpoint
import retrofit2.http.POST
import retrofit2.http.Path

interface FollowService {


    /**
     * Speaker calls decode into the same AuthorFollowResponse type as the author calls.
     */
    @POST(ApiEndpoint.speakersFollow)
    suspend fun followSpeaker(
        @Path(value = "speaker") speakerId: Int,
    ): AuthorFollowResponse

    @POST(ApiEndpoint.speakersUnfollow)
    suspend fun unfollowSpeaker(
        @Path(value = "speaker") speakerId: Int,
    ): AuthorFollowResponse

    @POST(ApiEndpoint.authorsFollow)
    suspend fun followAuthor(
        @Path(value = "author") authorId: Int,
    ): AuthorFollowResponse

    @POST(ApiEndpoint.authorsUnfollow)
    suspend fun unfollowAuthor(
        @Path(value = "author") authorId: Int,
    ): AuthorFollowResponse

}

/*
 * Posts a user comment on a publication as a form-encoded comment field, with the publication id
 * filling the path placeholder.
 */
package lt.brisarex.data.network.service

import lt.brisarex.data.model.publication.SendCommentResponse
import lt.brisarex.data.network.ApiEndpoint
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface CommentService {
    @FormUrlEncoded
    @POST(ApiEndpoint.comment)
    suspend fun commentPublication(
        @Path("publication") publicationId: Int,
        @Field("comment") comment: String
    ): SendCommentResponse
}

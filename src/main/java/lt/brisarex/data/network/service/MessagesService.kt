/*
 * Lists message threads, opens one thread, and sends new messages or replies with optional image
 * attachments as multipart bodies.
 */
package lt.brisarex.data.network.service

import lt.brisarex.data.model.messages.responses.MessagesResponse
import lt.brisarex.data.model.messages.responses.ReplayResponse
import lt.brisarex.data.model.messages.responses.SendResponse
import lt.brisarex.data.model.messages.responses.ThreadResponse
import lt.brisarex.data.network.ApiEndpoint
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface MessagesService {
    @GET(ApiEndpoint.messages)
    suspend fun messages(): MessagesResponse

    @GET(ApiEndpoint.message)
    suspend fun message(@Path("message") messageId: Int): ThreadResponse

    /**
     * Returns Response, so the caller checks success and reads the status itself instead of
     * catching an exception.
     */
    @Multipart
    @POST(ApiEndpoint.messagesSend)
    suspend fun send(
        @Part("subject") subject: RequestBody,
        @Part("message") message: RequestBody,
        @Part message_images: List<MultipartBody.Part?>? = null,
    ): Response<SendResponse>

    /**
     * Replies go to the thread's own path and carry no subject.
     */
    @Multipart
    @POST(ApiEndpoint.messagesReplay)
    suspend fun replay(
        @Path("message") messageId: Int,
        @Part("message") message: RequestBody,
        @Part message_images: List<MultipartBody.Part?>? = null,
    ): Response<ReplayResponse>

}

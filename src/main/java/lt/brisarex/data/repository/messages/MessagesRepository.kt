/*
 * Wraps MessagesService calls for listing threads, loading one thread, starting a thread and
 * replying to one. Every method catches any Exception, prints its stack trace and returns null, so
 * null stands for both a failed call and a null service response. Sending and replying turn the
 * text into request bodies and attach images through uriToMultipartBodyPart.
 */
package lt.brisarex.data.repository.messages

import android.content.Context
import android.net.Uri
import lt.brisarex.data.model.messages.Message
import lt.brisarex.data.network.service.MessagesService
import lt.brisarex.data.repository.BaseRepository
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("UNUSED")
class MessagesRepository(var messagesService: MessagesService) : BaseRepository() {
    suspend fun getThreads() = try {
        messagesService.messages()?.threads
    } catch (exception: Exception) {
        exception.printStackTrace()
        null
    }


    suspend fun getThread(thread: Message) = try {
        messagesService.message(thread.id)?.thread
    } catch (exception: Exception) {
        exception.printStackTrace()
        null
    }

    /**
     * The subject and message go out as separate text request bodies. The images use the
     * array-style form field name message_images[], which the reply path also uses.
     */
    suspend fun sendMessage(context: Context, subject: String, message: String, message_images: List<Uri>?) = try {
        messagesService.send(
            subject.toRequestBody(),
            message.toRequestBody(),
            uriToMultipartBodyPart(context, "message_images[]", message_images)
        )?.parseResponse()
    } catch (exception: Exception){
        exception.printStackTrace()
        null
    }

    suspend fun replayMessage(context: Context, thread: Message, message: String, message_images: List<Uri>?) = try{
        messagesService.replay(
            thread.id,
            message.toRequestBody(),
            uriToMultipartBodyPart(context, "message_images[]", message_images)
        )?.parseResponse()
    } catch (exception: Exception){
        exception.printStackTrace()
        null
    }

}

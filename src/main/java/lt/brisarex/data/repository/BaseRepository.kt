/*
 * Gives repositories three shared helpers: reading a Retrofit Response into a BaseResponse,
 * turning content URIs into multipart file parts for the UserService uploads, and wrapping a
 * suspend call into a ServiceResponse. parseResponse reads the error body of a Response-returning
 * call. getServiceResponse turns thrown exceptions and null results into Failure values.
 */
package lt.brisarex.data.repository

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import lt.brisarex.data.model.extension.addKotlinModels
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import lt.brisarex.data.model.general.BaseResponse
import lt.brisarex.data.model.general.ValidationResponse
import lt.brisarex.data.responses.ServiceResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseRepository {

    /**
     * Returns the body only when the call succeeded and the body is a BaseResponse, otherwise
     * null. On an error status the body is parsed as a ValidationResponse. A body of JSON null
     * also yields null.
     */
    protected fun <T> parseResponse(
        response: retrofit2.Response<T>
    ): BaseResponse? {
        if (response.isSuccessful) {
            val body = response.body()
            if (body is BaseResponse) {
                return body
            }
        } else {
            response.errorBody()?.let {
                try {
                    val moshiBuilder = Moshi.Builder().addKotlinModels().build()
                    val adapter: JsonAdapter<ValidationResponse> =
                        moshiBuilder.adapter(ValidationResponse::class.java)

                    return adapter.fromJson(
                        it.string()
                    )
                } catch (e: IOException) {
                    return ValidationResponse(
                        message = e.message
                    )
                }
            }
        }

        return null
    }

    /**
     * Without this name the extension would compile to the same JVM signature as
     * parseResponse(Response) above and clash.
     */
    @JvmName("parseThisResponse")
    protected fun <T> retrofit2.Response<T>.parseResponse(): BaseResponse? = parseResponse(this)

    protected fun uriToMultipartBodyPart(
        context: Context,
        key: String,
        files: List<Uri>?
    ): List<MultipartBody.Part?>? {
        // Null files give null. An entry becomes null when the resolver opens no stream, and each
        // file is read whole into memory.
        return files?.map { uri ->
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val byteBuffer = ByteArrayOutputStream()
                val buffer = ByteArray(1024)

                var len = 0
                // read returns -1 only at end of stream, which ends the loop.
                while (inputStream.read(buffer).also { len = it } > -1) {
                    byteBuffer.write(buffer, 0, len)
                }

                // A null name makes a part with no filename attribute.
                val fileName = DocumentFile.fromSingleUri(context, uri)?.name

                MultipartBody.Part.createFormData(
                    name = key,
                    filename = fileName,
                    body = byteBuffer.toByteArray().toRequestBody()
                )
            }
        }
    }

    protected suspend fun <T> getServiceResponse(
        call: suspend () -> T?
    ): ServiceResponse<T> {
        // Any thrown exception except cancellation becomes a Failure, including HttpException from calls that return
        // the body directly.
        return try {
            val response = call()

            // A null result from call is a Failure keyed by "network.null.error", not a thrown
            // error.
            if (response != null) {
                ServiceResponse.Success(response)
            } else {
                ServiceResponse.Failure("network.null.error")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ServiceResponse.Failure(e)
        }
    }
}

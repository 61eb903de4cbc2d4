/*
 * Wraps the outcome of a network call as either Success, which carries the result, or Failure,
 * which carries a cause code or server message plus optional per-field errors. The exception
 * constructor maps UnknownHostException to the offline code. It maps HttpException to the message
 * and errors parsed from the error body, falling back to the API code. Any other exception, or
 * null, leaves both cause and errors null.
 */
package lt.brisarex.data.responses

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import lt.brisarex.data.model.extension.addKotlinModels
import lt.brisarex.data.model.general.ValidationResponse
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

sealed interface ServiceResponse<out T> {

    class Success<T>(val result: T) : ServiceResponse<T> {
        /**
         * The property getter for result and this generic function would share the JVM signature
         * getResult(), so the function is renamed for the JVM.
         */
        @JvmName("getResultAs")
        fun <A> getResult(): A {
            // The cast is unchecked, so A must match the runtime type of result.
            return result as A
        }
    }

    /**
     * Because its type argument is Nothing and T is covariant, one Failure can stand in for a
     * ServiceResponse of any type.
     */
    class Failure() : ServiceResponse<Nothing> {

        companion object {
            const val ERROR_NULL = "network.null.error"
            const val ERROR_API = "network.api.error"
            const val ERROR_OFFLINE = "network.offline.error"
        }

        var cause: String? = null

        /**
         * Maps a field name to its messages, and is set only when the HTTP error body parses as a
         * ValidationResponse.
         */
        var errors: Map<String, Array<String>>? = null

        constructor(cause: String) : this() {
            this.cause = cause
        }

        constructor(exception: Exception? = null) : this() {
            if (exception is UnknownHostException) {
                cause = ERROR_OFFLINE
            } else if (exception is HttpException) {
                val validation = try {
                    exception.response()?.errorBody()?.string()?.let {
                        // A new Moshi instance with the Kotlin model adapters is built for each
                        // failure.
                        val adapter = Moshi.Builder().addKotlinModels().build().adapter(ValidationResponse::class.java)
                        adapter.fromJson(it)
                    }
                } catch (e: IOException) {
                    // Malformed JSON makes Moshi throw JsonEncodingException, a subclass of
                    // IOException, so it ends up here as well.
                    null
                } catch (e: JsonDataException) {
                    null
                }
                // Without a readable validation body the generic API error is used
                if (validation != null) {
                    cause = validation.message
                    errors = validation.errors
                } else {
                    cause = ERROR_API
                }
            }
        }
    }
}

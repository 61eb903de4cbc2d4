/*
 * Logs the request URI, then answers with 404 by running the response pipeline directly with
 * HttpStatusCode.NotFound rather than through a respond call.
 */
package lt.quararo.player.ui.fragment

import android.util.Log
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.uri
import io.ktor.server.response.responseType
import io.ktor.util.InternalAPI
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class, InternalAPI::class)
context(pipelineContext: PipelineContext<Unit, ApplicationCall>)
internal suspend fun respondNotFound() {
    val call = pipelineContext.context
    Log.d("KTOR", "not found: ${call.request.uri}")
    val message = HttpStatusCode.NotFound
    // A status code is neither OutgoingContent nor a ByteArray, so the else branch runs and sets
    // the response type before executing, as call.respond does for typed messages.
    if (message is OutgoingContent || message is ByteArray) {
        call.response.pipeline.execute(call, message)
        return
    } else {
        val typeInfo = typeInfoImpl(typeOf<HttpStatusCode>().javaType, HttpStatusCode::class, typeOf<HttpStatusCode>())
        call.response.responseType = typeInfo
        call.response.pipeline.execute(call, message)
        return
    }
}

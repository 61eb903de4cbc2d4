/*
 * Registers the embedded server's routes: /book serves files from the app's files directory with
 * automatic HEAD replies, "/" serves the bundled assets resources, and each served file is logged.
 */
package lt.quararo.player.ui.fragment

import android.util.Log
import io.ktor.server.http.content.staticFiles
import io.ktor.server.http.content.staticResources
import io.ktor.server.routing.Routing
import java.io.File

internal class InitServerRoutes(private val ui: PlayerEpubWebUI) : (Routing) -> Unit {

    override fun invoke(routing: Routing) {
        routing.staticFiles("/book", File(ui.requireContext().filesDir.absolutePath)) {
            modify { file, _ ->
                Log.d("KTOR", "serving book files: ${file.absolutePath}")
            }
            enableAutoHeadResponse()
        }

        routing.staticResources("/", "assets") {
            modify { url, _ ->
                Log.d("KTOR", "serving player files: $url")
            }
        }
    }
}

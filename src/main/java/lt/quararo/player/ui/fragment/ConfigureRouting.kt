/*
 * Serves the app's private files directory under /book and the bundled assets folder at the root,
 * each with its own logging setup, and sends a logged 404 for any other path.
 */
package lt.quararo.player.ui.fragment

import io.ktor.server.http.content.staticFiles
import io.ktor.server.http.content.staticResources
import io.ktor.server.routing.Routing
import io.ktor.server.routing.get
import java.io.File

internal fun Routing.configureRouting(ui: PlayerDaisyWebUI) {
    staticFiles("/book", File(ui.requireContext().filesDir.absolutePath)) {
        configureBookFiles()
    }
    staticResources("/", "assets") {
        configurePlayerFiles()
    }
    // Any other path answers with 404
    get("/{...}") {
        respondNotFound()
    }
}

/*
 * Logs each book file as it is served and answers HEAD requests automatically.
 */
package lt.quararo.player.ui.fragment

import io.ktor.server.http.content.StaticContentConfig
import java.io.File

internal fun StaticContentConfig<File>.configureBookFiles() {
    modify { file, call -> logBookFile(file, call) }
    enableAutoHeadResponse()
}

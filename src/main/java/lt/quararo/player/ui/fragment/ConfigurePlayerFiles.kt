/*
 * Debug-logs the URL of each player asset as it is served.
 */
package lt.quararo.player.ui.fragment

import io.ktor.server.http.content.StaticContentConfig
import java.net.URL

internal fun StaticContentConfig<URL>.configurePlayerFiles() {
    modify { url, call -> logPlayerFile(url, call) }
}

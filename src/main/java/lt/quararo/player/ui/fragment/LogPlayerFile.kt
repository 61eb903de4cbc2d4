/*
 * Debug-logs the URL of each player asset as it is served.
 */
package lt.quararo.player.ui.fragment

import android.util.Log
import io.ktor.server.application.ApplicationCall
import java.net.URL

internal suspend fun logPlayerFile(url: URL, call: ApplicationCall) {
    Log.d("KTOR", "serving player files: $url")
}

/*
 * Debug-logs the absolute path of each book file as it is served.
 */
package lt.quararo.player.ui.fragment

import android.util.Log
import io.ktor.server.application.ApplicationCall
import java.io.File

internal suspend fun logBookFile(file: File, call: ApplicationCall) {
    Log.d("KTOR", "serving book files: ${file.absolutePath}")
}

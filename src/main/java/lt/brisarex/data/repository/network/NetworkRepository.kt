/*
 * Probes the backend through NetworkService.test and reports true only when the reply status is
 * 204, and false for any other status or any thrown exception.
 */
package lt.brisarex.data.repository.network

import android.util.Log
import lt.brisarex.data.network.service.NetworkService
import kotlin.coroutines.cancellation.CancellationException

class NetworkRepository(
    private val networkService: NetworkService
) {
    suspend fun test(): Boolean {
        return try {
            val response = networkService.test()
            response.code() == 204
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates.
            throw e
        } catch (e: Exception) {
            Log.e(NetworkRepository::class.java.simpleName, e.message.toString())
            return false
        }
    }
}

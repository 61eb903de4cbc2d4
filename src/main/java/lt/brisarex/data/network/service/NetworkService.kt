/*
 * Sends a bodyless OPTIONS request to the test path and returns only its status and headers.
 */
package lt.brisarex.data.network.service

import lt.brisarex.data.network.ApiEndpoint
import retrofit2.Response
import retrofit2.http.OPTIONS

interface NetworkService {
    @OPTIONS(ApiEndpoint.test)
    suspend fun test(): Response<Void>
}

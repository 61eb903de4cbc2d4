/*
 * Fetches a content page; the string argument fills the id placeholder in the path directly.
 */
package lt.brisarex.data.network.service

import lt.brisarex.data.model.content.response.ContentResponse
import lt.brisarex.data.network.ApiEndpoint
import retrofit2.http.GET
import retrofit2.http.Path

interface ContentService {

    @GET(ApiEndpoint.content)
    suspend fun getContent(@Path("id") contentType: String): ContentResponse

}

/*
 * Groups the user's publication lists, each decoded from its own JSON key and left null when that
 * key is absent. Callers pick one list by PublicationsType instead of naming the field.
 */
package lt.brisarex.data.model.publication.response.mypublication

import com.squareup.moshi.Json
import lt.brisarex.data.model.publication.PublicationsType
import lt.brisarex.data.model.publication.response.publication.PublicationsResponse

data class MyPublicationsResponse(
    @Json(name = "favorites") val favoritesResponse: PublicationsResponse? = null,
    @Json(name = "history") val historyResponse: PublicationsResponse? = null,
    @Json(name = "downloaded") val downloadedResponse: PublicationsResponse? = null,
    @Json(name = "followed_speakers") val followedSpeakersResponse: PublicationsResponse? = null,
    @Json(name = "followed_authors") val followedAuthorsResponse: PublicationsResponse? = null,
    @Json(name = "readings") val readingsResponse: PublicationsResponse? = null,
) {
    /**
     * The when has no else branch, so a new PublicationsType case stops compilation until a branch
     * is added. For example, History returns historyResponse, and the result is null when that
     * list was missing from the response.
     */
    fun getByType(publicationsType: PublicationsType): PublicationsResponse? {
        return when (publicationsType) {
            PublicationsType.Readings -> readingsResponse
            PublicationsType.Favorites -> favoritesResponse
            PublicationsType.History -> historyResponse
            PublicationsType.AuthorsFollowed -> followedAuthorsResponse
            PublicationsType.SpeakersFollowed -> followedSpeakersResponse
            PublicationsType.Downloaded -> downloadedResponse
        }
    }
}

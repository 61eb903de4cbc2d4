/*
 * Loading, success and failure outcomes of a search; success holds the whole response, failure no
 * detail.
 */
package lt.brisarex.view.model

import lt.brisarex.data.model.publication.response.publication.PublicationsResponse

sealed class SearchState {
    object Loading: SearchState()
    data class Success(val publicationsResponse: PublicationsResponse): SearchState()
    object Failure: SearchState()
}

/*
 * Models a publications load as loading, failure without a cause, or success carrying the full
 * response.
 */
package lt.quararo.publications.view.model

import lt.brisarex.data.model.publication.response.publication.PublicationsResponse

sealed class PublicationsState {
    object Loading : PublicationsState()
    object Failure : PublicationsState()
    data class Success(val publicationsResponse: PublicationsResponse) : PublicationsState()
}

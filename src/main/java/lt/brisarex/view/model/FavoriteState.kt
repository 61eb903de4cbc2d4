/*
 * Four exclusive states: loading, failure with an optional cause, or Added and Deleted, each
 * carrying the affected publication.
 */
package lt.brisarex.view.model

import lt.brisarex.data.model.publication.Publication

sealed class FavoriteState {
    object Loading : FavoriteState()
    data class Failure(val cause: String? = null) : FavoriteState()
    data class Added(val publication: Publication) : FavoriteState()
    data class Deleted(val publication: Publication) : FavoriteState()
}

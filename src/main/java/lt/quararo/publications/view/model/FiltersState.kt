/*
 * Models loading filters; unlike the other states here, Failure carries no message.
 */
package lt.quararo.publications.view.model

import lt.brisarex.data.model.publication.Filters

sealed class FiltersState {
    object Loading : FiltersState()
    data class Success(val filters: Filters) : FiltersState()
    object Failure : FiltersState()
}

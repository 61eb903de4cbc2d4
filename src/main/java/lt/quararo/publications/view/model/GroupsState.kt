/*
 * Models loading a list of groups, with an optional failure cause.
 */
package lt.quararo.publications.view.model

import lt.brisarex.data.model.publication.Group

sealed class GroupsState {
    data class Failure(val cause: String? = null) : GroupsState()
    object Loading : GroupsState()
    data class Success(val groups: List<Group>) : GroupsState()
}

/*
 * Loads publication groups, setting Loading at once and then, from an IO coroutine, turning the
 * repository response into Success with its result or Failure with its cause.
 */
package lt.quararo.publications.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.lifecycle.SingleLiveEvent

class ThemesViewModel(
    private val publicationRepository: PublicationRepository
) : ViewModel() {

    val groupsState = SingleLiveEvent<GroupsState>()

    fun getGroups() {
        groupsState.value = GroupsState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // The when has no else branch, so it compiles only while ServiceResponse has just
            // these two cases, and each one maps to its own GroupsState.
            groupsState.setValueOnMainThread(when(val response = publicationRepository.getGroups()) {
                is ServiceResponse.Failure -> GroupsState.Failure(response.cause)
                is ServiceResponse.Success -> GroupsState.Success(response.result)
            })
        }
    }
}

/*
 * Loads content of a given type off the main thread and publishes the result as a ContentState
 * through a single-delivery live event.
 */
package lt.quararo.more.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.brisarex.data.repository.content.ContentRepository
import lt.brisarex.lifecycle.SingleLiveEvent

class MoreViewModel(private val contentRepository: ContentRepository) : ViewModel() {

    val contentState = SingleLiveEvent<ContentState>()

    fun getContent(contentType: String) {

        viewModelScope.launch(Dispatchers.IO) {

            // A null from the repository becomes Failure and any content becomes Success; the
            // value goes through the main thread because this block runs on IO.
            contentState.setValueOnMainThread(
                contentRepository.getContent(contentType)?.let {
                    ContentState.Success(it)
                } ?: run {
                    ContentState.Failure
                }
            )
        }
    }

    fun isLoading() = contentState.value is ContentState.Loading
}

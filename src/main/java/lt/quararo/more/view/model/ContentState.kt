/*
 * Represents a content load as loading, succeeded with its content, or failed.
 */
package lt.quararo.more.view.model

import lt.brisarex.data.model.content.Content

sealed class ContentState {
    object Loading : ContentState()
    data class Success(val content: Content) : ContentState()
    object Failure : ContentState()
}

/*
 * States for loading content: pending, a list of Content, or failure.
 */
package lt.quararo.player.view.model

import lt.brisarex.data.model.player.Content

sealed class ContentState {

    object Loading : ContentState()

    data class Success(
        val content: List<Content>
    ) : ContentState()

    object Failure : ContentState()

}

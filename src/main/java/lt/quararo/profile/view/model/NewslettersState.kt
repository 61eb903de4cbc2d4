/*
 * States of a newsletters request: loading, success or failure, each with an optional message.
 */
package lt.quararo.profile.view.model

sealed class NewslettersState {
    object Loading : NewslettersState()
    data class Success(val message: String? = null) : NewslettersState()
    data class Failure(val message: String? = null) : NewslettersState()
}

/*
 * Three exclusive states: loading, failure with an optional cause, or success holding a
 * publication plus an optional message.
 */
package lt.brisarex.view.model

import lt.brisarex.data.model.publication.Publication

sealed class EvaluationState {
    object Loading : EvaluationState()
    data class Failure(val cause: String? = null) : EvaluationState()
    data class Success(val publication: Publication, val message: String? = null) : EvaluationState()
}

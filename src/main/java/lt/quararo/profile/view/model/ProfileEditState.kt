/*
 * Represents profile edit progress: loading, success, or failure carrying optional keyed error
 * lists.
 */
package lt.quararo.profile.view.model

sealed class ProfileEditState {
    object Loading : ProfileEditState()
    data class Success(val message: String?) : ProfileEditState()
    data class Failure(val message: String?, val errors: Map<String, Array<String>>? = null) : ProfileEditState()
}

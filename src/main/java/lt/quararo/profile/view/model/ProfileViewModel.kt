/*
 * Runs the profile screen's data requests. Each of the five loading methods first sets Loading on
 * its own SingleLiveEvent. It then calls UserRepository on an IO coroutine in viewModelScope and
 * posts Success or Failure through setValueOnMainThread. Most failures carry key strings such as
 * network.error.* rather than display text. The profile and newsletter updates write the returned
 * user back through updateUser, so getUser reflects the change afterwards.
 */
package lt.quararo.profile.view.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.brisarex.data.model.general.ValidationResponse
import lt.brisarex.data.model.user.Library
import lt.brisarex.data.model.user.User
import lt.brisarex.data.model.user.request.ProfileRequest
import lt.brisarex.data.model.user.response.NewslettersUpdateResponse
import lt.brisarex.data.model.user.response.ProfileUpdateResponse
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.lifecycle.SingleLiveEvent

class ProfileViewModel : ViewModel {

    /**
     * Injected through the constructor; every network call and every read of the loaded user in
     * this class goes through it.
     */
    val userRepository: UserRepository

    val profileEditState: SingleLiveEvent<ProfileEditState> = SingleLiveEvent()
    val librariesState: SingleLiveEvent<LibrariesState> = SingleLiveEvent()
    val userDataState: SingleLiveEvent<UserDataState> = SingleLiveEvent()
    val userStatsState: SingleLiveEvent<UserStatsState> = SingleLiveEvent()
    val newslettersState: SingleLiveEvent<NewslettersState> = SingleLiveEvent()

    /**
     * Holds the list from the last successful getLibraries call; it stays empty until one
     * succeeds, and a failed fetch keeps the previous list.
     */
    var libraries: List<Library> = listOf()

    /*
        Constructor
     */
    constructor(userRepository: UserRepository) {
        this.userRepository = userRepository
    }

    /*
        Functions
     */
    fun updateProfile(formData: ProfileRequest) {
        // Set before the coroutine starts, so observers always see Loading before the result
        // posted from the IO thread.
        profileEditState.value = ProfileEditState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // The result is branched on at runtime: null means no response, ValidationResponse
            // carries server field errors, ProfileUpdateResponse means success, and any other type
            // is reported as unparseable.
            when (val response = userRepository.updateProfile(formData)) {
                null -> {
                    profileEditState.setValueOnMainThread(
                        ProfileEditState.Failure(
                            "network.error.failed_to_update_user_profile"
                        )
                    )
                }
                is ValidationResponse -> {
                    profileEditState.setValueOnMainThread(
                        ProfileEditState.Failure(response.message, response.errors)
                    )
                }
                is ProfileUpdateResponse -> {
                    // Storing the returned user before posting Success means an observer reacting
                    // to Success already gets the updated user from getUser.
                    userRepository.updateUser(response.user)
                    profileEditState.setValueOnMainThread(
                        ProfileEditState.Success(response.message)
                    )
                }
                else -> {
                    profileEditState.setValueOnMainThread(
                        ProfileEditState.Failure(
                            "network.error.parse_response_data"
                        )
                    )
                }
            }
        }
    }

    fun updateNewsletters(subSms: Boolean, subEmail: Boolean, context: Context) {
        newslettersState.value = NewslettersState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // This repository call returns a ServiceResponse with Success and Failure cases, and
            // the when is used as an expression, so the single post below covers both outcomes.
            val response = when (val request = userRepository.updateNewslettersSubs(
                    subSms,
                    subEmail
                )) {
                is ServiceResponse.Success -> {
                    val result = request.result as NewslettersUpdateResponse
                    userRepository.updateUser(result.user)
                    NewslettersState.Success(result.message)
                }
                is ServiceResponse.Failure -> {
                    // The cause from the repository is passed on unchanged rather than replaced
                    // with a key string.
                    NewslettersState.Failure(request.cause)
                }
            }
            newslettersState.setValueOnMainThread(response)
        }
    }

    fun getLibraries() {
        librariesState.value = LibrariesState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val libraries = userRepository.getLibraries()
            if (libraries == null) {
                librariesState.setValueOnMainThread(
                    LibrariesState.Failure("network.error.failed_to_get_data")
                )
            } else {
                // The qualified name is needed because the local val shadows the field.
                this@ProfileViewModel.libraries = libraries
                librariesState.setValueOnMainThread(LibrariesState.Success(libraries))
            }
        }
    }

    /**
     * Returns the user the repository already holds, without starting a request; null when none is
     * loaded.
     */
    fun getUser(): User? {
        return userRepository.getLoadedUser()
    }

    fun getUserData() {
        userDataState.value = UserDataState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // A null result is the only failure signal this method checks.
            val user = userRepository.getUserData()
            if (user == null) {
                userDataState.setValueOnMainThread(
                    UserDataState.Failure("network.error.failed_to_get_user_data")
                )
            } else {
                userDataState.setValueOnMainThread(UserDataState.Success(user))
            }
        }
    }

    fun getUserStats(year: Int) {
        userStatsState.value = UserStatsState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // Exceptions from the call are caught and reported with a different key than a null
            // result: null gives parse_response_data, while a thrown exception gives
            // failed_to_get_user_profile.
            try {
                val response = userRepository.getUserProfile(year)
                if (response == null) {
                    userStatsState.setValueOnMainThread(
                        UserStatsState.Failure("network.error.parse_response_data")
                    )
                } else {
                    userStatsState.setValueOnMainThread(UserStatsState.Success(response))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                userStatsState.setValueOnMainThread(
                    UserStatsState.Failure("network.error.failed_to_get_user_profile")
                )
            }
        }
    }
}

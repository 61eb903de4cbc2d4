package lt.quararo.authorization.provider

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

/**
 * @description: In this interface there are all methods that providers should implement in its implementation.
 * onActivityResult - function for handling results from logins.
 */
interface AuthorizationProviderInterface {
    fun login(
        fragmentActivity: FragmentActivity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        authorizationProviderCallback: AuthorizationProviderCallback,
    )

    /**
     * Providers with nothing to clear on logout can keep this no-op default.
     */
    fun logout() {
        //default implementation
    }

    /**
     * Receives results delivered through the launcher passed to login.
     */
    fun onActivityResult(activityResult: ActivityResult)
}

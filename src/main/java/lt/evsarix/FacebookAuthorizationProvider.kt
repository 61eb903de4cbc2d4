/*
 * Adapts Facebook Login to the shared authorization-provider interface. The constructor registers
 * one login callback with the SDK's LoginManager. That callback forwards success, cancel and error
 * to whichever AuthorizationProviderCallback the latest login call stored. When a current token
 * exists and has not expired, login returns it at once without opening the SDK flow.
 */
package lt.evsarix

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import lt.quararo.authorization.provider.AuthorizationProviderCallback
import lt.quararo.authorization.provider.AuthorizationProviderInterface

class FacebookAuthorizationProvider(context: Context) : AuthorizationProviderInterface {
    /**
     * Created once per instance and passed both to registerCallback and to
     * logInWithReadPermissions, which ties each login flow to the callback registered in init.
     */
    private val callbackManager: CallbackManager
    /**
     * Replaced by each login call; until the first one, SDK events are dropped by the null-checked
     * calls below.
     */
    private var authorizationProviderCallback: AuthorizationProviderCallback? = null

    init {
        callbackManager = CallbackManager.Factory.create()
        // This is a static SDK setting, so debug mode is turned on for the whole process.
        FacebookSdk.setIsDebugEnabled(true)

        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // Reports the SDK's current access token, or an empty string if none is set.
                    authorizationProviderCallback?.onSuccess(AccessToken.getCurrentAccessToken()?.token ?: "")
                }

                override fun onCancel() {
                    authorizationProviderCallback?.onCancel()
                }

                override fun onError(exception: FacebookException) {
                    // When the exception has no message, toString() yields the text "null".
                    authorizationProviderCallback?.onFailure(exception.message.toString())
                }
            })
    }

    override fun login(fragmentActivity: FragmentActivity, activityResultLauncher: ActivityResultLauncher<Intent>, authorizationProviderCallback: AuthorizationProviderCallback) {
        // Stored before branching, so a login flow started below reports back to this caller
        // through the callback registered in init.
        this.authorizationProviderCallback = authorizationProviderCallback

        val accessToken = AccessToken.getCurrentAccessToken()
        // A missing or expired token starts the SDK login for public_profile and email. Any other
        // token is handed back synchronously.
        if (accessToken == null || accessToken.isExpired) {
            LoginManager.getInstance()
                .logInWithReadPermissions(fragmentActivity, callbackManager, listOf("public_profile", "email"))
        } else {
            authorizationProviderCallback.onSuccess(accessToken.token)
        }
    }

    /**
     * Clears the SDK's current token, so the next login finds none and starts the flow again.
     */
    override fun logout() {
        LoginManager.getInstance().logOut()
    }

    /**
     * Left empty because the Facebook flow is started with callbackManager rather than with the
     * launcher.
     */
    override fun onActivityResult(activityResult: ActivityResult) {}
}

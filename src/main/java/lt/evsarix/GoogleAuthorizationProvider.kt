/*
 * Signs in with Google through an activity-result round trip and reports an OAuth token to the
 * shared authorization callback. login stores the callback and launches the sign-in intent on the
 * caller's launcher. The caller must then pass the returned ActivityResult to onActivityResult.
 * That method runs on an IO coroutine: it extracts the signed-in account, fetches an access token
 * for the profile and email scopes, and posts the outcome back on the main dispatcher.
 */
package lt.evsarix

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver

import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lt.R
import lt.quararo.authorization.provider.AuthorizationProviderCallback
import lt.quararo.authorization.provider.AuthorizationProviderInterface
import lt.quararo.authorization.ui.fragment.AuthorizationProviderFragment

class GoogleAuthorizationProvider(internal val context: Context) : AuthorizationProviderInterface,
    DefaultLifecycleObserver {
    /**
     * Replaced by every login call and read only from the coroutines in onActivityResult.
     */
    private var authorizationProviderCallback: AuthorizationProviderCallback? = null

    /**
     * Asks for an ID token bound to the server client id stored in resources, and for the
     * account's email.
     */
    private val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(context.getString(R.string.google_server_client_id))
        .requestEmail()
        .build()

    private val googleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(context, googleSignInOptions)

    override fun login(fragmentActivity: FragmentActivity, activityResultLauncher: ActivityResultLauncher<Intent>, authorizationProviderCallback: AuthorizationProviderCallback) {
        this.authorizationProviderCallback = authorizationProviderCallback

        // The sign-in result is not handled here; the launcher's owner must forward it to
        // onActivityResult.
        activityResultLauncher.launch(googleSignInClient.signInIntent)
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // GoogleAuthUtil.getToken blocks and must not run on the main thread, so the work goes to
        // the IO dispatcher. In GlobalScope the coroutine is not tied to any screen's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, so both
                // cases reach the catch block and are reported through onFailure.
                val idToken = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
                    .getResult(ApiException::class.java).account?.let {
                        // Fetches an OAuth2 access token for this account; a null account becomes
                        // an empty string through orEmpty.
                        GoogleAuthUtil.getToken(
                            context,
                            it,
                            "oauth2:profile email"
                        )
                    }.orEmpty()

                // With an empty token, neither onSuccess nor onFailure is called.
                if (idToken.isNotEmpty())  {
                    // Results are delivered on the main dispatcher, the thread UI code runs on.
                    GlobalScope.launch(Dispatchers.Main) {
                        authorizationProviderCallback?.onSuccess(idToken)
                    }
                }
            } catch (exception: Exception) {
                // The log tag is the simple name of AuthorizationProviderFragment, not of this
                // class.
                Log.e(AuthorizationProviderFragment::class.java.simpleName, exception.toString())

                GlobalScope.launch(Dispatchers.Main) {
                    authorizationProviderCallback?.onFailure(exception.message.toString())
                }
            }
        }
    }

    override fun logout() {
        // The returned Task is not awaited, so sign-out may finish after this method returns.
        googleSignInClient.signOut()
    }
}

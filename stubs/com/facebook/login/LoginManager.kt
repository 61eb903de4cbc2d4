// Stand-in for the Facebook SDK's LoginManager; see ../AccessToken.kt. Logging in opens the system's
// chooser of this device's Facebook accounts; the chosen account becomes the current access token
// (valid for 60 days) and goes to the callback registered on the CallbackManager.
package com.facebook.login

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import java.util.Date
import java.util.concurrent.TimeUnit

class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManagerImpl).loginCallback = callback
    }

    fun logInWithReadPermissions(
        activityResultRegistryOwner: ActivityResultRegistryOwner,
        callbackManager: CallbackManager,
        permissions: Collection<String>,
    ) {
        val callback = (callbackManager as CallbackManagerImpl).loginCallback
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activityResultRegistryOwner.activityResultRegistry.register(
            "com.facebook.login", ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            launcher.unregister()
            val name = result.data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            // Every failure, even one with an error, goes to onCancel here; this stub never calls
            // onError, which the Facebook SDK calls on a login error.
            if (result.resultCode != Activity.RESULT_OK || name == null) {
                callback?.onCancel()
                return@register
            }
            val accessToken = AccessToken(name, Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)))
            AccessToken.setCurrentAccessToken(accessToken)
            // Every requested permission is reported as granted, whereas the SDK reports only
            // those the user approved.
            callback?.onSuccess(LoginResult(accessToken, permissions.toSet()))
        }
        launcher.launch(
            AccountManager.newChooseAccountIntent(null, null, arrayOf(ACCOUNT_TYPE), null, null, null, null),
        )
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    companion object {
        private const val ACCOUNT_TYPE = "com.facebook.auth.login"
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}

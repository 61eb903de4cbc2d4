// Stand-in for Google Sign-In (play-services-auth), which can't run here (it needs Play services
// and Google's sign-in screens): only what GoogleAuthorizationProvider calls. Signing in is
// choosing a local account of this device (the system's account chooser); the chosen account is
// the one signed in until signOut. GoogleSignInOptions, GoogleSignInAccount, ApiException and Task
// are the real classes of play-services-base/-basement/-tasks.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    internal const val ACCOUNT_TYPE = "com.google"

    /** The account signed in through this stand-in, or null. */
    @Volatile
    internal var signedInAccount: Account? = null

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient()

    /** The chooser's result: the chosen account signs in; no account (cancelled) is an ApiException. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val name = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            ?: return Tasks.forException(ApiException(Status.RESULT_CANCELED))
        val account = Account(name, data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE) ?: ACCOUNT_TYPE)
        signedInAccount = account
        return Tasks.forResult(GoogleSignInAccount.fromAccount(account))
    }
}

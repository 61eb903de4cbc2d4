// Stand-in for GoogleAuthUtil (play-services-auth): only getToken, which GoogleAuthorizationProvider
// calls. The token of an account signed in through the GoogleSignIn stand-in is the account's name;
// the stand-in server takes it as that Google account's id. Any other account has no token.
package com.google.android.gms.auth

import android.accounts.Account
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn

object GoogleAuthUtil {
    @JvmStatic
    fun getToken(context: Context, account: Account, scope: String): String {
        if (account != GoogleSignIn.signedInAccount) throw IllegalStateException("$account is not signed in")
        return account.name
    }
}

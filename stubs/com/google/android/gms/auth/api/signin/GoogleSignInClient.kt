// Stand-in for Google Sign-In's client (play-services-auth); see GoogleSignIn.kt.
package com.google.android.gms.auth.api.signin

import android.accounts.AccountManager
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor() {
    /** The system's chooser of this device's Google accounts. */
    val signInIntent: Intent
        get() = AccountManager.newChooseAccountIntent(
            null, null, arrayOf(GoogleSignIn.ACCOUNT_TYPE), null, null, null, null,
        )

    fun signOut(): Task<Void> {
        GoogleSignIn.signedInAccount = null
        return Tasks.forResult(null)
    }
}

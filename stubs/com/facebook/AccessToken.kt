// Stand-in for the Facebook SDK (com.facebook.android:facebook-login), whose sign-in can't run here
// (it needs Facebook's app or login pages): only what FacebookAuthorizationProvider calls. Signing
// in is choosing a local account of this device (see login/LoginManager.kt); the access token is
// that account's name, which the stand-in server takes as the Facebook account's id.
package com.facebook

import java.util.Date

class AccessToken(val token: String, val expires: Date) {
    val isExpired: Boolean
        get() = Date().after(expires)

    companion object {
        /** The signed-in token of this process, or null. */
        @Volatile
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            current = accessToken
        }
    }
}

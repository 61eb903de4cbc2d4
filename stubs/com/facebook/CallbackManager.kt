// Stand-in for the Facebook SDK's CallbackManager; see AccessToken.kt.
package com.facebook

import com.facebook.login.LoginResult

/** Holds the login callback that LoginManager.registerCallback gives it. */
interface CallbackManager {
    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

internal class CallbackManagerImpl : CallbackManager {
    var loginCallback: FacebookCallback<LoginResult>? = null
}

// Stand-in for the Facebook SDK's FacebookSdk: only setIsDebugEnabled; see AccessToken.kt.
package com.facebook

object FacebookSdk {
    @Volatile
    private var isDebugEnabled = false

    @JvmStatic
    fun setIsDebugEnabled(enabled: Boolean) {
        isDebugEnabled = enabled
    }
}

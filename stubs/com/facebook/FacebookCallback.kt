// Stand-in for the Facebook SDK's FacebookCallback; see AccessToken.kt.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

/*
 * Adds a bearer Authorization header to every outgoing request. The token is read from
 * CredentialsStorage on each call, so a newer login takes effect without rebuilding the client.
 */
package lt.brisarex.data.network.interceptor

import android.util.Log
import lt.brisarex.data.storage.user.CredentialsStorage
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(private val credentialsStorage: CredentialsStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            // A new request is built because OkHttp requests are immutable, and the original
            // request is left untouched.
            chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader("Authorization", "Bearer ${credentialsStorage.getCredentials()?.token}")
                    .build()
            )
        } catch (e: Exception) {
            // On failure the error is logged and passed on to the caller.
            Log.e(AuthorizationInterceptor::class.simpleName, e.message.toString())
            throw e
        }
    }
}

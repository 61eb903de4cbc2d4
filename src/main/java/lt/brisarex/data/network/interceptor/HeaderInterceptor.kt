/*
 * Adds an Accept header asking for JSON and a User-Agent built from the app config to each
 * request, then passes the request down the chain.
 */
package lt.brisarex.data.network.interceptor

import android.util.Log
import lt.brisarex.data.model.config.contract.ConfigInterface
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private var config: ConfigInterface) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        try {
            chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader(
                        "User-Agent",
                        with(config) { "okhttp/${flavorVersion}/${applicationId}/${versionName}" }
                    )
                    .build()
            )
        } catch (e: Exception) {
            // If adding the headers or proceeding throws, the error is logged and rethrown.
            Log.e(HeaderInterceptor::class.simpleName, e.message.toString())
            throw e
        }
}

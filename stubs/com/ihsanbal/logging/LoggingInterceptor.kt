// Stand-in for the LoggingInterceptor library (com.ihsanbal.logging), which the registry doesn't
// serve: only what NetworkModule calls. A plain OkHttp interceptor that logs each request's method
// and URL and the response's code and time to android.util.Log.
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

enum class Level {
    /** The request line and the response's status line. */
    BASIC,
}

class LoggingInterceptor private constructor(
    private val level: Level,
    private val priority: Int,
    private val tag: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.println(priority, tag, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.println(priority, tag, "<-- ${response.code} ${request.url} (${tookMs} ms, $level)")
        return response
    }

    class Builder {
        private var level = Level.BASIC
        private var priority = Log.INFO
        private var tag = "LoggingI"

        fun setLevel(level: Level) = apply { this.level = level }

        /** The android.util.Log priority to log at, e.g. Log.VERBOSE (2). */
        fun log(priority: Int) = apply { this.priority = priority }

        fun tag(tag: String) = apply { this.tag = tag }

        fun build() = LoggingInterceptor(level, priority, tag)
    }
}

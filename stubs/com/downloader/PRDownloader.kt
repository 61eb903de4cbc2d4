// Stand-in for PRDownloader (com.downloader), which the registry doesn't serve: only what the app
// calls (App starts it, DownloadManager downloads and cancels). It downloads for real over OkHttp
// on background threads, with the request's headers, reports progress and the outcome on the main
// thread, and writes to <dirPath>/<fileName> only once the whole body has arrived.
package com.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request

object PRDownloader {

    private val client = OkHttpClient()
    private val executor: ExecutorService = Executors.newFixedThreadPool(3)
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val nextId = AtomicInteger(1)
    private val running = ConcurrentHashMap<Int, DownloadRequest>()
    private var config = PRDownloaderConfig.newBuilder().build()

    /**
     * In this stub the context is ignored and the config is only stored; nothing reads
     * isDatabaseEnabled. The library, with the database enabled, keeps download state in a
     * database so that a download can be resumed later.
     */
    fun initialize(context: Context, config: PRDownloaderConfig) {
        this.config = config
    }

    fun download(url: String?, dirPath: String, fileName: String) =
        DownloadRequestBuilder(url, dirPath, fileName)

    /**
     * Stops the download; its listener hears nothing more and nothing is left on disk.
     */
    fun cancel(downloadId: Int) {
        running.remove(downloadId)?.cancelled = true
    }

    internal fun start(request: DownloadRequest, listener: OnDownloadListener): Int {
        val id = nextId.getAndIncrement()
        running[id] = request
        executor.execute {
            val error = try {
                run(request)
                null
            } catch (e: IOException) {
                Error(e.toString())
            }
            if (running.remove(id) != null && !request.cancelled) {
                mainHandler.post {
                    if (error == null) listener.onDownloadComplete() else listener.onError(error)
                }
            }
        }
        return id
    }

    private fun run(request: DownloadRequest) {
        val url = request.url ?: throw IOException("No URL to download")
        val target = File(request.dirPath, request.fileName)
        val partial = File(target.path + ".temp")
        val call = client.newCall(
            Request.Builder().url(url).apply {
                request.headers.forEach { (name, value) -> header(name, value) }
            }.build()
        )
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("No body for $url")
            val totalBytes = body.contentLength()
            partial.parentFile?.mkdirs()
            var currentBytes = 0L
            body.byteStream().use { input ->
                partial.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        if (request.cancelled) break
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        currentBytes += read
                        val progress = Progress(currentBytes, totalBytes)
                        request.onProgressListener?.let { mainHandler.post { if (!request.cancelled) it.onProgress(progress) } }
                    }
                }
            }
            if (request.cancelled) {
                partial.delete()
                return
            }
            if (!partial.renameTo(target)) throw IOException("Can't write $target")
        }
    }
}

class PRDownloaderConfig private constructor(val isDatabaseEnabled: Boolean) {

    class Builder {
        private var databaseEnabled = false

        fun setDatabaseEnabled(databaseEnabled: Boolean) = apply { this.databaseEnabled = databaseEnabled }

        fun build() = PRDownloaderConfig(databaseEnabled)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class DownloadRequestBuilder internal constructor(
    private val url: String?,
    private val dirPath: String,
    private val fileName: String,
) {
    private val headers = mutableMapOf<String, String>()

    fun setHeader(name: String, value: String) = apply { headers[name] = value }

    fun build() = DownloadRequest(url, dirPath, fileName, headers.toMap())
}

class DownloadRequest internal constructor(
    internal val url: String?,
    internal val dirPath: String,
    internal val fileName: String,
    internal val headers: Map<String, String>,
) {
    @Volatile
    internal var cancelled = false
    internal var onProgressListener: OnProgressListener? = null

    fun setOnProgressListener(listener: OnProgressListener) = apply { onProgressListener = listener }

    /**
     * Starts the download and returns its id, for PRDownloader.cancel.
     */
    fun start(listener: OnDownloadListener): Int = PRDownloader.start(this, listener)
}

/**
 * Bytes received so far and the body's length (-1 when the server doesn't say).
 */
class Progress(@JvmField val currentBytes: Long, @JvmField val totalBytes: Long)

fun interface OnProgressListener {
    fun onProgress(progress: Progress)
}

interface OnDownloadListener {
    fun onDownloadComplete()

    fun onError(error: Error)
}

/**
 * Why a download failed: the server's status or the connection's exception.
 */
class Error(private val reason: String) {
    override fun toString() = reason
}

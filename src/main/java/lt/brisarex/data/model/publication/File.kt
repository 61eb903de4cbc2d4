/*
 * Describes a publication's downloadable media file, read from JSON by Moshi and passed between
 * Android components as a Parcelable. The remote address depends on the MIME type: images use the
 * thumbnail URL and everything else the original URL. Local paths are built under the app's files
 * directory, inside the publication's download directory. When extractAfterDownload is set, the
 * downloaded path names a ".d" folder instead of the file itself; getUri and getLocalFile check
 * that path on disk.
 */
package lt.brisarex.data.model.publication

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class File(
    @Json(name = "id") val id: Int? = 0,

    @Json(name = "model_type") val modelType: String? = null,

    @Json(name = "uuid") val uuid: String? = null,

    @Json(name = "model_id") val modelId: Int? = null,

    @Json(name = "collection_name") val collectionName: String? = null,

    @Json(name = "name") val name: String? = null,

    @Json(name = "file_name") val fileName: String? = null,

    @Json(name = "mime_type") val mimeType: String? = null,

    @Json(name = "disk") val disk: String? = null,

    @Json(name = "conversions_disk") val conversionsDisk: String? = null,

    @Json(name = "size") val size: Long? = null,

    @Json(name = "order_column") val orderColumn: Int? = null,

    @Json(name = "thumb2x_url") val thumbUrl: String? = null,

    @Json(name = "main_url") val mainUrl: String? = null,

    @Json(name = "original_url") val originalUrl: String? = null,

    @Json(name = "preview_url") val previewUrl: String? = null,

    @Json(name = "created_at") val createdAt: String? = null,

    @Json(name = "updated_at") val updatedAt: String? = null,

    @Json(name = "custom_properties") val customProperties: FileCustomProperties? = null,

    var extractAfterDownload: Boolean = false,

    @Transient val remoteUrl: String? =
        if (mimeType?.contains("image") == true) {
            thumbUrl
        } else {
            originalUrl
        }
) : Parcelable {

    fun getUri(context: Context, publication: Publication): Uri? {
        val url = if (mimeType?.contains("image") == true) {
            thumbUrl
        } else {
            originalUrl
        }

        // A null, empty or literal "null" URL (in any case) counts as absent, so null is returned
        // even if a local copy exists on disk.
        if (url.isNullOrEmpty() || url.lowercase() == "null") {
            return null
        }

        val localFile: String = getDownloadedAbsoluteLocation(publication, context)
        val file: java.io.File = java.io.File(localFile)
        return if (file.exists()) {
            Uri.fromFile(file)
        } else {
            Uri.parse(url)
        }
    }

    fun getLocalFile(context: Context, publication: Publication): java.io.File? {
        val localFile: String = getDownloadedAbsoluteLocation(publication, context)
        val file: java.io.File = java.io.File(localFile)
        return if (file.exists()) {
            file
        } else {
            null
        }
    }

    // A null id becomes 0.
    fun requireId(): Int = id ?: 0

    fun isVideo(): Boolean = "video/mp4" == mimeType

    private fun getLocalFileName(): String {
        // Keeps only the last path segment, so "a/b/report.pdf" becomes "report.pdf"; a null
        // fileName becomes "null".
        val name = java.io.File(fileName.toString()).name
        // Rejects "." and "..", which would resolve to the download directory or its parent, by
        // throwing IllegalArgumentException.
        require(name != "." && name != "..") { "Invalid file name: $fileName" }
        return name
    }

    private fun getExtractDirName() = "${getLocalFileName()}.d"

    fun getDownloadLocation(publication: Publication) = "${publication.getDownloadDir()}/${getLocalFileName()}"

    fun getDownloadedLocation(publication: Publication): String {
        val path = if (extractAfterDownload) getExtractDirName() else getLocalFileName()
        return "${publication.getDownloadDir()}/$path"
    }

    // The result always ends in "/", even for a plain file, for example
    // "<filesDir>/<downloadDir>/report.pdf/".
    fun getDownloadedAbsoluteLocation(
        publication: Publication,
        context: Context
    ) = context.filesDir.absolutePath + "/" + getDownloadedLocation(publication) + "/"
}

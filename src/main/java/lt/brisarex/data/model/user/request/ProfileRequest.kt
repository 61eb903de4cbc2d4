package lt.brisarex.data.model.user.request

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.ByteArrayOutputStream
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * @param email The user email.
 * @param phone The user phone number.
 * @param country The user country.
 * @param address The user address.
 * @param isPhysicalUser Specify is the user is physical.
 * @param userLibraryId The user library ID.
 * @param haveDisability The user have a disability.
 * @param natureOfDisability The user nature disability.
 * @param otherNatureOfDisability The user other nature disability.
 * @param documents The user documents.
 * @param photo The user photo.
 */
data class ProfileRequest(
    var email: String? = null,
    var phone: String? = null,
    var country: String? = null,
    var address: String? = null,
    var isPhysicalUser: Boolean? = null,
    var userLibraryId: Int? = null,
    val haveDisability: Boolean? = null,
    val natureOfDisability: String? = null,
    val otherNatureOfDisability: String? = null,
    var documents: List<Uri>? = null,
    var photo: Uri? = null,
) {
    /**
     * Each document is read fully into memory. A URI whose stream cannot be opened gives a null
     * entry, so the result keeps one slot per document. No documents set gives null.
     */
    fun documentsToMultipartBodyParts(context: Context): List<MultipartBody.Part?>? {
        return documents?.map { uri ->
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val byteBuffer = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var len: Int
                do {
                    // read returns -1 only at end of stream, so only non-negative counts are
                    // copied.
                    len = inputStream.read(buffer)
                    if (len > -1) {
                        byteBuffer.write(buffer, 0, len)
                    }
                } while (len != -1)

                // Null when the provider reports no display name. It is passed on as the part's
                // file name.
                val name = DocumentFile.fromSingleUri(context, uri)?.name

                // Every document shares the "document[]" field name, so the server receives them
                // as one array.
                MultipartBody.Part.createFormData(
                    "document[]",
                    name,
                    byteBuffer.toByteArray().toRequestBody()
                )
            }
        }
    }

    /**
     * Same reading as for documents. Null when no photo is set or its stream cannot be opened.
     */
    fun photoToMultipartBodyParts(context: Context): MultipartBody.Part? {
        return photo?.let { uri ->
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val byteBuffer = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var len: Int
                do {
                    len = inputStream.read(buffer)
                    if (len > -1) {
                        byteBuffer.write(buffer, 0, len)
                    }
                } while (len != -1)

                val name = DocumentFile.fromSingleUri(context, uri)?.name

                MultipartBody.Part.createFormData(
                    "photo",
                    name,
                    byteBuffer.toByteArray().toRequestBody()
                )
            }
        }
    }
}

/*
 * Content arrives as loading, as raw bytes, as text, or as a failure with an optional message.
 */
package lt.brisarex.view.model

sealed class FileContentState {
    object Loading : FileContentState()
    data class SuccessIO(val content: ByteArray) : FileContentState() {
        /**
         * Hashes by the byte contents, not by array identity.
         */
        override fun hashCode(): Int {
            return content.contentHashCode()
        }

        /**
         * Lists the bytes instead of the array reference.
         */
        override fun toString(): String {
            return "SuccessIO(content=${content.contentToString()})"
        }
    }

    data class Success(val content: String) : FileContentState()
    data class Failure(val message: String? = null) : FileContentState()
}

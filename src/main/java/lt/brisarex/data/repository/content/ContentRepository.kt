/*
 * Fetches content by type from ContentService, yielding null if the response or its content is
 * null, or if the call throws.
 */
package lt.brisarex.data.repository.content

import android.util.Log
import lt.brisarex.data.model.content.Content
import lt.brisarex.data.network.service.ContentService

class ContentRepository(private val contentService: ContentService) {
    suspend fun getContent(contentType: String): Content? {
        try {
            return contentService.getContent(contentType)?.content
        } catch (ex: Exception) {
            // Errors are logged, not rethrown.
            Log.e(this@ContentRepository::class.java.simpleName, ex.message.toString())
        }

        return null
    }
}

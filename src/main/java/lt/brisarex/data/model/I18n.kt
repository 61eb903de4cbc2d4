/*
 * Holds JSON text with an optional lt translation, null when absent.
 */
package lt.brisarex.data.model

import com.squareup.moshi.Json

data class I18n(

    @Json(name = "lt")
    val lt: String? = null,
)

/*
 * Holds a message and a list of error strings for each key, read from JSON, and builds one display
 * text from them.
 */
package lt.brisarex.data.model.general

import com.squareup.moshi.Json

data class ValidationResponse(
    @Json(name = "message")
    val message: String? = null,

    @Json(name = "errors")
    val errors: Map<String, Array<String>>? = null,
) : BaseResponse {
    /**
     * Puts the message first, then adds a line "key: a, b" for each error key, and returns null
     * when the result is blank.
     */
    fun getFormated(): String? {
        var formated = ""

        if (message != null)
            formated += message

        errors?.forEach {
            formated += "\n${it.key}: ${it.value.joinToString(", ")}"
        }

        if (formated.isBlank())
            return null

        return formated
    }
}

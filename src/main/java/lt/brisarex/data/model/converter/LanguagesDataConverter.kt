/*
 * Stores a list of Language in Room as JSON text. Each call builds a fresh Moshi with
 * addKotlinModels and a List<Language> adapter. Failures are logged and null is returned.
 */
package lt.brisarex.data.model.converter

import android.util.Log
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import lt.brisarex.data.model.extension.addKotlinModels
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import lt.brisarex.data.model.publication.Language

open class LanguagesDataConverter {

    /**
     * Null or empty text returns null before any parsing; malformed JSON returns null after
     * logging.
     */
    @TypeConverter
    fun toLanguage(value: String?): List<Language>? {
        if (value.isNullOrEmpty()) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        var returnObject: List<Language>? = null
        try {
            // The list type is built at runtime because Moshi cannot recover the element type from
            // the erased List class.
            val type: ParameterizedType =
                Types.newParameterizedType(MutableList::class.java, Language::class.java)
            val adapter: JsonAdapter<List<Language>> = moshi.adapter(type)
            returnObject = adapter.fromJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

    @TypeConverter
    fun fromLanguage(values: List<Language>?): String? {
        // Only null maps to null: an empty list is written as "[]" and reads back as an empty
        // list.
        if (values == null) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        var returnObject: String? = null
        try {
            val type: ParameterizedType =
                Types.newParameterizedType(MutableList::class.java, Language::class.java)
            val adapter: JsonAdapter<List<Language>> = moshi.adapter(type)
            returnObject = adapter.toJson(values)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

}

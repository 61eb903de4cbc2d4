/*
 * Converts a list of strings to and from one JSON array string for Room, building a new Moshi
 * adapter for List<String> on each call.
 */
package lt.brisarex.data.storage.database

import android.util.Log
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

/**
 * Room converter, for both databases, that stores a list of strings as one JSON array string
 * column.
 */
open class ListConverter {

    @TypeConverter
    fun toList(value: String?): List<String>? {
        // A null or empty column reads back as null, not as an empty list.
        if (value.isNullOrEmpty()) {
            return null
        }
        var returnObject: List<String>? = null
        // Malformed JSON is logged at debug level and read as null instead of being thrown.
        try {
            returnObject = adapter().fromJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

    @TypeConverter
    fun fromList(values: List<String>?): String? {
        if (values == null) {
            return null
        }
        // An empty list is written as "[]", so it reads back as an empty list.
        return adapter().toJson(values)
    }

    private fun adapter(): JsonAdapter<List<String>> {
        val type: ParameterizedType =
            Types.newParameterizedType(MutableList::class.java, String::class.java)
        return Moshi.Builder().build().adapter(type)
    }
}

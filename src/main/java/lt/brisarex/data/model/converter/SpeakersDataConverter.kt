/*
 * Lets Room keep a list of Speaker as JSON text, converting in both directions with a Moshi
 * List<Speaker> adapter built per call. Errors are logged at debug level and returned as null.
 */
package lt.brisarex.data.model.converter

import android.util.Log
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import lt.brisarex.data.model.extension.addKotlinModels
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import lt.brisarex.data.model.publication.Speaker

open class SpeakersDataConverter {

    /**
     * Null or empty text yields null. For example, "[]" is non-empty text and parses to an empty
     * list.
     */
    @TypeConverter
    fun toList(value: String?): List<Speaker>? {
        if (value.isNullOrEmpty()) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        var returnObject: List<Speaker>? = null
        try {
            // The generic List<Speaker> type is built at runtime so Moshi can resolve the Speaker
            // element adapter.
            val type: ParameterizedType =
                Types.newParameterizedType(MutableList::class.java, Speaker::class.java)
            val adapter: JsonAdapter<List<Speaker>> = moshi.adapter(type)
            returnObject = adapter.fromJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

    @TypeConverter
    fun fromList(values: List<Speaker>?): String? {
        // Empty and null lists both give null, so an empty list does not come back as an empty
        // list after a round trip.
        if (values.isNullOrEmpty()) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        var returnObject: String? = null
        try {
            val type: ParameterizedType =
                Types.newParameterizedType(MutableList::class.java, Speaker::class.java)
            val adapter: JsonAdapter<List<Speaker>> = moshi.adapter(type)
            returnObject = adapter.toJson(values)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

}

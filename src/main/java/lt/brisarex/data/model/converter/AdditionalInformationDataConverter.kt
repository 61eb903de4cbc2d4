/*
 * Lets Room store a list of AdditionalInformation as one JSON text column. Each call builds its
 * own Moshi instance with addKotlinModels and a List adapter. Any failure is logged at debug level
 * and turned into null.
 */
package lt.brisarex.data.model.converter

import android.util.Log
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import lt.brisarex.data.model.extension.addKotlinModels
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import lt.brisarex.data.model.publication.AdditionalInformation

open class AdditionalInformationDataConverter {

    /**
     * Null or empty text yields null without parsing. Text that fails to parse also yields null.
     */
    @TypeConverter
    fun toList(value: String?): List<AdditionalInformation>? {
        if (value.isNullOrEmpty()) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        var returnObject: List<AdditionalInformation>? = null
        try {
            // Generics are erased at runtime, so the List<AdditionalInformation> type is built
            // explicitly for Moshi to pick the element adapter.
            val type: ParameterizedType =
                Types.newParameterizedType(MutableList::class.java, AdditionalInformation::class.java)
            val adapter: JsonAdapter<List<AdditionalInformation>> = moshi.adapter(type)
            returnObject = adapter.fromJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

    /**
     * An empty list is written as null, so it reads back as null, not as an empty list.
     */
    @TypeConverter
    fun fromList(values: List<AdditionalInformation>?): String? {
        if (values.isNullOrEmpty()) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        var returnObject: String? = null
        try {
            val type: ParameterizedType =
                Types.newParameterizedType(MutableList::class.java, AdditionalInformation::class.java)
            val adapter: JsonAdapter<List<AdditionalInformation>> = moshi.adapter(type)
            returnObject = adapter.toJson(values)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

}

/*
 * Stores a list of DocumentOfDisability as a JSON text column through a pair of Room type
 * converters. Each direction builds a Moshi instance and a List<DocumentOfDisability> adapter, and
 * logs and returns null on failure.
 */
package lt.brisarex.data.model.converter

import android.util.Log
import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import lt.brisarex.data.model.extension.addKotlinModels
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import lt.brisarex.data.model.user.DocumentOfDisability

/**
 * Marked as provided, so Room does not create this converter itself; an instance has to be handed
 * to the database builder.
 */
@ProvidedTypeConverter
open class DocumentOfDisabilitiesDataConverter {

    /**
     * Null or empty text returns null; otherwise this returns the parsed list, or null if parsing
     * throws.
     */
    @TypeConverter
    fun toList(value: String?): List<DocumentOfDisability>? {
        if (value.isNullOrEmpty()) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        var returnObject: List<DocumentOfDisability>? = null
        try {
            val type: ParameterizedType =
                Types.newParameterizedType(MutableList::class.java, DocumentOfDisability::class.java)
            val adapter: JsonAdapter<List<DocumentOfDisability>> = moshi.adapter(type)
            returnObject = adapter.fromJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

    /**
     * Empty lists become null, so they do not survive a round trip as empty lists.
     */
    @TypeConverter
    fun fromList(values: List<DocumentOfDisability>?): String? {
        if (values.isNullOrEmpty()) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        var returnObject: String? = null
        try {
            val type: ParameterizedType =
                Types.newParameterizedType(MutableList::class.java, DocumentOfDisability::class.java)
            val adapter: JsonAdapter<List<DocumentOfDisability>> = moshi.adapter(type)
            returnObject = adapter.toJson(values)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

}

/*
 * Converts one Publisher to JSON text and back for a Room column, building Moshi and a Publisher
 * adapter on each call. Failures while converting are logged and yield null.
 */
package lt.brisarex.data.model.converter

import android.util.Log
import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import lt.brisarex.data.model.extension.addKotlinModels
import lt.brisarex.data.model.publication.Publisher

/**
 * Provided converter: Room uses the instance the app registers on the database builder.
 */
@ProvidedTypeConverter
open class PublisherDataConverter {

    @TypeConverter
    fun toPublisher(value: String?): Publisher? {
        if (value.isNullOrEmpty()) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        // Created before the try, so only errors from fromJson are caught and logged.
        val adapter: JsonAdapter<Publisher> = moshi.adapter(Publisher::class.java)
        var returnObject: Publisher? = null
        try {
            returnObject = adapter.fromJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

    @TypeConverter
    fun fromPublisher(value: Publisher?): String? {
        // Null maps to null without touching Moshi.
        if (value == null) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        val adapter: JsonAdapter<Publisher> = moshi.adapter(Publisher::class.java)
        var returnObject: String? = null
        try {
            returnObject = adapter.toJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

}

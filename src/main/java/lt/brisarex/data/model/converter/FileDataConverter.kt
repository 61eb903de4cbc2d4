/*
 * Converts a single File to JSON text and back for Room, building a new Moshi with addKotlinModels
 * on each call.
 */
package lt.brisarex.data.model.converter

import android.util.Log
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import lt.brisarex.data.model.extension.addKotlinModels
import lt.brisarex.data.model.publication.File

open class FileDataConverter {

    /**
     * Null or empty text means no File is stored and returns null.
     */
    @TypeConverter
    fun toFile(value: String?): File? {
        if (value.isNullOrEmpty()) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        // The adapter is created before the try block, so only a failure inside fromJson is
        // caught, logged and turned into null.
        val adapter: JsonAdapter<File> = moshi.adapter(File::class.java)
        var returnObject: File? = null
        try {
            returnObject = adapter.fromJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

    @TypeConverter
    fun fromFile(value: File?): String? {
        // Only null maps to null here; any non-null File is serialized.
        if (value == null) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        val adapter: JsonAdapter<File> = moshi.adapter(File::class.java)
        var returnObject: String? = null
        try {
            returnObject = adapter.toJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

}

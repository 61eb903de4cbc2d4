/*
 * Converts one Library object to JSON text and back so Room can store it in a column. A Moshi
 * instance and a Library adapter are built on every call.
 */
package lt.brisarex.data.model.converter

import android.util.Log
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import lt.brisarex.data.model.extension.addKotlinModels
import lt.brisarex.data.model.user.Library

open class LibraryDataConverter {

    @TypeConverter
    fun toObject(value: String?): Library? {
        if (value.isNullOrEmpty()) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        // Adapter creation sits outside the try, so only JSON parsing errors are logged and mapped
        // to null.
        val adapter: JsonAdapter<Library> = moshi.adapter(Library::class.java)
        var returnObject: Library? = null
        try {
            returnObject = adapter.fromJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }

    @TypeConverter
    fun fromObject(value: Library?): String? {
        // A null Library is stored as null, so no JSON "null" literal is written.
        if (value == null) {
            return null
        }
        val moshi: Moshi = Moshi.Builder().addKotlinModels().build()
        val adapter: JsonAdapter<Library> = moshi.adapter(Library::class.java)
        var returnObject: String? = null
        try {
            returnObject = adapter.toJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        return returnObject
    }


}

/*
 * Converts any object to a map by having Moshi, with the Kotlin model adapters, produce its JSON
 * value. It returns null if that fails.
 */
@file:JvmName("AnyExtentionKt")

package lt.brisarex.extension

import android.util.Log
import com.squareup.moshi.Moshi
import lt.brisarex.data.model.extension.addKotlinModels

fun Any.toMap(): Map<String, String?>? {
    val type = Any::class.java
    val adapterMoshi = Moshi.Builder().addKotlinModels().build().adapter(type)
    return try {
        // Only the Map type is checked at runtime, so non-string values pass this cast unchanged.
        adapterMoshi.toJsonValue(this) as Map<String, String?>
    } catch (exception: Exception) {
        Log.d(this.javaClass.simpleName, exception.message.toString())
        null
    }
}

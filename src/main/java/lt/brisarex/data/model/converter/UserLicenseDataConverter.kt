/*
 * Converts a UserLicense to and from a JSON string with Moshi, set up through addKotlinModels so
 * that field-level JSON names apply. Both directions turn null input into null, and they turn any
 * read or write exception into a debug log and a null result.
 */
package lt.brisarex.data.model.converter

import android.util.Log
import com.squareup.moshi.Moshi
import lt.brisarex.data.model.extension.addKotlinModels
import lt.brisarex.data.model.publication.UserLicense

class UserLicenseDataConverter {
    fun toLicense(value: String?): UserLicense? {
        // An empty string is treated like null, so it never reaches the parser.
        if (value.isNullOrEmpty()) return null
        val moshi = Moshi.Builder().addKotlinModels().build()
        val adapter = moshi.adapter(UserLicense::class.java)
        return try {
            adapter.fromJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
            null
        }
    }

    fun fromLicense(value: UserLicense?): String? {
        if (value == null) return null
        val moshi = Moshi.Builder().addKotlinModels().build()
        val adapter = moshi.adapter(UserLicense::class.java)
        return try {
            adapter.toJson(value)
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
            null
        }
    }
}

/*
 * Keeps a login token, its provider and an anonymous flag in encrypted shared preferences, or in
 * plain private preferences if the encrypted store cannot be built. The store is chosen once in
 * the initializer, and every getter and setter then reads or writes that same instance. Saving
 * credentials also resets the anonymous flag to false, and clear() removes every key in the store.
 */
package lt.brisarex.data.storage.user

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import lt.brisarex.data.model.user.Credentials
import lt.brisarex.data.storage.extension.clear
import lt.brisarex.data.storage.extension.set

class CredentialsStorage(val context: Context) {

    private var sharedPreferences: SharedPreferences

    init {
        // If building the master key or the encrypted file throws, the error is logged and a plain
        // preferences file under a different name is used instead, so values written afterwards
        // there are not encrypted.
        sharedPreferences = try {
            val masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            EncryptedSharedPreferences.create(
                context ,
                STORE_NAME ,
                masterKey ,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV ,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            Log.e(this.javaClass.simpleName , "Credentials storage creation failed"  , e)
            context.getSharedPreferences("elvis" , Context.MODE_PRIVATE)
        }
    }

    fun getCredentials() = sharedPreferences.getString(KEY_TOKEN , "").let { token ->
        val provider = sharedPreferences.getString(KEY_PROVIDER , "")

        // Both values must be present, or null is returned. The provider is also rejected when it
        // is only whitespace; the token is rejected only when it is empty.
        if (token.isNullOrEmpty() || provider.isNullOrBlank()) {
            null
        } else {
            Credentials(token, provider)
        }
    }

    fun setCredentials(credentials: Credentials) {
        sharedPreferences[KEY_TOKEN] = credentials.token.toString()
        sharedPreferences[KEY_PROVIDER] = credentials.provider.toString()
        // A stored token takes priority over the anonymous flag (as at the app's launch).
        setIsAnon(false)
    }

    fun getIsAnon() = sharedPreferences.getBoolean(IS_ANON , false)

    fun setIsAnon(isAnon : Boolean) = sharedPreferences.set(IS_ANON , isAnon)

    fun clear() {
        sharedPreferences.clear()
    }

    companion object {
        private const val STORE_NAME = "credential_storage"
        private const val KEY_TOKEN = "token"
        private const val KEY_PROVIDER = "provider"
        private const val TTS_IS_ON = "tts_is_on"
        private const val IS_ANON = "is_anon"
    }
}

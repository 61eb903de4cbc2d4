package lt.brisarex.data.storage.extension

import android.content.SharedPreferences

/**
 * Stores a String, Boolean, Int, Long or Float under key; null removes the key.
 */
operator fun SharedPreferences.set(key: String, value: Any?) {
    edit().apply {
        when (value) {
            null -> remove(key)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type: ${value.javaClass}")
        }
    }.apply()
}

fun SharedPreferences.clear() {
    edit().clear().apply()
}

package lt.brisarex.data.model.extension

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

@Throws(IOException::class)
inline fun <reified T> Moshi.deserializeList(jsonString: String): List<T>? {
    val adapter: JsonAdapter<List<T>> = adapter<List<T>>(
        Types.newParameterizedType(
            MutableList::class.java,
            T::class.java
        )
    )
    return adapter.fromJson(jsonString)
}

inline fun <reified T> Moshi.serializeList(entries: List<T>): String {
    val adapter: JsonAdapter<List<T>> =
        adapter(Types.newParameterizedType(MutableList::class.java, T::class.java))
    return adapter.toJson(entries)
}

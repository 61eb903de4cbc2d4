package lt.brisarex.data.model.extension

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.Type

/**
 * Lets Moshi read and write the app's Kotlin models (KotlinJsonAdapterFactory), under the JSON
 * names they declare on their constructor parameters (@Json) and on their fields (@field:Json).
 */
fun Moshi.Builder.addKotlinModels(): Moshi.Builder = add(FieldJsonNames).add(KotlinJsonAdapterFactory())

/**
 * KotlinJsonAdapterFactory takes a JSON name only from @Json on a parameter or property; for a
 * Kotlin class whose fields carry @field:Json, this renames the keys between those names and the
 * property names around the Kotlin adapter.
 */
object FieldJsonNames : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        if (annotations.isNotEmpty() || !rawType.isAnnotationPresent(Metadata::class.java)) return null
        val jsonNames = rawType.declaredFields.mapNotNull { field ->
            field.getAnnotation(Json::class.java)?.let { field.name to it.name }
        }.toMap()
        if (jsonNames.isEmpty()) return null
        val propertyNames = jsonNames.entries.associate { (property, json) -> json to property }
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? =
                delegate.fromJsonValue(reader.readJsonValue().renameKeys(propertyNames))

            override fun toJson(writer: JsonWriter, value: Any?) {
                writer.jsonValue(delegate.toJsonValue(value).renameKeys(jsonNames))
            }
        }
    }

    private fun Any?.renameKeys(names: Map<String, String>): Any? =
        if (this is Map<*, *>) mapKeys { names[it.key] ?: it.key } else this
}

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

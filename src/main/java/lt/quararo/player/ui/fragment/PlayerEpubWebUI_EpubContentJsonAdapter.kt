package lt.quararo.player.ui.fragment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter that moshi-kotlin-codegen would generate for [PlayerEpubWebUI.EpubContent]
 * (@JsonClass(generateAdapter = true)), which a plain Moshi instance finds by this name.
 */
class PlayerEpubWebUI_EpubContentJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerEpubWebUI.EpubContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "href", "subitems")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

    private val subitemsAdapter: JsonAdapter<List<PlayerEpubWebUI.EpubContent>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerEpubWebUI.EpubContent::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(PlayerEpubWebUI.EpubContent)"

    override fun fromJson(reader: JsonReader): PlayerEpubWebUI.EpubContent {
        var title: String? = null
        var href: String? = null
        var subitems: List<PlayerEpubWebUI.EpubContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> href = stringAdapter.nullSafe().fromJson(reader)
                2 -> subitems = subitemsAdapter.nullSafe().fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerEpubWebUI.EpubContent(
            title ?: throw Util.missingProperty("title", "title", reader),
            href,
            subitems,
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerEpubWebUI.EpubContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("href")
        stringAdapter.nullSafe().toJson(writer, value.href)
        writer.name("subitems")
        subitemsAdapter.nullSafe().toJson(writer, value.subitems)
        writer.endObject()
    }
}

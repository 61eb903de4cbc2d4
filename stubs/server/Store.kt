// Stand-in for the app's server (not the real one): its state, held in memory and seeded from
// stubs/server/data.json, and the JSON shapes that the app's models read.
package stubs.server

import com.squareup.moshi.Moshi
import io.ktor.http.HttpStatusCode
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID

internal typealias J = MutableMap<String, Any?>

internal object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    fun write(v: Any?): String = adapter.toJson(v)
    fun read(s: String): Any? = if (s.isBlank()) null else whole(adapter.fromJson(s))

    /** Moshi reads every number as a Double; whole ones become Ints again. */
    private fun whole(v: Any?): Any? = when (v) {
        is Double -> if (v % 1 == 0.0 && v in -1e9..1e9) v.toInt() else v
        is Map<*, *> -> v.mapValues { whole(it.value) }
        is List<*> -> v.map { whole(it) }
        else -> v
    }
}

internal fun Any?.int(): Int? = (this as? Number)?.toInt() ?: (this as? String)?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
internal fun Any?.bool(): Boolean = this == true || this == 1 || this == "1" || this == "true"

@Suppress("UNCHECKED_CAST")
internal fun Any?.obj(): Map<String, Any?> = this as? Map<String, Any?> ?: emptyMap()
internal fun Any?.list(): List<Any?> = this as? List<*> ?: emptyList()
internal fun j(vararg pairs: Pair<String, Any?>): J = linkedMapOf(*pairs)
internal fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)

internal class ApiError(val status: HttpStatusCode, message: String, val errors: Map<String, List<String>>? = null) : Exception(message)

/** Collects field errors; [done] throws them as a 422 with the body `{message, errors:{field:[…]}}`. */
internal class Checks {
    private val errors = linkedMapOf<String, MutableList<String>>()
    fun check(ok: Boolean, field: String, message: String) {
        if (!ok) errors.getOrPut(field) { mutableListOf() }.add(message)
    }
    fun done() {
        if (errors.isNotEmpty()) throw ApiError(HttpStatusCode.UnprocessableEntity, errors.values.first().first(), errors)
    }
}

internal class Stored(val id: Int, val name: String, val fileName: String, val bytes: ByteArray, val collection: String,
                      val modelId: Int, val at: String, val pub: Pub? = null) {
    val mime = Files.mime(fileName)
    fun json(base: String): J = "$base/files/$id/$fileName?inline=1".let { url ->
        j("id" to id, "model_type" to if (pub != null) "publication" else "user", "model_id" to modelId, "collection_name" to collection,
            "name" to name, "file_name" to fileName, "mime_type" to mime, "size" to bytes.size, "thumb2x_url" to url, "original_url" to url,
            "created_at" to at, "custom_properties" to j("alt" to pub?.d?.get("title")))
    }
}

internal class Pub(val id: Int, val d: Map<String, Any?>) {
    val files = mutableListOf<Stored>()
    var photo: Stored? = null
    fun ids(key: String): List<Int> = d[key].list().mapNotNull { it.int() }
    val format get() = d["format"].int() ?: 0
    val qty get() = d["licenses"].int() ?: 0
    /** The unpacked DAISY book of a publication with a booklink: the name of its zip without ".zip". */
    val book: String? get() = if (d["booklink"].bool()) files.firstOrNull()?.fileName?.removeSuffix(".zip") else null
}

internal class Hist(var sector: Int, var time: Int, var epubId: String?, var epubHref: String?, var at: Instant)
internal class Rating(val score: Float, val at: Instant)
internal class Licence(val id: Int, val user: Int, val pub: Int, var state: String, var expires: Instant?, val at: Instant)
internal class Comment(val id: Int, val user: Int, val pub: Int, val body: String, val at: String)
internal class Mark(val sector: Int, val name: String?, val time: Int, val epubId: String?, val epubHref: String?)
internal class Msg(val id: Int, val user: Int, val parent: Int?, val subject: String?, val body: String, val admin: String?,
                   var read: Boolean, val at: String, val images: List<Stored>)

internal class Store(dataFile: File) {
    private val data = Json.read(dataFile.readText()).obj()
    private fun table(key: String) = data[key].list().map { it.obj() }.associateBy { it["id"].int()!! }
    val formats = table("formats"); val genres = table("genres"); val languages = table("languages")
    val authors = table("authors"); val speakers = table("speakers"); val publishers = table("publishers")
    val types = table("types"); val groups = table("groups"); val userGroups = table("user_groups")
    val libraries = table("libraries")
    private val statuses = data["statuses"].obj()
    val pages = data["pages"].obj()
    val pubs = data["publications"].list().map { Pub(it.obj()["id"].int()!!, it.obj()) }.associateBy { it.id }
    private val tagIds = pubs.values.flatMap { it.d["tags"].list() }.distinct().withIndex().associate { it.value to it.index + 1 }

    val users = data["users"].list().map { it.obj().toMutableMap() }.toMutableList()
    val tokens = mutableMapOf<String, Int>()
    val viispTickets = mutableMapOf<String, J>()
    val resetRequests = mutableListOf<Pair<String, Instant>>()
    val files = mutableMapOf<Int, Stored>()
    val userFiles = mutableMapOf<Int, MutableList<Stored>>()
    val favorites = linkedSetOf<Pair<Int, Int>>()
    val downloaded = linkedSetOf<Pair<Int, Int>>()
    val followAuthors = linkedSetOf<Pair<Int, Int>>()
    val followSpeakers = linkedSetOf<Pair<Int, Int>>()
    val history = linkedMapOf<Pair<Int, Int>, Hist>()
    val ratings = linkedMapOf<Pair<Int, Int>, Rating>()
    val licences = mutableListOf<Licence>()
    val comments = mutableListOf<Comment>()
    val marks = mutableMapOf<Pair<Int, Int>, MutableList<Mark>>()
    val messages = mutableListOf<Msg>()
    private var nextId = 1000

    fun newId() = ++nextId
    fun store(name: String, fileName: String, bytes: ByteArray, collection: String, modelId: Int, pub: Pub? = null, id: Int = newId()) =
        Stored(id, name, fileName, bytes, collection, modelId, now().toString(), pub).also { files[it.id] = it }

    init {
        for (p in pubs.values) {
            val title = p.d["title"] as String
            val text = p.d["description"] as String
            p.d["files"].list().map { it.obj() }.forEachIndexed { i, f ->
                val name = f["file_name"] as String
                p.files += store(f["name"] as String, name, Files.make(name, title, text, p.format, p.id + i), "files", p.id, p, p.id * 10 + i + 1)
            }
            (p.d["photo"] as? String)?.let { p.photo = store(title, it, Files.make(it, title, text, p.format, p.id), "photo", p.id, p, p.id * 10 + 9) }
        }
        fun seeds(key: String) = data[key].list().map { it.obj() }
        fun Map<String, Any?>.pair(key: String = "publication") = this["user"].int()!! to this[key].int()!!
        fun Map<String, Any?>.at() = this["at"] as String
        seeds("favorites").forEach { favorites += it.pair() }
        seeds("follows").forEach { if (it["author"] != null) followAuthors += it.pair("author") else followSpeakers += it.pair("speaker") }
        seeds("history").forEach {
            history[it.pair()] = Hist(it["sector"].int()!!, it["time"].int()!!, null, it["epub_href"] as String?, Instant.parse(it.at()))
        }
        seeds("ratings").forEach { ratings[it.pair()] = Rating(it["score"].int()!!.toFloat(), Instant.parse(it.at())) }
        seeds("comments").forEach { comments += Comment(newId(), it.pair().first, it.pair().second, it["body"] as String, it.at()) }
        seeds("licences").forEach {
            val p = pubs.getValue(it.pair().second)
            licences += Licence(newId(), it.pair().first, p.id, it["state"] as String, now().plus(termDays(p).toLong(), ChronoUnit.DAYS), now())
        }
        seeds("bookmarks").forEach { marks.getOrPut(it.pair()) { mutableListOf() } += Mark(it["sector"].int()!!, it["sectorName"] as String?, it["time"].int()!!, null, null) }
        seeds("messages").forEach {
            messages += Msg(it["id"].int()!!, it["user"].int()!!, it["parent"].int(), it["subject"] as String?, it["body"] as String,
                it["admin"] as String?, it["read"].bool(), it.at(), emptyList())
        }
    }

    fun termDays(p: Pub) = if (p.qty > 0) 14 else 0
    fun textual(p: Pub) = formats[p.format]?.get("is_textual").bool()
    fun issued(p: Pub) = licences.filter { it.pub == p.id && it.state == "issued" }
    fun reserved(p: Pub) = licences.filter { it.pub == p.id && it.state == "reserved" }

    // ---- users

    fun user(id: Int) = users.first { uid(it) == id }
    fun uid(u: Map<String, Any?>) = u["id"].int()!!
    fun byEmail(email: String?) = users.firstOrNull { (it["email"] as? String)?.equals(email, true) == true }
    fun login(u: Map<String, Any?>): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = uid(u) }

    /** Registration is complete once the person (step 2) and the rules (step 3) are given. */
    fun userJson(u: Map<String, Any?>, base: String): J {
        val m = j()
        for (k in listOf("id", "personal_code", "name", "surname", "email", "phone", "address", "country", "user_library_id",
            "nature_of_disability", "other_nature_of_disability", "disability_document_status")) m[k] = u[k]
        for (k in listOf("rules_1", "rules_2", "subscribed_email", "subscribed_sms", "have_a_disability", "is_physical_user")) m[k] = u[k].bool()
        m["registration_incomplete"] = (u["personal_code"] as? String).isNullOrBlank() || !m["rules_1"].bool() || !m["rules_2"].bool()
        m["user_library"] = u["user_library_id"].int()?.let { libraries[it] }
        m["photo"] = u["photo_file"].int()?.let { files[it] }?.json(base)?.get("original_url")
        m["profile_photo"] = m["photo"]
        m["documents_of_disability"] = userFiles[uid(u)].orEmpty().map { it.json(base) }
        return m
    }

    // ---- publications

    private fun named(m: Map<String, Any?>?, vararg extra: Pair<String, Any?>): J? =
        m?.let { j("id" to it["id"], "title" to (it["title"] ?: it["name"]), "name" to (it["name"] ?: it["title"]), *extra) }

    private fun fullName(id: Int) = authors.getValue(id).let { "${it["name"]} ${it["surname"]}" }
    fun authorJson(id: Int, u: Int?): J = authors.getValue(id).toMutableMap().also { it["is_followed"] = (u to id) in followAuthors }
    fun speakerJson(id: Int, u: Int?): J = named(speakers.getValue(id), "is_followed" to ((u to id) in followSpeakers))!!

    fun commentJson(c: Comment): J = j("id" to c.id, "commentable_type" to "publication", "commentable_id" to c.pub,
        "commentable_title" to pubs[c.pub]?.d?.get("title"), "body" to c.body, "created_at" to c.at, "updated_at" to c.at,
        "userable" to j("id" to c.user, "name" to user(c.user).let { "${it["name"]} ${it["surname"]}" }))

    private fun licenceJson(p: Pub, l: Licence?): J = j("id" to (l?.id ?: p.id), "publication_id" to p.id, "qty" to if (l == null) p.qty else 1,
        "issue_term_days" to termDays(p), "name" to "Licencija", "expires_at" to l?.expires?.toString(), "created_at" to (l?.at?.toString() ?: p.d["created_at"]))

    /** A publication as the app's Publication reads it. */
    fun pubJson(p: Pub, u: Int?, base: String): J {
        val d = p.d
        val h = history[u to p.id]
        val votes = ratings.filterKeys { it.second == p.id }.values
        val m = j()
        for (k in listOf("id", "identity_nr", "description", "title", "subtitle", "release_city", "release_year", "original_city",
            "original_year", "duration", "status", "created_at")) m[k] = d[k]
        m["lt_only"] = d["lt_only"].bool(); m["is_open"] = d["is_open"].bool()
        m["additional_information"] = d["additional_information"].list().mapIndexed { i, a -> a.obj() + ("id" to p.id * 10 + i) }
        m["authors"] = p.ids("authors").map { authorJson(it, u) }
        m["speakers"] = p.ids("speakers").map { speakerJson(it, u) }
        m["format"] = formats[p.format]?.let { it + ("is_textual" to textual(p)) }
        m["genres"] = p.ids("genres").map { named(genres[it]) }
        m["languages"] = p.ids("languages").map { languages[it] }
        m["type"] = named(types[d["type"].int()])
        m["groups"] = p.ids("groups").map { named(groups[it]) }
        m["user_group"] = named(userGroups[d["user_group"].int()])
        m["photo_file"] = p.photo?.json(base)
        m["release_publisher"] = named(publishers[d["release_publisher"].int()])
        m["original_publisher"] = named(publishers[d["original_publisher"].int()])
        m["files"] = p.files.map { it.json(base) }
        m["is_favorite"] = (u to p.id) in favorites
        m["is_history"] = h != null
        m["is_downloaded"] = (u to p.id) in downloaded
        m["is_reading"] = h != null
        m["has_fallowed_author"] = p.ids("authors").any { (u to it) in followAuthors }
        m["has_fallowed_speaker"] = p.ids("speakers").any { (u to it) in followSpeakers }
        m["sector"] = h?.sector ?: 0; m["time"] = h?.time ?: 0; m["epub_href"] = h?.epubHref; m["epub_id"] = h?.epubId
        m["votes_count"] = votes.size
        m["votes_result"] = if (votes.isEmpty()) 0f else votes.map { it.score }.average().toFloat()
        m["licenses"] = if (p.qty > 0) listOf(licenceJson(p, null)) else emptyList()
        m["active_user_license"] = issued(p).firstOrNull { it.user == u }?.let { licenceJson(p, it) }
        m["active_user_reservation"] = reserved(p).any { it.user == u }
        m["active_license_count"] = p.qty
        m["used_license_count"] = issued(p).size
        m["reservation_count"] = reserved(p).size
        m["comments"] = comments.filter { it.pub == p.id }.sortedByDescending { it.at }.map { commentJson(it) }
        m["tags"] = d["tags"].list().map { j("id" to tagIds[it], "name" to j("lt" to it)) }
        m["booklink"] = p.book?.let { "$base/books/$it/ncc.html" }
        return m
    }

    /** The wrapper that GET /api/publications/{id} and the `data` of the other answers hold. */
    fun pubResponse(p: Pub, u: Int?, base: String, deep: Boolean = true): J {
        val flat = pubJson(p, u, base)
        return flat.toMutableMap().also {
            it["publication"] = flat
            it["comments"] = j("data" to flat["comments"], "current_page" to 1, "last_page" to 1)
            it["related"] = if (deep) p.ids("related").mapNotNull { r -> pubs[r]?.let { rp -> pubResponse(rp, u, base, false) } } else emptyList()
        }
    }

    fun <T> pager(list: List<T>, page: Int?, perPage: Int?, f: (T) -> Any?): J {
        val per = (perPage ?: 20).coerceIn(1, 1000)
        val current = (page ?: 1).coerceAtLeast(1)
        val items = list.drop((current - 1) * per).take(per)
        val from = if (items.isEmpty()) null else (current - 1) * per + 1
        return j("data" to items.map(f), "meta" to j("current_page" to current, "from" to from, "last_page" to maxOf(1, (list.size + per - 1) / per),
            "per_page" to per, "to" to from?.let { it + items.size - 1 }, "total" to list.size))
    }

    fun page(list: List<Pub>, page: Int?, perPage: Int?, u: Int?, base: String) = pager(list, page, perPage) { pubJson(it, u, base) }

    // ---- search

    private val listKeys = mapOf("authorid" to "authors", "speaker" to "speakers", "language" to "languages", "genre" to "genres", "publicationgroup" to "groups")
    private val oneKeys = mapOf("format" to "format", "type" to "type", "status" to "status", "releaseyear" to "release_year",
        "originalyear" to "original_year", "originalpublisher" to "original_publisher", "usergroup" to "user_group")

    /**
     * The filter's query parameters; keys are compared without case and underscores (`releaseYear` =
     * `release_year`). Texts match parts, ids match exactly; sort is `<field>_<asc|desc>`.
     */
    fun search(params: Map<String, String>, u: Int?): List<Pub> {
        val f = params.filterValues { it.isNotBlank() }.mapKeys { it.key.replace("_", "").lowercase() }
        fun id(k: String) = f[k]?.toIntOrNull()
        fun has(v: String?, s: Any?) = v == null || (s as? String)?.lowercase()?.contains(v.lowercase()) == true
        val list = pubs.values.filter { p ->
            val text = (listOf("title", "subtitle", "description", "identity_nr").map { p.d[it] } + p.d["tags"].list() +
                p.ids("authors").map(::fullName) + p.ids("speakers").map { speakers.getValue(it)["title"] }).joinToString(" ").lowercase()
            (f["query"] ?: "").lowercase().split(" ").all { it in text } &&
                has(f["title"], p.d["title"]) && has(f["subtitle"], p.d["subtitle"]) &&
                (f["author"] == null || p.ids("authors").any { has(f["author"], fullName(it)) }) &&
                listKeys.all { (k, key) -> id(k) == null || id(k) in p.ids(key) } &&
                oneKeys.all { (k, key) -> id(k) == null || id(k) == p.d[key].int() } &&
                (f["releasepublisher"] == null || f["releasepublisher"] == "${p.d["release_publisher"]}" ||
                    publishers[p.d["release_publisher"].int()]?.get("title") == f["releasepublisher"]) &&
                (f["favorite"] != "1" || (u to p.id) in favorites)
        }
        val sort = f["sort"] ?: "created_at_desc"
        val sorted = when (sort.substringBeforeLast('_')) {
            "title" -> list.sortedBy { it.d["title"] as String }
            "vote_avg" -> list.sortedBy { p -> ratings.filterKeys { it.second == p.id }.values.map { it.score }.average().takeUnless { it.isNaN() } ?: 0.0 }
            "most_readable" -> list.sortedBy { p -> history.keys.count { it.second == p.id } }
            else -> list.sortedBy { it.d["created_at"] as String }
        }
        return if (sort.endsWith("_desc")) sorted.reversed() else sorted
    }

    /** The options found among [list], under the Lithuanian keys that Filters reads. */
    fun filters(list: List<Pub>): J {
        fun many(key: String) = list.flatMap { it.ids(key) }.distinct().sorted()
        fun one(key: String) = list.mapNotNull { it.d[key].int() }.distinct().sorted()
        return j("formatai" to one("format").map { formats[it] }, "zanras" to many("genres").map { named(genres[it]) },
            "kalbos" to many("languages").map { languages[it] }, "diktoriai" to many("speakers").map { speakerJson(it, null) },
            "leidejas" to one("release_publisher").map { named(publishers[it]) }, "rengejas" to one("original_publisher").map { named(publishers[it]) },
            "tipai" to one("type").map { named(types[it]) }, "leidimo_metai" to one("release_year").reversed(),
            "metai" to one("original_year").reversed(), "statusas" to statuses.filterValues { it in one("status") },
            "grupes" to many("groups").map { named(groups[it]) }, "grupe" to one("user_group").map { named(userGroups[it]) },
            "autoriai" to many("authors").map { authorJson(it, null) })
    }

    // ---- messages: a thread is a first message with its replies (newest first); it is unread while any part is

    fun msgJson(m: Msg, base: String, deep: Boolean = true): J {
        val children = messages.filter { it.parent == m.id }
        val parent = messages.firstOrNull { it.id == m.parent }
        return j("id" to m.id, "body" to m.body, "read" to (m.read && children.all { it.read }), "subject" to (m.subject ?: parent?.subject),
            "created_at" to m.at, "parent_message" to parent?.let { msgJson(it, base, false) },
            "user" to if (m.admin == null) user(m.user).let { j("id" to it["id"], "name" to it["name"], "surname" to it["surname"]) } else null,
            "admin_user" to m.admin?.let { j("id" to 1, "name" to it) },
            "child_messages" to if (deep) children.reversed().map { msgJson(it, base, false) } else emptyList(), "images" to m.images.map { it.json(base) })
    }

    // ---- profile statistics of a year

    fun statistics(u: Int, year: Int, base: String): J {
        fun Instant.inYear(y: Boolean) = !y || atZone(ZoneOffset.UTC).year == year
        val hist = history.filterKeys { it.first == u }.mapKeys { pubs.getValue(it.key.second) }
        val rated = ratings.filterKeys { it.first == u }.mapKeys { pubs.getValue(it.key.second) }
        fun interval(f: (Boolean) -> Any?) = j("all_time" to f(false), "by_year" to f(true))
        fun book(p: Pub, key: String, value: Any?) = j(key to value, "publication_data" to pubResponse(p, u, base, false))
        fun rated(y: Boolean, best: Boolean) = rated.filter { it.value.at.inYear(y) }.entries.sortedBy { it.value.score }
            .let { if (best) it.lastOrNull() else it.firstOrNull() }?.let { book(it.key, "evaluation", it.value.score * 10) }
        fun length(y: Boolean, longest: Boolean) = hist.filter { it.value.at.inYear(y) }.keys.filter { it.d["duration"] != null }
            .sortedBy { it.d["duration"].int() }.let { if (longest) it.lastOrNull() else it.firstOrNull() }?.let { book(it, "duration", it.d["duration"]) }
        return j("read_book_count" to interval { y -> hist.count { it.value.at.inYear(y) } },
            "all_read_book_duration" to interval { y ->
                hist.filter { it.value.at.inYear(y) }.entries.partition { !textual(it.key) }
                    .let { (audio, text) -> j("audio_duration" to audio.sumOf { it.value.time }, "page_count" to text.sumOf { it.value.sector }) }
            },
            "user_comments" to interval { y ->
                comments.filter { it.user == u && Instant.parse(it.at).inYear(y) }.sortedByDescending { it.at }
                    .let { c -> j("count" to c.size, "comments" to j("data" to c.map { commentJson(it) })) }
            },
            "best_rated_book" to interval { rated(it, true) }, "worst_rated_book" to interval { rated(it, false) },
            "longest_read_book" to interval { length(it, true) }, "shortest_read_book" to interval { length(it, false) })
    }
}

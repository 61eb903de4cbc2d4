// Stand-in for the app's server (not the real one): a small ktor server on 127.0.0.1 that answers the
// app's REST calls (lt.brisarex.data.network.service), serves the publications' files, the DAISY
// books and their zip (download_book), and a plain stand-in of the VIISP sign-in page, all from the
// in-memory state of Store. Tests start it in-process with StubServer.start(); `main` (Main.kt) runs
// it on a given port.
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpMethod.Companion.Delete
import io.ktor.http.HttpMethod.Companion.Get
import io.ktor.http.HttpMethod.Companion.Patch
import io.ktor.http.HttpMethod.Companion.Post
import io.ktor.http.HttpStatusCode
import io.ktor.http.HttpStatusCode.Companion.Created
import io.ktor.http.HttpStatusCode.Companion.NotFound
import io.ktor.http.HttpStatusCode.Companion.OK
import io.ktor.http.HttpStatusCode.Companion.Unauthorized
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.http.content.streamProvider
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.plugins.partialcontent.PartialContent
import io.ktor.server.request.contentType
import io.ktor.server.request.header
import io.ktor.server.request.receiveMultipart
import io.ktor.server.request.receiveParameters
import io.ktor.server.request.receiveText
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondRedirect
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.options
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.runBlocking
import java.io.File
import java.time.temporal.ChronoUnit.DAYS
import java.util.UUID
import java.util.zip.ZipInputStream

object StubServer {
    private var engine: ApplicationEngine? = null

    /** `http://127.0.0.1:<port>` while running, else null. */
    @Volatile
    var baseUrl: String? = null
        private set

    /**
     * Starts the server on 127.0.0.1 ([port] 0 = a free port) with fresh state read from [data], and
     * returns its base URL. A running server is stopped first.
     */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0, data: File = File("stubs/server/data.json")): String {
        stop()
        val store = Store(data)
        val e = embeddedServer(Netty, port = port, host = "127.0.0.1") { api(store) }.start(wait = false)
        engine = e
        return "http://127.0.0.1:${runBlocking { e.resolvedConnectors().first().port }}".also { baseUrl = it }
    }

    @JvmStatic
    fun stop() {
        engine?.stop(0, 2000)
        engine = null
        baseUrl = null
    }
}

internal fun Application.api(s: Store) {
    intercept(ApplicationCallPipeline.Plugins) {
        try {
            proceed()
        } catch (e: ApiError) {
            val body = j("message" to e.message).also { m -> e.errors?.let { m["errors"] = it } }
            call.respondText(Json.write(body), ContentType.Application.Json, e.status)
        }
    }
    routing { Routes(s).install(this) }
}

private val unauthorized get() = ApiError(Unauthorized, "Unauthenticated.")
private fun notFound(what: String) = ApiError(NotFound, what)
private fun refused(message: String, field: String = "publication") =
    ApiError(HttpStatusCode.UnprocessableEntity, message, mapOf(field to listOf(message)))
private fun valid(block: Checks.() -> Unit) = Checks().apply(block).done()
private fun isEmail(s: String?) = s != null && Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(s)
private const val REQUIRED = "Šis laukas privalomas."
private const val EMAIL = "Neteisingas el. pašto adresas."
private const val TAKEN = "Šis el. pašto adresas jau užregistruotas."

/** Fields and uploaded files of a multipart, form or JSON body; file part names lose a trailing "[]". */
private class Form(val fields: Map<String, String>, val files: Map<String, List<Pair<String, ByteArray>>>) {
    operator fun get(key: String): String? = fields[key]?.takeIf { it.isNotBlank() }
}

private suspend fun ApplicationCall.form(): Form {
    val fields = linkedMapOf<String, String>()
    val files = linkedMapOf<String, MutableList<Pair<String, ByteArray>>>()
    val type = request.contentType()
    when {
        type.match(ContentType.MultiPart.FormData) -> receiveMultipart().forEachPart { p ->
            val name = p.name.orEmpty().removeSuffix("[]")
            if (p is PartData.FormItem) fields[name] = p.value
            if (p is PartData.FileItem) files.getOrPut(name) { mutableListOf() } +=
                (p.originalFileName ?: "file").substringAfterLast('/').replace(Regex("[^A-Za-z0-9._-]"), "_") to
                    p.streamProvider().use { it.readBytes() }
            p.dispose()
        }
        type.match(ContentType.Application.FormUrlEncoded) -> receiveParameters().forEach { k, v -> fields[k] = v.firstOrNull().orEmpty() }
        else -> Json.read(receiveText()).obj().forEach { (k, v) -> if (v != null) fields[k] = "$v" }
    }
    return Form(fields, files)
}

private class Routes(val s: Store) {

    /** One request: its body, its user and the base URL that its links use. */
    inner class Ctx(val call: ApplicationCall, val f: Form = Form(emptyMap(), emptyMap())) {
        val base = "http://" + (call.request.header(HttpHeaders.Host) ?: "127.0.0.1")
        private val token = call.request.header(HttpHeaders.Authorization)?.removePrefix("Bearer")?.trim()
            ?: call.request.queryParameters["token"]

        /** The user of the token; null without one ("Bearer null" included); 401 for an unknown one. */
        fun user(): J? = token?.takeUnless { it.isEmpty() || it == "null" }?.let { t -> s.tokens[t]?.let { s.user(it) } ?: throw unauthorized }
        val me: J get() = user() ?: throw unauthorized
        val uid: Int? get() = user()?.let { s.uid(it) }
        val my: Int get() = s.uid(me)
        fun q(name: String) = call.request.queryParameters[name]?.toIntOrNull()
        fun path(name: String) = call.parameters[name]?.toIntOrNull()
        fun pub(name: String = "id"): Pub = path(name)?.let { s.pubs[it] } ?: throw notFound("Leidinys nerastas.")
        fun data(p: Pub, message: String?, deep: Boolean = true) = j("data" to s.pubResponse(p, my, base, deep), "message" to message)
        fun page(list: List<Pub>, pageKey: String = "page") = s.page(list, q(pageKey), q("per_page"), uid, base)
        fun userOut(u: J, message: String?) = j("message" to message, "user" to s.userJson(u, base))
        fun logout() = s.tokens.remove(token)
    }

    /** A JSON route: the answer is computed under the store's lock. */
    fun Route.api(method: HttpMethod, path: String, status: HttpStatusCode = OK, body: Ctx.() -> Any?) = route(path, method) {
        handle {
            val ctx = Ctx(call, call.form())
            call.respondText(Json.write(synchronized(s) { ctx.body() }), ContentType.Application.Json, status)
        }
    }

    fun newUser(vararg fields: Pair<String, Any?>): J = j("id" to s.users.maxOf { s.uid(it) } + 1, *fields).also { s.users += it }

    fun Ctx.update(u: J, flags: List<String>, texts: List<String>) {
        flags.forEach { k -> f.fields[k]?.let { u[k] = it.bool() } }
        texts.forEach { k -> f.fields[k]?.let { u[k] = it.ifBlank { null } } }
        f["user_library_id"]?.let { u["user_library_id"] = it.int() }
        f.files["document"]?.forEach { (name, bytes) ->
            s.userFiles.getOrPut(s.uid(u)) { mutableListOf() } += s.store(name, name, bytes, "documents", s.uid(u))
            u["disability_document_status"] = 1
        }
    }

    fun social(provider: String?, token: String?): J {
        if (token.isNullOrBlank()) throw refused("Trūksta prisijungimo rakto.", "token")
        return when (provider) {
            "viisp" -> s.viispTickets.remove(token)?.let { person ->
                s.users.firstOrNull { it["personal_code"] == person["personal_code"] } ?: newUser(*person.toList().toTypedArray())
            } ?: throw ApiError(Unauthorized, "VIISP prisijungimas negalioja.", mapOf("token" to listOf("VIISP prisijungimas negalioja.")))
            "google", "facebook" -> s.users.firstOrNull { it["social_$provider"] == token } ?: newUser("social_$provider" to token)
            else -> throw refused("Nežinomas prisijungimo būdas.", "provider")
        }
    }

    /** Files of a closed publication need a user, and of a licensed one an issued licence. */
    fun access(p: Pub, u: Int?) {
        if (p.d["is_open"].bool() && p.qty == 0) return
        if (u == null) throw unauthorized
        if (p.qty > 0 && s.issued(p).none { it.user == u }) throw ApiError(HttpStatusCode.Forbidden, "Leidiniui reikia licencijos.")
    }

    fun block(b: Map<String, Any?>, key: String): J = j("key" to key, "layout" to if (b["items"] != null) "group" else "text",
        "attributes" to j("title" to j("lt" to b["title"]), "body" to j("lt" to b["body"]),
            "data" to b["items"].list().mapIndexed { i, it -> block(it.obj(), "$key-${i + 1}") }),
        "title" to b["title"], "created_at" to "2024-01-01T00:00:00Z", "updated_at" to null)

    fun markJson(m: Mark) = j("sector" to m.sector, "sectorName" to m.name, "time" to m.time, "epub_id" to m.epubId, "epub_href" to m.epubHref)

    /** The reader's lists; readings are the publications of the history (the app removes a reading from its history). */
    fun Ctx.myPublications(format: Int?): J {
        val u = my
        fun section(ids: List<Int>, pageKey: String) = page(ids.map { s.pubs.getValue(it) }.filter { format == null || it.format == format }, pageKey)
        fun followed(key: String, set: Set<Pair<Int, Int>>) = s.pubs.values.filter { p -> p.ids(key).any { (u to it) in set } }.map { it.id }
        val hist = s.history.filterKeys { it.first == u }.entries.sortedByDescending { it.value.at }.map { it.key.second }
        return j("favorites" to section(s.favorites.filter { it.first == u }.map { it.second }.reversed(), "pg"),
            "history" to section(hist, "page"),
            "downloaded" to section(s.downloaded.filter { it.first == u }.map { it.second }.reversed(), "p"),
            "followed_speakers" to section(followed("speakers", s.followSpeakers), "speakers_page"),
            "followed_authors" to section(followed("authors", s.followAuthors), "authors_page"),
            "readings" to section(hist, "readings_page"))
    }

    fun Ctx.thread(): Msg = s.messages.firstOrNull { it.id == path("message") && it.parent == null && it.user == my } ?: throw notFound("Pokalbis nerastas.")

    fun Ctx.message(parent: Int?, subject: String?): J {
        valid {
            if (parent == null) check(subject != null, "subject", REQUIRED)
            check(f["message"] != null, "message", REQUIRED)
        }
        val images = f.files["message_images"].orEmpty().map { (n, b) -> s.store(n, n, b, "message_images", my) }
        val m = Msg(s.newId(), my, parent, subject, f["message"]!!, null, true, now().toString(), images)
        s.messages += m
        return s.msgJson(m, base).let { j("data" to it, "message" to if (parent == null) null else it) }
    }

    /** Licences per user and publication go reserved -> issued -> returned, or reserved -> cancelled. */
    fun Route.licence(method: HttpMethod, path: String, act: (J, Int, Pub) -> String) = api(method, "/api/publications/{id}/$path") {
        val p = pub()
        if (p.qty == 0) throw refused("Šis leidinys neturi licencijų.")
        if (method == Post && p.d["lt_only"].bool() && (me["country"] as? String)?.lowercase() != "lt")
            throw ApiError(HttpStatusCode.Forbidden, "Leidinys skirtas tik Lietuvos skaitytojams.")
        data(p, act(me, my, p))
    }

    fun install(r: Route) = with(r) {
        options("/generate_204") { call.respond(HttpStatusCode.NoContent) }

        // ---- sign-in and account
        api(Post, "/api/login") {
            val u = if (f["provider"] == null) {
                valid { check(f["email"] != null, "email", REQUIRED); check(f["password"] != null, "password", REQUIRED) }
                s.byEmail(f["email"])?.takeIf { it["password"] == f.fields["password"] }
                    ?: throw ApiError(Unauthorized, "Neteisingas el. paštas arba slaptažodis.", mapOf("email" to listOf("Neteisingas el. paštas arba slaptažodis.")))
            } else social(f["provider"], f["token"])
            userOut(u, "Prisijungta.").also { it["token"] = s.login(u) }
        }
        api(Post, "/api/register/basic-info", Created) {
            valid {
                check(f["name"] != null, "name", REQUIRED)
                check(f["surname"] != null, "surname", REQUIRED)
                check(isEmail(f["email"]), "email", EMAIL)
                check(s.byEmail(f["email"]) == null, "email", TAKEN)
                check((f["password"]?.length ?: 0) >= 8, "password", "Slaptažodį turi sudaryti bent 8 simboliai.")
                check(f.fields["password"] == f.fields["password_confirmation"], "password_confirmation", "Slaptažodžiai nesutampa.")
            }
            val u = newUser("name" to f["name"], "surname" to f["surname"], "email" to f["email"], "password" to f["password"])
            userOut(u, "Registracija sėkminga.").also { it["token"] = s.login(u) }
        }
        api(Post, "/api/password/email") {
            valid { check(isEmail(f["email"]), "email", EMAIL); check(s.byEmail(f["email"]) != null, "email", "Tokio naudotojo nėra.") }
            s.resetRequests += f["email"]!! to now()
            j("message" to "Slaptažodžio atkūrimo nuoroda išsiųsta.")
        }
        api(Post, "/api/register/complete") {
            val u = me
            valid {
                check(f["personal_code"]?.matches(Regex("\\d{11}")) == true, "personal_code", "Asmens kodą sudaro 11 skaitmenų.")
                check(s.users.none { it !== u && it["personal_code"] == f["personal_code"] }, "personal_code", "Šis asmens kodas jau užregistruotas.")
                check(isEmail(f["email"]), "email", EMAIL)
                check(s.byEmail(f["email"]).let { it == null || it === u }, "email", TAKEN)
                for (k in listOf("phone", "country", "address")) check(f[k] != null, k, REQUIRED)
            }
            update(u, emptyList(), listOf("personal_code", "email", "phone", "country", "address"))
            userOut(u, "Duomenys išsaugoti.")
        }
        api(Post, "/api/register/additional-info") {
            valid {
                check(f["rules_1"].bool(), "rules_1", "Būtina sutikti su taisyklėmis.")
                check(f["rules_2"].bool(), "rules_2", "Būtina sutikti su taisyklėmis.")
                if (f["is_physical_user"].bool()) check(f["user_library_id"].int() in s.libraries, "user_library_id", "Pasirinkite biblioteką.")
                if (f["have_a_disability"].bool())
                    check(f["nature_of_disability"] ?: f["other_nature_of_disability"] != null, "nature_of_disability", REQUIRED)
            }
            update(me, listOf("is_physical_user", "have_a_disability", "rules_1", "rules_2", "subscribed_email", "subscribed_sms"),
                listOf("nature_of_disability", "other_nature_of_disability"))
            userOut(me, "Registracija baigta.")
        }
        api(Get, "/api/user") {
            // A reader whose registration is not complete is told so; the app then opens its completion.
            userOut(me, null).also { if ((it["user"] as J)["registration_incomplete"] == true) it["message"] = "Užbaikite registraciją." }
        }
        api(Get, "/api/user/profile") {
            val year = q("year") ?: throw refused(REQUIRED, "year")
            userOut(me, null).also { (it["user"] as J)["statistics"] = s.statistics(my, year, base) }
        }
        api(Post, "/api/logout") { me; logout(); j("message" to "Atsijungta.") }
        api(Post, "/api/user/update") {
            val u = me
            valid {
                f.fields["email"]?.let { check(isEmail(it), "email", EMAIL); check(s.byEmail(it).let { o -> o == null || o === u }, "email", TAKEN) }
                f["user_library_id"]?.let { check(it.int() in s.libraries, "user_library_id", "Pasirinkite biblioteką.") }
            }
            update(u, listOf("is_physical_user", "have_a_disability"),
                listOf("email", "address", "country", "phone", "nature_of_disability", "other_nature_of_disability"))
            f.files["photo"]?.firstOrNull()?.let { (name, bytes) -> u["photo_file"] = s.store(name, name, bytes, "photo", my).id }
            userOut(u, "Profilis atnaujintas.")
        }
        api(Post, "/api/user/update_password") {
            valid {
                check(f.fields["current_password"] == me["password"], "current_password", "Neteisingas slaptažodis.")
                check((f["new_password"]?.length ?: 0) >= 8, "new_password", "Slaptažodį turi sudaryti bent 8 simboliai.")
                check(f.fields["new_password"] == f.fields["new_password_confirmation"], "new_password_confirmation", "Slaptažodžiai nesutampa.")
            }
            me["password"] = f["new_password"]
            userOut(me, "Slaptažodis pakeistas.")
        }
        api(Post, "/api/user/update_newsletter") {
            val keys = listOf("subscribed_sms", "subscribed_email")
            valid { keys.forEach { check(f[it] in listOf("0", "1"), it, REQUIRED) } }
            update(me, keys, emptyList())
            userOut(me, "Nustatymai išsaugoti.")
        }
        api(Get, "/api/libraries") {
            user()
            val per = q("per_page") ?: 20
            j("libraries" to j("data" to s.libraries.values.take(per), "current_page" to 1, "per_page" to per, "total" to s.libraries.size))
        }
        api(Get, "/api/pages/{id}") {
            user()
            val name = call.parameters["id"]!!
            val page = s.pages[name]?.obj() ?: throw notFound("Puslapis nerastas.")
            j("page" to j("id" to s.pages.keys.indexOf(name) + 1, "name" to name, "title" to page["title"],
                "content" to page["blocks"].list().mapIndexed { i, b -> block(b.obj(), "$name-${i + 1}") }))
        }

        // ---- catalogue
        api(Get, "/api/publications") {
            val qs = call.request.queryParameters
            page(s.search(qs.names().associateWith { qs[it].orEmpty() } - setOf("page", "per_page"), uid))
        }
        api(Get, "/api/publications/filters") {
            user()
            val author = q("s")
            j("filters" to s.filters(s.pubs.values.filter { author == null || author in it.ids("authors") }))
        }
        api(Get, "/api/publications/groups") { user(); s.groups.values.toList() }
        api(Get, "/api/publications/{id}") { s.pubResponse(pub(), uid, base) }
        for ((method, path) in listOf(Post to "download/add", Get to "save", Delete to "download/remove")) {
            api(method, "/api/publications/{id}/$path") {
                val key = my to pub().id
                if (method == Delete) s.downloaded -= key else s.downloaded += key
                j("message" to "Atsisiųstų sąrašas atnaujintas.")
            }
        }
        api(Post, "/api/publications/{publication}/evaluate") {
            val p = pub("publication")
            val score = f["score"]?.toFloatOrNull()
            valid { check(score != null && score in 1f..5f, "score", "Įvertinimas turi būti nuo 1 iki 5.") }
            s.ratings.remove(my to p.id)
            s.ratings[my to p.id] = Rating(score!!, now())
            data(p, "Leidinys įvertintas.")
        }
        api(Post, "/api/publications/{publication}/comments", Created) {
            val p = pub("publication")
            valid { check(f["comment"] != null, "comment", REQUIRED); check((f["comment"]?.length ?: 0) <= 1000, "comment", "Per ilgas komentaras.") }
            val c = Comment(s.newId(), my, p.id, f["comment"]!!.trim(), now().toString())
            s.comments += c
            j("message" to "Komentaras paskelbtas.", "data" to s.commentJson(c))
        }
        api(Get, "/api/publication/{id}/player/history") { data(pub(), null, false) }
        api(Post, "/api/publication/{id}/player/history") {
            val p = pub()
            valid { check(f["sector"].int() != null, "sector", REQUIRED); check(f["time"].int() != null, "time", REQUIRED) }
            s.history.remove(my to p.id)
            s.history[my to p.id] = Hist(f["sector"].int()!!, f["time"].int()!!, f["epub_id"], f["epub_href"], now())
            data(p, "Išsaugota.", false)
        }
        api(Delete, "/api/publications/{id}/history") {
            val p = pub()
            s.history.remove(my to p.id) ?: throw notFound("Leidinio istorijoje nėra.")
            data(p, "Pašalinta iš istorijos.", false)
        }
        for (method in listOf(Post, Delete)) api(method, "/api/publications/{id}/likes") {
            val p = pub()
            if (method == Post) s.favorites += my to p.id else s.favorites -= my to p.id
            data(p, if (method == Post) "Pridėta prie mėgstamų." else "Pašalinta iš mėgstamų.")
        }
        for (kind in listOf("authors", "speakers")) for (action in listOf("follow", "unfollow")) {
            api(Post, "/api/$kind/{id}/$action") {
                val (table, set) = if (kind == "authors") s.authors to s.followAuthors else s.speakers to s.followSpeakers
                val id = path("id")?.takeIf { it in table } ?: throw notFound("Nerasta.")
                if (action == "follow") set += my to id else set -= my to id
                val who = if (kind == "authors") s.authorJson(id, my) else s.speakerJson(id, my)
                j("author" to who, "speaker" to who, "message" to if (action == "follow") "Sekama." else "Nebesekama.")
            }
        }

        // ---- player: bookmarks
        api(Get, "/api/publication/{id}/player/bookmarks") { s.pager(s.marks[my to pub().id].orEmpty(), q("page"), q("per_page")) { markJson(it) } }
        api(Post, "/api/publication/{id}/player/bookmark", Created) {
            val key = my to pub().id
            valid { check(f["sector"].int() != null, "sector", REQUIRED); check(f["timer"].int() != null, "timer", REQUIRED) }
            val m = Mark(f["sector"].int()!!, f["sectorName"], f["timer"].int()!!, f["epub_id"], f["epub_href"])
            s.marks.getOrPut(key) { mutableListOf() } += m
            j("data" to markJson(m))
        }
        api(Post, "/api/publication/{id}/player/bookmark_delete") {
            val list = s.marks[my to pub().id]
            val m = list?.firstOrNull { it.sector == f["sector"].int() && it.time == f["timer"].int() } ?: throw notFound("Žymė nerasta.")
            list.remove(m)
            j("data" to markJson(m))
        }

        // ---- licences
        licence(Post, "reserve") { _, u, p ->
            if (s.licences.any { it.pub == p.id && it.user == u && it.state in listOf("issued", "reserved") }) throw refused("Leidinį jau turite arba rezervavote.")
            if (s.issued(p).size < p.qty) throw refused("Yra laisva licencija: leidinį galite paimti.")
            s.licences += Licence(s.newId(), u, p.id, "reserved", null, now())
            "Leidinys rezervuotas."
        }
        licence(Delete, "reserve") { _, u, p ->
            (s.reserved(p).firstOrNull { it.user == u } ?: throw refused("Rezervacijos nėra.")).state = "cancelled"
            "Rezervacija atšaukta."
        }
        licence(Post, "issue") { _, u, p ->
            val queue = s.reserved(p)
            if (s.issued(p).any { it.user == u }) throw refused("Leidinį jau turite.")
            if (s.issued(p).size >= p.qty) throw refused("Laisvų licencijų nėra: leidinį galite rezervuoti.")
            if (queue.isNotEmpty() && queue.first().user != u) throw refused("Leidinį pirmiau rezervavo kitas skaitytojas.")
            queue.firstOrNull { it.user == u }?.state = "taken"
            s.licences += Licence(s.newId(), u, p.id, "issued", now().plus(s.termDays(p).toLong(), DAYS), now())
            "Leidinys išduotas."
        }
        licence(Post, "return") { _, u, p ->
            (s.issued(p).firstOrNull { it.user == u } ?: throw refused("Šio leidinio neturite.")).state = "returned"
            "Leidinys grąžintas."
        }
        licence(Patch, "issue") { _, u, p ->
            val l = s.issued(p).firstOrNull { it.user == u } ?: throw refused("Šio leidinio neturite.")
            if (s.reserved(p).isNotEmpty()) throw refused("Pratęsti negalima: leidinį rezervavo kiti.")
            l.expires = l.expires!!.plus(s.termDays(p).toLong(), DAYS)
            "Licencija pratęsta."
        }

        // ---- my publications
        api(Get, "/api/user/publications") { myPublications(null) }
        api(Get, "/api/user/publications/{format}") { myPublications(path("format") ?: throw notFound("Formatas nerastas.")) }
        api(Get, "/api/user/publications/favorite/{format}") {
            val format = path("format")?.takeIf { it > 0 }
            page(s.favorites.filter { it.first == my }.map { s.pubs.getValue(it.second) }.reversed().filter { format == null || it.format == format })
        }

        // ---- messages
        api(Get, "/api/messages") {
            val threads = s.messages.filter { it.user == my && it.parent == null }
                .sortedByDescending { t -> (s.messages.filter { it.parent == t.id }.map { it.at } + t.at).max() }
            j("data" to threads.map { s.msgJson(it, base) })
        }
        api(Get, "/api/messages/{message}") {
            val t = thread()
            s.messages.filter { it.id == t.id || it.parent == t.id }.forEach { it.read = true }
            j("data" to s.msgJson(t, base))
        }
        api(Post, "/api/message/send", Created) { message(null, f["subject"]) }
        api(Post, "/api/messages/{message}/reply", Created) { message(thread().id, null) }

        // ---- files, DAISY books and their zip
        get("/api/publications/{id}/download_book") {
            val ctx = Ctx(call)
            val p = synchronized(s) { ctx.pub().also { access(it, ctx.uid) } }
            val book = p.book ?: throw notFound("Leidinys neturi knygos archyvo.")
            call.response.header(HttpHeaders.ContentDisposition, "attachment; filename=\"$book.zip\"")
            call.respondBytes(p.files.first().bytes, ContentType.parse("application/zip"))
        }
        get("/files/{id}/{name}") {
            val ctx = Ctx(call)
            val file = synchronized(s) {
                val file = ctx.path("id")?.let { s.files[it] }?.takeIf { it.fileName == call.parameters["name"] } ?: throw notFound("Failas nerastas.")
                if (file.pub != null && file.collection != "photo") access(file.pub, ctx.uid) else if (file.collection != "photo") ctx.me
                file
            }
            val disposition = if (call.request.queryParameters["inline"] == "1") "inline" else "attachment"
            call.response.header(HttpHeaders.ContentDisposition, "$disposition; filename=\"${file.fileName}\"")
            // The web players' pages (served from the device's own port) read the books cross-origin.
            call.response.header(HttpHeaders.AccessControlAllowOrigin, "*")
            call.respondBytes(file.bytes, ContentType.parse(file.mime))
        }
        // Ranges answered as a file server answers them (the GET below is on this route), so that audio can seek.
        route("/books/{book}/{path...}") { install(PartialContent) }
        get("/books/{book}/{path...}") {
            val ctx = Ctx(call)
            val p = synchronized(s) {
                s.pubs.values.firstOrNull { it.book != null && it.book == call.parameters["book"] }?.also { access(it, ctx.uid) } ?: throw notFound("Knyga nerasta.")
            }
            val path = call.parameters.getAll("path").orEmpty().joinToString("/")
            call.response.header(HttpHeaders.AccessControlAllowOrigin, "*")
            val entry = ZipInputStream(p.files.first().bytes.inputStream()).use { z ->
                generateSequence { z.nextEntry }.firstOrNull { it.name == path }?.let { z.readBytes() }
            } ?: throw notFound("Failas nerastas.")
            call.respond(object : OutgoingContent.ReadChannelContent() {
                override val contentType = if (path.endsWith(".html")) ContentType.Text.Html.withParameter("charset", "utf-8") else ContentType.parse(Files.mime(path))
                override val contentLength = entry.size.toLong()
                override fun readFrom() = ByteReadChannel(entry)
            })
        }

        // ---- VIISP sign-in: a plain stand-in page that lets a made-up person through
        get("/viisp-mobile") {
            call.respondText("""<!doctype html><html lang="lt"><head><meta charset="utf-8"><title>VIISP (bandomoji)</title></head><body>
                |<form action="/viisp-mobile/confirm"><p>Vardas <input name="name" value="Vardenis"></p>
                |<p>Pavardė <input name="surname" value="Pavardenis"></p><p>Asmens kodas <input name="personal_code" value="38501010001"></p>
                |<p><button>Patvirtinti</button> <a href="/viisp-mobile/confirm?cancel=1">Atšaukti</a></p></form></body></html>""".trimMargin(), ContentType.Text.Html)
        }
        get("/viisp-mobile/confirm") {
            val q = call.request.queryParameters
            val code = q["personal_code"]?.trim()
            val target = if (q["cancel"] != null || code?.matches(Regex("\\d{11}")) != true) "status=failed" else {
                val ticket = UUID.randomUUID().toString()
                synchronized(s) { s.viispTickets[ticket] = j("personal_code" to code, "name" to q["name"], "surname" to q["surname"]) }
                "token=$ticket&status=success"
            }
            call.respondRedirect("${Ctx(call).base}/viisp-mobile/return?$target")
        }
        get("/viisp-mobile/return") { call.respondText("<!doctype html><p>Grįžkite į programėlę.</p>", ContentType.Text.Html) }
    }
}

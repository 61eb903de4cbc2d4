// Stand-in for the app's server (not the real one): a small ktor server on 127.0.0.1 that answers the
// app's REST calls (lt.brisarex.data.network.service), serves the publications' files, the DAISY
// books and their zip (download_book), and a plain stand-in of the VIISP sign-in page, all from the
// in-memory state of Store. Tests start it in-process with StubServer.start(); `main` (Main.kt) runs
// it on a given port.
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.http.content.streamProvider
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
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
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.options
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import java.io.File
import java.time.temporal.ChronoUnit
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
        val actual = runBlocking { e.resolvedConnectors().first().port }
        return "http://127.0.0.1:$actual".also { baseUrl = it }
    }

    @JvmStatic
    fun stop() {
        engine?.stop(0, 2000)
        engine = null
        baseUrl = null
    }
}

private class Form(val fields: Map<String, String>, val files: Map<String, List<Pair<String, ByteArray>>>) {
    operator fun get(key: String): String? = fields[key]?.takeIf { it.isNotBlank() }
}

private fun isEmail(s: String?) = s != null && Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(s)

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

private class Routes(val s: Store) {
    val unauthorized get() = ApiError(HttpStatusCode.Unauthorized, "Unauthenticated.")
    fun notFound(what: String) = ApiError(HttpStatusCode.NotFound, what)
    fun refused(message: String, field: String = "publication") =
        ApiError(HttpStatusCode.UnprocessableEntity, message, mapOf(field to listOf(message)))

    val ApplicationCall.base get() = "http://" + (request.header(HttpHeaders.Host) ?: "127.0.0.1")
    fun ApplicationCall.token(): String? =
        request.header(HttpHeaders.Authorization)?.removePrefix("Bearer")?.trim()?.takeUnless { it.isEmpty() || it == "null" }

    /** The user of the bearer token; null without one ("Bearer null" included); 401 for an unknown token. */
    fun ApplicationCall.userOrNull(token: String? = token()): J? = token?.let { t -> s.tokens[t]?.let { s.user(it) } ?: throw unauthorized }
    fun ApplicationCall.me(): J = userOrNull() ?: throw unauthorized
    fun ApplicationCall.uid(): Int? = userOrNull()?.let { s.uid(it) }
    fun ApplicationCall.myId(): Int = s.uid(me())
    fun ApplicationCall.int(name: String) = parameters[name]?.toIntOrNull()
    fun ApplicationCall.pub(name: String = "id"): Pub = int(name)?.let { s.pubs[it] } ?: throw notFound("Leidinys nerastas.")

    /** Computes the answer under the store's lock and sends it as JSON. */
    suspend fun ApplicationCall.ok(status: HttpStatusCode = HttpStatusCode.OK, f: () -> Any?) =
        respondText(Json.write(synchronized(s) { f() }), ContentType.Application.Json, status)

    suspend fun ApplicationCall.form(): Form {
        val fields = linkedMapOf<String, String>()
        val files = linkedMapOf<String, MutableList<Pair<String, ByteArray>>>()
        val type = request.contentType()
        when {
            type.match(ContentType.MultiPart.FormData) -> receiveMultipart().forEachPart { p ->
                val name = p.name.orEmpty().removeSuffix("[]")
                when (p) {
                    is PartData.FormItem -> fields[name] = p.value
                    is PartData.FileItem -> files.getOrPut(name) { mutableListOf() } +=
                        (p.originalFileName ?: "file").substringAfterLast('/').replace(Regex("[^A-Za-z0-9._-]"), "_") to
                            p.streamProvider().use { it.readBytes() }
                    else -> {}
                }
                p.dispose()
            }
            type.match(ContentType.Application.FormUrlEncoded) ->
                receiveParameters().forEach { k, v -> fields[k.removeSuffix("[]")] = v.firstOrNull().orEmpty() }
            else -> Json.read(receiveText()).obj().forEach { (k, v) ->
                if (v != null) fields[k] = "$v"
            }
        }
        return Form(fields, files)
    }

    fun newUser(vararg fields: Pair<String, Any?>): J =
        j("id" to (s.users.maxOf { s.uid(it) } + 1), *fields).also { s.users += it }

    fun addDocuments(u: J, files: List<Pair<String, ByteArray>>?) {
        if (files.isNullOrEmpty()) return
        files.forEach { (name, bytes) -> s.userFiles.getOrPut(s.uid(u)) { mutableListOf() } += s.store(name, name, bytes, "documents", s.uid(u)) }
        u["disability_document_status"] = 1
    }

    fun setFlags(u: J, f: Form, vararg keys: String) = keys.forEach { k -> f.fields[k]?.let { u[k] = it.bool() } }
    fun setTexts(u: J, f: Form, vararg keys: String) = keys.forEach { k -> f.fields[k]?.let { u[k] = it.ifBlank { null } } }

    fun social(provider: String?, token: String?): J {
        if (token.isNullOrBlank()) throw refused("Trūksta prisijungimo rakto.", "token")
        return when (provider) {
            "viisp" -> {
                val person = s.viispTickets.remove(token)
                    ?: throw ApiError(HttpStatusCode.Unauthorized, "VIISP prisijungimas negalioja.", mapOf("token" to listOf("VIISP prisijungimas negalioja.")))
                s.users.firstOrNull { it["personal_code"] == person["personal_code"] } ?: newUser(*person.toList().toTypedArray())
            }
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

    fun checkCountry(p: Pub, u: J) {
        if (p.d["lt_only"].bool() && (u["country"] as? String)?.lowercase() != "lt")
            throw ApiError(HttpStatusCode.Forbidden, "Leidinys prieinamas tik Lietuvos skaitytojams.")
    }

    fun pageBlock(b: Map<String, Any?>, key: String, at: String): J = j("key" to key, "layout" to if (b["items"] != null) "group" else "text",
        "attributes" to j("title" to j("en" to null, "lt" to b["title"], "ru" to null), "body" to j("en" to null, "lt" to b["body"], "ru" to null),
            "data" to b["items"].list().mapIndexed { i, it -> pageBlock(it.obj(), "$key-${i + 1}", at) }),
        "title" to b["title"], "created_at" to at, "updated_at" to at)

    fun markJson(m: Mark) = j("sector" to m.sector, "sectorName" to m.name, "time" to m.time, "epub_id" to m.epubId, "epub_href" to m.epubHref)

    fun <T> pager(list: List<T>, page: Int?, perPage: Int?, f: (T) -> Any?): J {
        val per = (perPage ?: 20).coerceIn(1, 1000)
        val current = (page ?: 1).coerceAtLeast(1)
        val items = list.drop((current - 1) * per).take(per)
        val from = if (items.isEmpty()) null else (current - 1) * per + 1
        return j("data" to items.map(f), "meta" to j("current_page" to current, "from" to from, "last_page" to maxOf(1, (list.size + per - 1) / per),
            "per_page" to per, "to" to from?.let { it + items.size - 1 }, "total" to list.size))
    }

    fun myPublications(call: ApplicationCall, u: Int, format: Int?): J {
        val q = call.request.queryParameters
        fun section(list: List<Int>, pageKey: String) =
            s.page(list.mapNotNull { s.pubs[it] }.filter { format == null || it.format == format }, q[pageKey]?.toIntOrNull(), q["per_page"]?.toIntOrNull(), u, call.base)
        val hist = s.history.filterKeys { it.first == u }.entries.sortedByDescending { it.value.at }.map { it.key.second }
        return j("favorites" to section(s.favorites.filter { it.first == u }.map { it.second }.reversed(), "pg"),
            "history" to section(hist, "page"),
            "downloaded" to section(s.downloaded.filter { it.first == u }.map { it.second }.reversed(), "p"),
            "followed_speakers" to section(s.pubs.values.filter { p -> p.ids("speakers").any { (u to it) in s.followSpeakers } }.map { it.id }, "speakers_page"),
            "followed_authors" to section(s.pubs.values.filter { p -> p.ids("authors").any { (u to it) in s.followAuthors } }.map { it.id }, "authors_page"),
            "readings" to section(hist.filter { s.formats[s.pubs.getValue(it).format]?.get("is_textual").bool() }, "readings_page"))
    }

    fun thread(call: ApplicationCall, u: Int): Msg =
        s.messages.firstOrNull { it.id == call.int("message") && it.parent == null && it.user == u } ?: throw notFound("Pokalbis nerastas.")

    fun install(r: Route) = with(r) {
        options("/generate_204") { call.respond(HttpStatusCode.NoContent) }

        // ---- sign-in and account
        post("/api/login") {
            val f = call.form()
            call.ok {
                val u = if (f["provider"] == null) {
                    Checks().apply {
                        check(f["email"] != null, "email", "Įveskite el. paštą.")
                        check(f["password"] != null, "password", "Įveskite slaptažodį.")
                    }.done()
                    s.byEmail(f["email"])?.takeIf { it["password"] == f.fields["password"] }
                        ?: throw ApiError(HttpStatusCode.Unauthorized, "Neteisingas el. paštas arba slaptažodis.",
                            mapOf("email" to listOf("Neteisingas el. paštas arba slaptažodis.")))
                } else social(f["provider"], f["token"])
                j("message" to "Prisijungta.", "user" to s.userJson(u, call.base), "token" to s.login(u))
            }
        }
        post("/api/register/basic-info") {
            val f = call.form()
            call.ok(HttpStatusCode.Created) {
                Checks().apply {
                    check(f["name"] != null, "name", "Įveskite vardą.")
                    check(f["surname"] != null, "surname", "Įveskite pavardę.")
                    check(isEmail(f["email"]), "email", "Įveskite teisingą el. pašto adresą.")
                    check(s.byEmail(f["email"]) == null, "email", "Šis el. pašto adresas jau užregistruotas.")
                    check((f["password"]?.length ?: 0) >= 8, "password", "Slaptažodį turi sudaryti bent 8 simboliai.")
                    check(f.fields["password"] == f.fields["password_confirmation"], "password_confirmation", "Slaptažodžiai nesutampa.")
                }.done()
                val u = newUser("name" to f["name"], "surname" to f["surname"], "email" to f["email"], "password" to f.fields["password"])
                j("message" to "Registracija sėkminga.", "user" to s.userJson(u, call.base), "token" to s.login(u))
            }
        }
        post("/api/password/email") {
            val f = call.form()
            call.ok {
                Checks().apply {
                    check(isEmail(f["email"]), "email", "Įveskite teisingą el. pašto adresą.")
                    check(s.byEmail(f["email"]) != null, "email", "Naudotojas su šiuo el. pašto adresu nerastas.")
                }.done()
                s.resetRequests += f["email"]!! to now()
                j("message" to "Slaptažodžio atkūrimo nuoroda išsiųsta el. paštu.")
            }
        }
        post("/api/register/complete") {
            val f = call.form()
            call.ok {
                val u = call.me()
                Checks().apply {
                    check(f["personal_code"]?.matches(Regex("\\d{11}")) == true, "personal_code", "Asmens kodą sudaro 11 skaitmenų.")
                    check(s.users.none { it !== u && it["personal_code"] == f["personal_code"] }, "personal_code", "Šis asmens kodas jau užregistruotas.")
                    check(isEmail(f["email"]), "email", "Įveskite teisingą el. pašto adresą.")
                    check(s.byEmail(f["email"]).let { it == null || it === u }, "email", "Šis el. pašto adresas jau užregistruotas.")
                    for (k in listOf("phone", "country", "address")) check(f[k] != null, k, "Šis laukas privalomas.")
                }.done()
                setTexts(u, f, "personal_code", "email", "phone", "country", "address")
                addDocuments(u, f.files["document"])
                j("message" to "Duomenys išsaugoti.", "user" to s.userJson(u, call.base))
            }
        }
        post("/api/register/additional-info") {
            val f = call.form()
            call.ok {
                val u = call.me()
                Checks().apply {
                    check(f["rules_1"].bool(), "rules_1", "Būtina sutikti su naudojimosi taisyklėmis.")
                    check(f["rules_2"].bool(), "rules_2", "Būtina sutikti su duomenų tvarkymo taisyklėmis.")
                    if (f["is_physical_user"].bool()) check(f["user_library_id"].int() in s.libraries, "user_library_id", "Pasirinkite biblioteką.")
                    if (f["have_a_disability"].bool())
                        check(f["nature_of_disability"] != null || f["other_nature_of_disability"] != null, "nature_of_disability", "Nurodykite negalios pobūdį.")
                }.done()
                setFlags(u, f, "is_physical_user", "have_a_disability", "rules_1", "rules_2", "subscribed_email", "subscribed_sms")
                setTexts(u, f, "nature_of_disability", "other_nature_of_disability")
                f["user_library_id"]?.let { u["user_library_id"] = it.int() }
                addDocuments(u, f.files["document"])
                j("message" to "Registracija baigta.", "user" to s.userJson(u, call.base))
            }
        }
        get("/api/user") { call.ok { j("user" to s.userJson(call.me(), call.base), "message" to null) } }
        get("/api/user/profile") {
            call.ok {
                val u = call.me()
                val year = call.request.queryParameters["year"]?.toIntOrNull() ?: throw refused("Nurodykite metus.", "year")
                j("user" to s.userJson(u, call.base).also { it["statistics"] = s.statistics(s.uid(u), year, call.base) })
            }
        }
        post("/api/logout") { call.ok { call.me(); s.tokens.remove(call.token()); j("message" to "Atsijungta.") } }
        post("/api/user/update") {
            val f = call.form()
            call.ok {
                val u = call.me()
                Checks().apply {
                    f.fields["email"]?.let {
                        check(isEmail(it), "email", "Įveskite teisingą el. pašto adresą.")
                        check(s.byEmail(it).let { o -> o == null || o === u }, "email", "Šis el. pašto adresas jau užregistruotas.")
                    }
                    f["user_library_id"]?.let { check(it.int() in s.libraries, "user_library_id", "Pasirinkite biblioteką.") }
                }.done()
                setTexts(u, f, "email", "address", "country", "phone", "nature_of_disability", "other_nature_of_disability")
                setFlags(u, f, "is_physical_user", "have_a_disability")
                f["user_library_id"]?.let { u["user_library_id"] = it.int() }
                addDocuments(u, f.files["document"])
                f.files["photo"]?.firstOrNull()?.let { (name, bytes) -> u["photo_file"] = s.store(name, name, bytes, "photo", s.uid(u)).id }
                j("message" to "Profilis atnaujintas.", "user" to s.userJson(u, call.base))
            }
        }
        post("/api/user/update_password") {
            val f = call.form()
            call.ok {
                val u = call.me()
                Checks().apply {
                    check(f.fields["current_password"] == u["password"], "current_password", "Neteisingas dabartinis slaptažodis.")
                    check((f["new_password"]?.length ?: 0) >= 8, "new_password", "Slaptažodį turi sudaryti bent 8 simboliai.")
                    check(f.fields["new_password"] == f.fields["new_password_confirmation"], "new_password_confirmation", "Slaptažodžiai nesutampa.")
                }.done()
                u["password"] = f.fields["new_password"]
                j("message" to "Slaptažodis pakeistas.", "user" to s.userJson(u, call.base))
            }
        }
        post("/api/user/update_newsletter") {
            val f = call.form()
            call.ok {
                val u = call.me()
                Checks().apply { for (k in listOf("subscribed_sms", "subscribed_email")) check(f[k] in listOf("0", "1"), k, "Reikšmė turi būti 0 arba 1.") }.done()
                setFlags(u, f, "subscribed_sms", "subscribed_email")
                j("message" to "Naujienlaiškių nustatymai išsaugoti.", "user" to s.userJson(u, call.base))
            }
        }
        get("/api/libraries") {
            call.ok {
                call.userOrNull()
                val per = call.request.queryParameters["per_page"]?.toIntOrNull()
                j("libraries" to pager(s.libraries.values.toList(), call.request.queryParameters["page"]?.toIntOrNull(), per) { it }
                    .let { p -> p.obj().toMutableMap().also { it.putAll(p["meta"].obj()); it.remove("meta") } })
            }
        }
        get("/api/pages/{id}") {
            call.ok {
                call.userOrNull()
                val name = call.parameters["id"]!!
                val page = s.pages[name]?.obj() ?: throw notFound("Puslapis nerastas.")
                val at = "2024-01-01T00:00:00Z"
                j("page" to j("id" to s.pages.keys.indexOf(name) + 1, "name" to name, "title" to page["title"],
                    "content" to page["blocks"].list().mapIndexed { i, b -> pageBlock(b.obj(), "$name-${i + 1}", at) },
                    "created_at" to at, "updated_at" to at))
            }
        }

        // ---- catalogue
        get("/api/publications") {
            call.ok {
                val q = call.request.queryParameters
                val params = q.names().associateWith { q[it].orEmpty() } - setOf("page", "per_page")
                val u = call.uid()
                s.page(s.search(params, u), q["page"]?.toIntOrNull(), q["per_page"]?.toIntOrNull(), u, call.base)
            }
        }
        get("/api/publications/filters") {
            call.ok {
                call.userOrNull()
                val author = call.request.queryParameters["s"]?.toIntOrNull()
                j("filters" to s.filters(s.pubs.values.filter { author == null || author in it.ids("authors") }))
            }
        }
        get("/api/publications/groups") { call.ok { call.userOrNull(); s.groups.values.map { j("id" to it["id"].int(), "title" to it["title"]) } } }
        get("/api/publications/{id}") { call.ok { s.pubResponse(call.pub(), call.uid(), call.base) } }
        for ((path, verb) in listOf("/api/publications/{id}/download/add" to HttpMethod.Post, "/api/publications/{id}/save" to HttpMethod.Get)) {
            route(path, verb) {
                handle { call.ok { val p = call.pub(); s.downloaded += call.myId() to p.id; j("message" to "Leidinys pažymėtas kaip atsisiųstas.") } }
            }
        }
        delete("/api/publications/{id}/download/remove") {
            call.ok { val p = call.pub(); s.downloaded -= call.myId() to p.id; j("message" to "Leidinys pašalintas iš atsisiųstų.") }
        }
        post("/api/publications/{publication}/evaluate") {
            val f = call.form()
            call.ok {
                val u = call.myId()
                val p = call.pub("publication")
                val score = f["score"]?.toFloatOrNull()
                Checks().apply { check(score != null && score in 1f..5f, "score", "Įvertinimas turi būti nuo 1 iki 5.") }.done()
                s.ratings.remove(u to p.id)
                s.ratings[u to p.id] = Rating(score!!, now())
                j("data" to s.pubResponse(p, u, call.base), "message" to "Leidinys įvertintas.")
            }
        }
        post("/api/publications/{publication}/comments") {
            val f = call.form()
            call.ok(HttpStatusCode.Created) {
                val u = call.myId()
                val p = call.pub("publication")
                Checks().apply {
                    check(f["comment"] != null, "comment", "Įveskite komentarą.")
                    check((f["comment"]?.length ?: 0) <= 1000, "comment", "Komentaras per ilgas.")
                }.done()
                val c = Comment(s.newId(), u, p.id, f["comment"]!!.trim(), now().toString())
                s.comments += c
                j("message" to "Komentaras paskelbtas.", "data" to s.commentJson(c))
            }
        }
        get("/api/publication/{id}/player/history") { call.ok { val u = call.myId(); j("data" to s.pubResponse(call.pub(), u, call.base, false), "message" to null) } }
        post("/api/publication/{id}/player/history") {
            val f = call.form()
            call.ok {
                val u = call.myId()
                val p = call.pub()
                Checks().apply {
                    check(f["sector"]?.int() != null, "sector", "Nurodykite vietą.")
                    check(f["time"]?.int() != null, "time", "Nurodykite laiką.")
                }.done()
                s.history.remove(u to p.id)
                s.history[u to p.id] = Hist(f["sector"].int()!!, f["time"].int()!!, f["epub_id"], f["epub_href"], now())
                j("data" to s.pubResponse(p, u, call.base, false), "message" to "Išsaugota.")
            }
        }
        delete("/api/publications/{id}/history") {
            call.ok {
                val u = call.myId()
                val p = call.pub()
                s.history.remove(u to p.id) ?: throw notFound("Leidinio istorijoje nėra.")
                j("data" to s.pubResponse(p, u, call.base, false), "message" to "Leidinys pašalintas iš istorijos.")
            }
        }
        post("/api/publications/{id}/likes") {
            call.ok { val u = call.myId(); val p = call.pub(); s.favorites += u to p.id; j("data" to s.pubResponse(p, u, call.base), "message" to "Pridėta prie mėgstamų.") }
        }
        delete("/api/publications/{id}/likes") {
            call.ok { val u = call.myId(); val p = call.pub(); s.favorites -= u to p.id; j("data" to s.pubResponse(p, u, call.base), "message" to "Pašalinta iš mėgstamų.") }
        }
        for (kind in listOf("authors", "speakers")) for (follow in listOf(true, false)) {
            post("/api/$kind/{id}/${if (follow) "follow" else "unfollow"}") {
                call.ok {
                    val u = call.myId()
                    val id = call.int("id")?.takeIf { it in (if (kind == "authors") s.authors else s.speakers) } ?: throw notFound("Nerasta.")
                    val set = if (kind == "authors") s.followAuthors else s.followSpeakers
                    if (follow) set += u to id else set -= u to id
                    val who = if (kind == "authors") s.authorJson(id, u) else s.speakerJson(id, u)
                    j("author" to who, "speaker" to who, "message" to if (follow) "Sekama." else "Nebesekama.")
                }
            }
        }

        // ---- player: bookmarks
        get("/api/publication/{id}/player/bookmarks") {
            call.ok {
                val key = call.myId() to call.pub().id
                val q = call.request.queryParameters
                pager(s.marks[key].orEmpty(), q["page"]?.toIntOrNull(), q["per_page"]?.toIntOrNull()) { markJson(it) }
            }
        }
        post("/api/publication/{id}/player/bookmark") {
            val f = call.form()
            call.ok(HttpStatusCode.Created) {
                val key = call.myId() to call.pub().id
                Checks().apply {
                    check(f["sector"]?.int() != null, "sector", "Nurodykite vietą.")
                    check(f["timer"]?.int() != null, "timer", "Nurodykite laiką.")
                }.done()
                val m = Mark(f["sector"].int()!!, f["sectorName"], f["timer"].int()!!, f["epub_id"], f["epub_href"])
                s.marks.getOrPut(key) { mutableListOf() } += m
                j("data" to markJson(m))
            }
        }
        post("/api/publication/{id}/player/bookmark_delete") {
            val f = call.form()
            call.ok {
                val list = s.marks[call.myId() to call.pub().id].orEmpty().toMutableList()
                val m = list.firstOrNull { it.sector == f["sector"].int() && it.time == f["timer"].int() } ?: throw notFound("Žymė nerasta.")
                s.marks[call.myId() to call.pub().id]!!.remove(m)
                j("data" to markJson(m))
            }
        }

        // ---- licences: reserved -> issued -> returned, or reserved -> cancelled
        fun licence(path: String, verb: HttpMethod, act: (J, Int, Pub) -> String) = route(path, verb) {
            handle {
                call.ok {
                    val user = call.me()
                    val u = s.uid(user)
                    val p = call.pub()
                    if (p.qty == 0) throw refused("Šis leidinys neturi licencijų.")
                    j("message" to act(user, u, p), "data" to s.pubResponse(p, u, call.base))
                }
            }
        }
        licence("/api/publications/{id}/reserve", HttpMethod.Post) { user, u, p ->
            checkCountry(p, user)
            if (s.licences.any { it.pub == p.id && it.user == u && it.state in listOf("issued", "reserved") }) throw refused("Leidinį jau turite arba rezervavote.")
            if (s.issued(p).size < p.qty) throw refused("Yra laisva licencija: leidinį galite paimti.")
            s.licences += Licence(s.newId(), u, p.id, "reserved", null, now())
            "Leidinys rezervuotas."
        }
        licence("/api/publications/{id}/reserve", HttpMethod.Delete) { _, u, p ->
            (s.reserved(p).firstOrNull { it.user == u } ?: throw refused("Rezervacijos nėra.")).state = "cancelled"
            "Rezervacija atšaukta."
        }
        licence("/api/publications/{id}/issue", HttpMethod.Post) { user, u, p ->
            checkCountry(p, user)
            if (s.issued(p).any { it.user == u }) throw refused("Leidinį jau turite.")
            if (s.issued(p).size >= p.qty) throw refused("Laisvų licencijų nėra: leidinį galite rezervuoti.")
            val queue = s.reserved(p)
            if (queue.isNotEmpty() && queue.first().user != u) throw refused("Leidinį pirmiau rezervavo kitas skaitytojas.")
            queue.firstOrNull { it.user == u }?.state = "taken"
            s.licences += Licence(s.newId(), u, p.id, "issued", now().plus(s.termDays(p).toLong(), ChronoUnit.DAYS), now())
            "Leidinys išduotas."
        }
        licence("/api/publications/{id}/return", HttpMethod.Post) { _, u, p ->
            (s.issued(p).firstOrNull { it.user == u } ?: throw refused("Šio leidinio neturite.")).state = "returned"
            "Leidinys grąžintas."
        }
        licence("/api/publications/{id}/issue", HttpMethod.Patch) { _, u, p ->
            val l = s.issued(p).firstOrNull { it.user == u } ?: throw refused("Šio leidinio neturite.")
            if (s.reserved(p).isNotEmpty()) throw refused("Pratęsti negalima: leidinį rezervavo kiti skaitytojai.")
            l.expires = l.expires!!.plus(s.termDays(p).toLong(), ChronoUnit.DAYS)
            "Licencija pratęsta."
        }

        // ---- my publications
        get("/api/user/publications") { call.ok { myPublications(call, call.myId(), null) } }
        get("/api/user/publications/{format}") {
            call.ok { myPublications(call, call.myId(), call.int("format") ?: throw notFound("Formatas nerastas.")) }
        }
        get("/api/user/publications/favorite/{format}") {
            call.ok {
                val u = call.myId()
                val format = call.int("format")?.takeIf { it > 0 }
                val q = call.request.queryParameters
                val list = s.favorites.filter { it.first == u }.map { s.pubs.getValue(it.second) }.reversed().filter { format == null || it.format == format }
                s.page(list, q["page"]?.toIntOrNull(), q["per_page"]?.toIntOrNull(), u, call.base)
            }
        }

        // ---- messages
        get("/api/messages") {
            call.ok {
                val u = call.myId()
                val threads = s.messages.filter { it.user == u && it.parent == null }
                    .sortedByDescending { t -> (s.messages.filter { it.parent == t.id }.map { it.at } + t.at).max() }
                j("data" to threads.map { s.msgJson(it, call.base) })
            }
        }
        get("/api/messages/{message}") {
            call.ok {
                val t = thread(call, call.myId())
                s.messages.filter { it.id == t.id || it.parent == t.id }.forEach { it.read = true }
                j("data" to s.msgJson(t, call.base))
            }
        }
        post("/api/message/send") {
            val f = call.form()
            call.ok(HttpStatusCode.Created) {
                val u = call.myId()
                Checks().apply {
                    check(f["subject"] != null, "subject", "Įveskite temą.")
                    check(f["message"] != null, "message", "Įveskite žinutę.")
                }.done()
                val images = f.files["message_images"].orEmpty().map { (n, b) -> s.store(n, n, b, "message_images", u) }
                val m = Msg(s.newId(), u, null, f["subject"], f["message"]!!, null, true, now().toString(), images)
                s.messages += m
                j("data" to s.msgJson(m, call.base))
            }
        }
        post("/api/messages/{message}/reply") {
            val f = call.form()
            call.ok(HttpStatusCode.Created) {
                val u = call.myId()
                val t = thread(call, u)
                Checks().apply { check(f["message"] != null, "message", "Įveskite žinutę.") }.done()
                val images = f.files["message_images"].orEmpty().map { (n, b) -> s.store(n, n, b, "message_images", u) }
                val m = Msg(s.newId(), u, t.id, null, f["message"]!!, null, true, now().toString(), images)
                s.messages += m
                val json = s.msgJson(m, call.base)
                j("data" to json, "message" to json)
            }
        }

        // ---- files, books, the zip of a DAISY book
        get("/api/publications/{id}/download_book") {
            val (name, bytes) = synchronized(s) {
                val p = call.pub()
                access(p, call.uid())
                val book = p.book ?: throw notFound("Leidinys neturi knygos archyvo.")
                "$book.zip" to p.files.first().bytes
            }
            call.response.header(HttpHeaders.ContentDisposition, "attachment; filename=\"$name\"")
            call.respondBytes(bytes, ContentType.parse("application/zip"))
        }
        get("/files/{id}/{name}") {
            val file = synchronized(s) {
                val file = call.int("id")?.let { s.files[it] }?.takeIf { it.fileName == call.parameters["name"] } ?: throw notFound("Failas nerastas.")
                val u = call.userOrNull(call.token() ?: call.request.queryParameters["token"]?.takeUnless { it == "null" })?.let { s.uid(it) }
                when {
                    file.collection == "photo" -> {}
                    file.pub != null -> access(file.pub, u)
                    u == null -> throw unauthorized
                }
                file
            }
            val disposition = if (call.request.queryParameters["inline"] == "1") "inline" else "attachment"
            call.response.header(HttpHeaders.ContentDisposition, "$disposition; filename=\"${file.fileName}\"")
            call.respondBytes(file.bytes, ContentType.parse(file.mime))
        }
        get("/books/{book}/{path...}") {
            val bytes = synchronized(s) {
                val p = s.pubs.values.firstOrNull { it.book != null && it.book == call.parameters["book"] } ?: throw notFound("Knyga nerasta.")
                access(p, call.userOrNull(call.token() ?: call.request.queryParameters["token"])?.let { s.uid(it) })
                p.files.first().bytes
            }
            val path = call.parameters.getAll("path").orEmpty().joinToString("/")
            val entry = ZipInputStream(bytes.inputStream()).use { z ->
                generateSequence { z.nextEntry }.firstOrNull { it.name == path }?.let { z.readBytes() }
            } ?: throw notFound("Failas nerastas.")
            val type = when (path.substringAfterLast('.')) {
                "html" -> ContentType.Text.Html.withParameter("charset", "utf-8")
                "smil" -> ContentType.parse("application/smil+xml")
                else -> ContentType.parse(Files.mime(path))
            }
            call.respondBytes(entry, type)
        }

        // ---- VIISP sign-in: a plain stand-in page that lets a made-up person through
        get("/viisp-mobile") {
            call.respondText("""<!doctype html><html lang="lt"><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
                |<title>VIISP (bandomoji)</title></head><body><h1>Prisijungimas per el. valdžios vartus (bandomasis)</h1>
                |<form action="/viisp-mobile/confirm" method="get">
                |<p><label>Vardas <input name="name" value="Vardenis"></label></p>
                |<p><label>Pavardė <input name="surname" value="Pavardenis"></label></p>
                |<p><label>Asmens kodas <input name="personal_code" value="38501010001"></label></p>
                |<p><button type="submit">Patvirtinti</button> <a href="/viisp-mobile/confirm?cancel=1">Atšaukti</a></p>
                |</form></body></html>""".trimMargin(), ContentType.Text.Html)
        }
        get("/viisp-mobile/confirm") {
            val q = call.request.queryParameters
            val code = q["personal_code"]?.trim()
            val target = if (q["cancel"] != null || code?.matches(Regex("\\d{11}")) != true) "status=failed" else {
                val ticket = UUID.randomUUID().toString()
                synchronized(s) {
                    s.viispTickets[ticket] = j("personal_code" to code, "name" to q["name"]?.trim(), "surname" to q["surname"]?.trim())
                }
                "token=$ticket&status=success"
            }
            call.respondRedirect("${call.base}/viisp-mobile/return?$target")
        }
        get("/viisp-mobile/return") {
            call.respondText("<!doctype html><html><body><p>Grįžkite į programėlę.</p></body></html>", ContentType.Text.Html)
        }
    }
}

/*
 * Checks how the data layer treats server answers. It covers a 401 on the authorized client,
 * validation error bodies, no reachable server, a connection that breaks, a 201 with an empty
 * body, and an error body of another shape. Most tests use the local test server that
 * DataLayerTest starts. Two use serve instead: it opens a raw socket server on loopback, restarts
 * Koin with the API URL pointed at it, and answers each request with text built from its headers.
 * unauthorizedCalls counts how often the callback passed to networkModule runs.
 */
package lt.brisarex.data

import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.general.ValidationResponse
import lt.brisarex.data.model.publication.PublicationsType
import lt.brisarex.data.model.user.Credentials
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.view.model.EvaluationState
import lt.brisarex.view.model.MyPublicationsState
import lt.brisarex.view.model.MyPublicationsViewModel
import lt.brisarex.view.model.PublicationViewModel
import lt.quararo.player.view.model.BookmarkState
import lt.quararo.player.view.model.BookmarkViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import retrofit2.HttpException
import retrofit2.Response

class NetworkRulesTest : DataLayerTest() {

    @Test
    fun a401OnTheAuthorizedClientCallsTheUnauthorizedCallback() {
        // The server rejects this token, so getUserData yields null and the callback must run
        // exactly once.
        get<CredentialsStorage>().setCredentials(Credentials("no-longer-valid"))

        assertNull(io { get<UserRepository>().getUserData() })
        assertEquals(1, unauthorizedCalls)
    }

    @Test
    fun aValidationErrorBodyReachesTheCallersState() {
        signIn()
        val publication = io { get<PublicationRepository>().getPublication(1) }!!
        val viewModel = PublicationViewModel(get(), get(), get())
        val states = viewModel.evaluateState.record()

        // 9 is outside the allowed range, so the server's validation message must arrive unchanged
        // in the Failure state.
        viewModel.evaluatePublication(publication, 9f)
        awaitMain { states.last() !is EvaluationState.Loading }

        assertEquals(EvaluationState.Failure("Įvertinimas turi būti nuo 1 iki 5."), states.last())
        // A call that returns the response reads its error body the same way.
        val refused = io { get<UserRepository>().changePassword("wrong", "Naujas123", "Naujas123") }
        // Field errors are keyed by the request field name.
        assertTrue(refused is ValidationResponse && refused.errors!!.containsKey("current_password"))
        // Neither refusal is a 401, so the unauthorized callback must not have run.
        assertEquals(0, unauthorizedCalls)
    }

    @Test
    fun withoutTheServerTheCallerGetsTheOfflineError() {
        signIn()
        // The API now points at an unresolvable host, so the history request cannot connect.
        restartOffline()
        val viewModel = MyPublicationsViewModel(get())
        val states = viewModel.publicationsState.record()

        viewModel.getPublications(PublicationsType.History)
        awaitMain { states.last() !is MyPublicationsState.Loading }

        assertEquals(ServiceResponse.Failure.ERROR_OFFLINE, (states.last() as MyPublicationsState.Failure).cause)
    }

    /**
     * Points the data layer at a server on this machine that gives each request the answer made
     * from its headers, after reading its body; with no answer the connection breaks.
     */
    private fun serve(answer: (headers: List<String>) -> String?): ServerSocket {
        // Port 0 lets the system pick a free port, with a backlog of 50, on loopback only.
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            // Closing the socket makes accept throw, and runCatching swallows that to end the
            // thread quietly.
            runCatching {
                while (true) server.accept().use { socket ->
                    val reader = socket.getInputStream().bufferedReader()
                    // Reads from the request line up to the blank line that ends the headers, or
                    // until the stream ends.
                    val headers = generateSequence { reader.readLine() }.takeWhile { it.isNotEmpty() }.toList()
                    val length = headers.firstOrNull { it.startsWith("Content-Length:", ignoreCase = true) }
                    // The request body is drained by its Content-Length before answering. Without
                    // that header nothing is read.
                    repeat(length?.substringAfter(':')?.trim()?.toInt() ?: 0) { reader.read() }
                    // With a null answer nothing is written, and use closes the socket, which the
                    // client sees as a broken connection.
                    answer(headers)?.let { socket.getOutputStream().write(it.toByteArray()) }
                }
            }
        }
        stopKoin()
        // Koin is restarted, so the new singletons read this URL.
        System.setProperty("app.urlApi", "http://${server.inetAddress.hostAddress}:${server.localPort}/")
        startDataLayer()
        return server
    }

    @Test
    fun aBrokenConnectionReachesTheCallerAndIsNotSentAgainWithoutTheToken() {
        // The server thread writes this list and the test reads it, so both sides lock on it.
        val tokens = mutableListOf<String?>()
        val server = serve { headers ->
            val token = headers.firstOrNull { it.startsWith("Authorization:", ignoreCase = true) }
            synchronized(tokens) { tokens += token }
            // A signed-in request's connection breaks; one without the token is refused.
            if (token == null) "HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n" else null
        }
        get<CredentialsStorage>().setCredentials(Credentials("valid"))

        // The failure comes back as null rather than an exception.
        assertNull(io { get<UserRepository>().getUserData() })
        server.close()
        // Every request that reached the server carried the token, so no attempt was repeated
        // without it. The callback also stayed silent.
        assertEquals(listOf("Authorization: Bearer valid"), synchronized(tokens) { tokens.distinct() })
        assertEquals(0, unauthorizedCalls)
    }

    @Test
    fun aBookmarkThatTheServerSavesWithoutSendingItBackIsReportedAsAdded() {
        // The server accepts the bookmark with 201 and an empty JSON object instead of returning
        // the saved bookmark.
        val server = serve { "HTTP/1.1 201 Created\r\nContent-Type: application/json\r\nContent-Length: 2\r\n\r\n{}" }
        get<CredentialsStorage>().setCredentials(Credentials("valid"))
        val viewModel = BookmarkViewModel(get())
        val states = viewModel.bookmarkState.record()
        val bookmark = Bookmark(sectorIndex = 2, sectorName = "2 skyrius", time = 90_000)

        viewModel.addBookmark(1, bookmark)
        awaitMain { states.last() !is BookmarkState.Loading }

        server.close()
        // The state must carry the bookmark that was sent.
        assertEquals(BookmarkState.Added(bookmark), states.last())
    }

    @Test
    fun anErrorBodyOfAnotherShapeGivesTheGenericError() {
        // A server with no field errors may send them as an empty list.
        val body = """{"message":"Server Error","errors":[]}""".toResponseBody("application/json".toMediaType())

        // A 500 whose "errors" is a list rather than an object of field errors must give the
        // generic API error.
        val failure = ServiceResponse.Failure(HttpException(Response.error<Any>(500, body)))

        assertEquals(ServiceResponse.Failure.ERROR_API, failure.cause)
    }
}

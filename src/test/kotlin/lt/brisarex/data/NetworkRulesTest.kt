package lt.brisarex.data

import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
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

        viewModel.evaluatePublication(publication, 9f)
        awaitMain { states.last() !is EvaluationState.Loading }

        assertEquals(EvaluationState.Failure("Įvertinimas turi būti nuo 1 iki 5."), states.last())
        // A call that returns the response reads its error body the same way.
        val refused = io { get<UserRepository>().changePassword("wrong", "Naujas123", "Naujas123") }
        assertTrue(refused is ValidationResponse && refused.errors!!.containsKey("current_password"))
        assertEquals(0, unauthorizedCalls)
    }

    @Test
    fun withoutTheServerTheCallerGetsTheOfflineError() {
        signIn()
        restartOffline()
        val viewModel = MyPublicationsViewModel(get())
        val states = viewModel.publicationsState.record()

        viewModel.getPublications(PublicationsType.History)
        awaitMain { states.last() !is MyPublicationsState.Loading }

        assertEquals(ServiceResponse.Failure.ERROR_OFFLINE, (states.last() as MyPublicationsState.Failure).cause)
    }

    @Test
    fun aBrokenConnectionReachesTheCallerAndIsNotSentAgainWithoutTheToken() {
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val tokens = mutableListOf<String?>()
        thread(isDaemon = true) {
            runCatching {
                while (true) server.accept().use { socket ->
                    val reader = socket.getInputStream().bufferedReader()
                    val token = generateSequence { reader.readLine() }.takeWhile { it.isNotEmpty() }
                        .firstOrNull { it.startsWith("Authorization:", ignoreCase = true) }
                    synchronized(tokens) { tokens += token }
                    // A signed-in request's connection breaks; one without the token is refused.
                    if (token == null) socket.getOutputStream().write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n".toByteArray())
                }
            }
        }
        stopKoin()
        System.setProperty("app.urlApi", "http://${server.inetAddress.hostAddress}:${server.localPort}/")
        startDataLayer()
        get<CredentialsStorage>().setCredentials(Credentials("valid"))

        assertNull(io { get<UserRepository>().getUserData() })
        server.close()
        assertEquals(listOf("Authorization: Bearer valid"), synchronized(tokens) { tokens.distinct() })
        assertEquals(0, unauthorizedCalls)
    }

    @Test
    fun anErrorBodyOfAnotherShapeGivesTheGenericError() {
        // A server with no field errors may send them as an empty list.
        val body = """{"message":"Server Error","errors":[]}""".toResponseBody("application/json".toMediaType())

        val failure = ServiceResponse.Failure(HttpException(Response.error<Any>(500, body)))

        assertEquals(ServiceResponse.Failure.ERROR_API, failure.cause)
    }
}

package lt.brisarex.data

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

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
}

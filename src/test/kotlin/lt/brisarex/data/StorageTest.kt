package lt.brisarex.data

import lt.brisarex.data.model.publication.PublicationsFilter
import lt.brisarex.data.repository.authorization.AuthorizationRepository
import lt.brisarex.data.repository.publication.MyPublicationRepository
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.view.model.UserState
import lt.brisarex.view.model.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StorageTest : DataLayerTest() {

    @Test
    fun aPublicationIsCachedWholeAndServedFromTheCacheOffline() {
        signIn()
        io { get<PublicationRepository>().toggleFavorite(1, true) }
        // The favourites list puts its publications in the cache, which opening one then fills.
        val favorites = io { get<MyPublicationRepository>().getFavoritesPublications(1, 50, PublicationsFilter(favorite = 1)) }!!
        assertEquals(listOf(1, 2), favorites.data.map { it.id }.sortedBy { it })
        val online = io { get<PublicationRepository>().getPublication(1) }!!
        // The server's names reach the model, @field:Json ones (authors, the wrapper's photo) too.
        assertNotNull(online.photo?.thumbUrl)
        assertTrue(online.authors!!.all { it.dateOfDeath != null })

        restartOffline()

        // The cache stores an empty list as NULL.
        assertEquals(online.copy(licenses = online.licenses?.ifEmpty { null }), io { get<PublicationRepository>().getPublication(1) })
        // The lite search looks for the text in the same cache.
        val found = io { get<MyPublicationRepository>().getPublications(online.title!!.take(4)) }!!
        assertEquals(listOf(1), found.data.map { it.id })
    }

    @Test
    fun theSignedInUserIsStoredAndLoadedOfflineByToken() {
        // As the sign-in screen keeps the user it gets.
        val login = (io { get<AuthorizationRepository>().loginWithCredentials("jonas@example.test", "Slaptazodis1") } as ServiceResponse.Success).result
        io { get<UserRepository>().setUser(login.user!!, login.token!!) }

        restartOffline()
        val viewModel = UserViewModel(get())
        val states = viewModel.userState.record()
        viewModel.getUser(login.token!!)
        awaitMain { states.last() !is UserState.Loading }

        val loaded = (states.last() as UserState.Success).user
        // The cache stores an empty list as NULL.
        assertEquals(login.user!!.copy(token = login.token, documentsOfDisability = login.user!!.documentsOfDisability?.ifEmpty { null }), loaded)
        assertNotNull(loaded.userLibrary?.name)
    }
}

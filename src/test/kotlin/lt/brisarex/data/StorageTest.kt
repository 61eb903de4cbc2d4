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
        val favorites = io { get<MyPublicationRepository>().getFavoritesPublications(1, 50, PublicationsFilter(favorite = 1)) }!!
        val id = favorites.data.first().requireId()
        val online = io { get<PublicationRepository>().getPublication(id) }!!
        // The server's names reach the model, @field:Json ones (authors, the wrapper's photo) too.
        assertNotNull(online.photo?.thumbUrl)
        assertTrue(online.authors!!.all { it.surname != null && it.hasFollowed != null })

        restartOffline()

        assertEquals(online, io { get<PublicationRepository>().getPublication(id) })
        // The lite search looks in the same cache, by title words and authors.
        val found = io { get<MyPublicationRepository>().getPublications(online.title!!.take(4)) }!!
        assertEquals(listOf(id), found.data.map { it.id })
    }

    @Test
    fun theSignedInUserIsStoredAndLoadedOfflineByToken() {
        val login = io { get<AuthorizationRepository>().loginWithCredentials("jonas@example.test", "Slaptazodis1") }
        val user = (login as ServiceResponse.Success).result.user!!
        get<UserRepository>().let { repository -> io { repository.setUser(user, login.result.token!!) } }

        restartOffline()
        val viewModel = UserViewModel(get())
        val states = viewModel.userState.record()
        viewModel.getUser(login.result.token!!)
        awaitMain { states.last() !is UserState.Loading }

        val loaded = (states.last() as UserState.Success).user
        assertEquals(user.copy(token = login.result.token), loaded)
        assertNotNull(loaded.userLibrary?.name)
    }
}

package lt.lanvotro

import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lt.brisarex.data.repository.publication.MyPublicationRepository
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.storage.download.DownloadManager
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.media.player.MediaPlayer
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.state.CredentialsStateManagerInterface
import lt.quararo.authorization.provider.AuthorizationProviderInterface

import org.koin.core.component.KoinComponent

class CredentialsStateManager(
    val credentialsStorage: CredentialsStorage,
    private val myPublicationRepository: MyPublicationRepository,
    private val usersRepository: UserRepository,
    private val downloadManager: DownloadManager,
    private val moduleNavigator: ModuleNavigatorInterface,
    private val mediaPlayer: MediaPlayer,
    private val facebookAuthorizationProvider: AuthorizationProviderInterface,
    private val googleAuthorizationProvider: AuthorizationProviderInterface
) : CredentialsStateManagerInterface, KoinComponent {
    override fun onLaunch(appCompatActivity: AppCompatActivity) {
        if (hasCredentials()) {
            // A stored non-empty token takes priority over the anonymous flag, which is reset
            // here.
            credentialsStorage.setIsAnon(false)
            return
        }
        // Without a token, an anonymous user may continue; everyone else is sent to authorization.
        if (credentialsStorage.getIsAnon()) {
            return
        }
        moduleNavigator.navigateToAuthorization(appCompatActivity)
    }

    private fun hasCredentials(): Boolean {
        // Null credentials, a null token and an empty token all count as signed out.
        return !credentialsStorage.getCredentials()?.token.isNullOrEmpty()
    }

    override fun onLogout() {
        // Anonymous users have no session, so nothing is torn down.
        if (credentialsStorage.getIsAnon()) {
            Log.d("CredentialsStateManager", "onLogout skipped, because user is anon")
            return
        }
        try {
            // The player is stopped on the main thread, while the cleanup below runs on IO in its
            // own coroutine, so the two are not ordered.
            GlobalScope.launch(Dispatchers.Main) {
                if (mediaPlayer.player.isPlaying) {
                    mediaPlayer.player.stop()
                    mediaPlayer.publication = null
                }
            }
        } catch (err: Exception) {
            Log.e(this.javaClass.simpleName, err.message.toString())
        }
        GlobalScope.launch(Dispatchers.IO) {
            myPublicationRepository.clear()
            facebookAuthorizationProvider.logout()
            googleAuthorizationProvider.logout()
            downloadManager.clear()
            credentialsStorage.clear()
            credentialsStorage.setIsAnon(false)
            // Navigation happens only in this callback, so the initial screen opens after user
            // data has been cleared.
            usersRepository.clear {
                moduleNavigator.navigateToInitial()
            }
        }
    }
}

/*
 * Holds the splash screen until the app knows which screen to show, after applying the stored font
 * scale, the theme and the music volume stream. If a saved token exists, the user is loaded
 * through the view model, and the main view is inflated on success or logout is triggered on
 * failure. Without a token, the main view is inflated at once and authorization is opened unless
 * the user is anonymous.
 */
package lt.ui.activity

import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.coroutineScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import lt.Config
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.state.CredentialsStateManagerInterface
import lt.brisarex.theme.ThemeProvider
import lt.brisarex.ui.dialog.AlertDialogFactory
import lt.brisarex.view.model.UserState
import lt.brisarex.view.model.UserViewModel
import lt.solrovan.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityMainBinding

    private val moduleNavigator by inject<ModuleNavigatorInterface> { parametersOf(this) }
    /**
     * Both are resolved lazily on first use, and the navigator is built with this activity.
     */
    private val credentialsStateManager by inject<CredentialsStateManagerInterface> { parametersOf(moduleNavigator) }
    private val accessibilitySettingsStorage by inject<AccessibilitySettingsStorage>()
    private val themeProvider: ThemeProvider by inject()
    private val credentialsStorage by inject<CredentialsStorage>()
    private val alertDialogFactory by inject<AlertDialogFactory>()
    private val userViewModel by viewModel<UserViewModel>()

    /**
     * The splash polls this flag and stays visible while it is true; only initMainView clears it
     * here.
     */
    var setKeepOnScreenCondition: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        // The lambda reads the field on every check, so a later change dismisses the splash.
        splashScreen.setKeepOnScreenCondition { setKeepOnScreenCondition }

        super<AppCompatActivity>.onCreate(savedInstanceState)

        // The stored size is relative to Config.fontSize, so a stored value equal to it gives a
        // scale of 1.
        val fontScale = accessibilitySettingsStorage.getFontSize() / Config.fontSize

        val configuration = resources.configuration
        configuration.fontScale = fontScale

        // This runs before setTheme and inflation, so views created later use the new scale.
        resources.updateConfiguration(configuration, resources.displayMetrics)

        setTheme(themeProvider.getThemeId())
        volumeControlStream = AudioManager.STREAM_MUSIC

        val userToken = credentialsStorage.getCredentials()?.token

        userToken?.let {
            credentialsStateManager.onLaunch(this)
            userViewModel.userState.observe(this) { state ->
                when (state) {
                    is UserState.Success -> {
                        initMainView()

                        // A non-null message sends the user on to the registration-complete
                        // screen.
                        state.message?.let {
                            moduleNavigator.navigateToRegisterComplete(appCompatActivity = this, user = state.user)
                        }
                    }
                    is UserState.Failure -> {
                        credentialsStateManager.onLogout()
                    }
                    // While the user loads, the splash stays.
                    is UserState.Loading -> Unit
                }
            }

            userViewModel.getUser(userToken)
        } ?: run {
            initMainView()

            // Opens authorization when there is no token and the user is not anonymous.
            if (!credentialsStorage.getIsAnon()) {
                moduleNavigator.navigateToAuthorization(appCompatActivity = this)
            }
        }
    }

    private fun initMainView() {
        setKeepOnScreenCondition = false

        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        lifecycle.coroutineScope
    }

}

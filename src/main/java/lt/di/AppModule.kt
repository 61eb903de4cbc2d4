/*
 * Koin module that wires the app's dependencies. Configuration, the module navigator and the
 * credentials state manager are singles, built lazily and then shared. Screen navigators are
 * factories: each caller passes a NavController and gets a new instance. The credentials manager
 * pulls together storage, repositories, the download manager, the module navigator and
 * qualifier-selected players and authorization providers.
 */
package lt.di

import androidx.navigation.NavController
import lt.Config
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.state.CredentialsStateManagerInterface
import lt.quararo.authorization.navigator.AuthorizationNavigatorInterface
import lt.quararo.authorization.provider.AuthorizationProviderInterface
import lt.quararo.more.navigator.MoreNavigatorInterface
import lt.quararo.mypublications.navigator.MyPublicationsNavigatorInterface
import lt.quararo.player.navigator.PlayerNavigatorInterface
import lt.quararo.publications.navigator.PublicationsNavigatorInterface
import lt.syritro.AuthorizationNavigator
import lt.syritro.ModuleNavigator
import lt.syritro.MoreNavigator
import lt.syritro.MyPublicationsNavigator
import lt.syritro.PlayerNavigator
import lt.syritro.PublicationsNavigator
import lt.evsarix.FacebookAuthorizationProvider
import lt.evsarix.GoogleAuthorizationProvider
import lt.lanvotro.CredentialsStateManager
import lt.view.model.BottomNavigationViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * With createdAtStart = false, no single is built when Koin starts; a missing dependency only
 * fails at its first resolution.
 */
val appModule = module(createdAtStart = false) {
    // The same Config value is handed out on every resolution of ConfigInterface.
    single<ConfigInterface> {
        Config
    }
    single<ModuleNavigatorInterface> {
        // The config argument resolves to the ConfigInterface single declared just above.
        ModuleNavigator(
            context = get(),
            config = get()
        )
    }
    // Callers must supply the NavController through parametersOf; if it is absent, resolution
    // throws rather than building a navigator.
    factory<AuthorizationNavigatorInterface> { (navController: NavController) ->
        AuthorizationNavigator(navController)
    }
    // Like the authorization navigator, each resolution yields a fresh instance bound to the
    // passed controller.
    factory<MoreNavigatorInterface> { (navController: NavController) ->
        MoreNavigator(navController)
    }
    factory<MyPublicationsNavigatorInterface> { (navController: NavController) ->
        MyPublicationsNavigator(navController)
    }
    factory<PlayerNavigatorInterface> { (navController: NavController) ->
        PlayerNavigator(navController)
    }
    factory<PublicationsNavigatorInterface> { (navController: NavController) ->
        PublicationsNavigator(navController)
    }
    // Being a single, this is built on first resolution with the ModuleNavigatorInterface single,
    // whoever resolves it first (App's unauthorized callback passes no parameters); parameters that
    // callers pass are ignored.
    single<CredentialsStateManagerInterface> {
        // Qualified gets must use exactly these names to pick the right definitions; the providers
        // are factories, so the manager holds its own instances.
        CredentialsStateManager(
            credentialsStorage = get(),
            myPublicationRepository = get(),
            usersRepository = get(),
            downloadManager = get(),
            moduleNavigator = get(),
            mediaPlayer = get(named("media_player")),
            facebookAuthorizationProvider = get(named("facebook_authorization_provider")),
            googleAuthorizationProvider = get(named("google_authorization_provider"))
        )
    }
    // Both providers share one interface, so an unqualified request for
    // AuthorizationProviderInterface matches neither definition.
    factory<AuthorizationProviderInterface>(named("facebook_authorization_provider")) {
        FacebookAuthorizationProvider(
            context = get()
        )
    }
    factory<AuthorizationProviderInterface>(named("google_authorization_provider")) {
        GoogleAuthorizationProvider(
            context = get()
        )
    }
    // As a factory, this hands each caller a new view model with no shared state.
    factory<BottomNavigationViewModel> {
        BottomNavigationViewModel()
    }
}

/*
 * Builds the "more" menu screen and routes taps on its rows to other screens. The list holds a
 * header, option rows, one logout Button row (two for anonymous users) and a version footer.
 * getViewItems fixes the row order. getBindableView creates the Button and Footer views and leaves
 * every other view type to the base class. onTouchCallback maps an option's titleId either to a
 * navigator call or to a nav-graph action. After the view is created, observe requests the user by
 * stored token and passes a successful result to the logout row kept in logoutView.
 */
package lt.quararo.more.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import lt.brisarex.BuildConfig
import lt.brisarex.R
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.state.CredentialsStateManagerInterface
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.fragment.OptionsUniFragment
import lt.brisarex.ui.view.BindableFooterView
import lt.brisarex.ui.view.BindableView
import lt.brisarex.view.model.UserState
import lt.brisarex.view.model.UserViewModel
import lt.quararo.more.navigator.MoreNavigatorInterface
import lt.quararo.more.ui.view.LogoutView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MoreFragment : OptionsUniFragment() {
    private val config: ConfigInterface by inject()
    private val userViewModel by viewModel<UserViewModel>()

    private val moduleNavigator: ModuleNavigatorInterface by inject()
    private val credentialsStorage: CredentialsStorage by inject()
    /**
     * Resolved lazily on the first logout tap, with moduleNavigator passed as the Koin parameter,
     * so moduleNavigator gets injected first.
     */
    private val credentialsStateManager: CredentialsStateManagerInterface by inject { parametersOf(moduleNavigator) }

    /**
     * Lazy, so findNavController() runs only on the first navigator call, and the fragment must be
     * inside a nav host by then.
     */
    private val moreNavigator: MoreNavigatorInterface by inject { parametersOf(findNavController()) }

    /**
     * Holds only the most recently created LogoutView, so with two Button rows only the later one
     * receives setUser; it is null until a Button row is created.
     */
    private var logoutView: LogoutView? = null

    override fun getBindableView(parent: ViewGroup, viewType: Int): BindableView<Option> = when (viewType) {
        // For example, versionName 1.2 and versionCode 12 give the title "1.2 (12)". The
        // description is null when the repository has no loaded user.
        BindableViewType.Footer.value -> BindableFooterView<Option>(requireContext())
            .setTitle("${config.versionName} (${config.versionCode})")
            .setDescription(userViewModel.userRepository.getLoadedUser()?.identityName)

        // Every Button row in the list gets this logout action and label; the version is in the footer.
        BindableViewType.Button.value -> LogoutView(requireContext()).setIsVersionVisible(false).onTouchCallback {
            // Logout is delegated to the credentials state manager, and the announcement then
            // reports success to screen-reader users.
            credentialsStateManager.onLogout()
            requireView().announceForAccessibility(getString(R.string.more_logout_announce_success))
        }.also { logoutView = it }

        else -> super.getBindableView(parent, viewType)
    }


    /**
     * This order is the on-screen order, and Footer must stay last for the insertion below. For
     * example, with nine items an anonymous user gets the extra Button at index 8, and the footer
     * moves to index 9.
     */
    override fun getViewItems(): MutableList<BindableUniViewAdapter.ViewType<Option>> = mutableListOf<BindableUniViewAdapter.ViewType<Option>>(
        BindableUniViewAdapter.ViewType(viewType = BindableViewType.Header),
        BindableUniViewAdapter.ViewType(data = Option(iconId = R.drawable.ic_cog, titleId = R.string.more_accessibility_settings)),
        BindableUniViewAdapter.ViewType(data = Option(iconId = R.drawable.ic_phone, titleId = R.string.more_contacts)),
        BindableUniViewAdapter.ViewType(data = Option(iconId = R.drawable.ic_list, titleId = R.string.more_rules)),
        BindableUniViewAdapter.ViewType(data = Option(iconId = R.drawable.ic_question, titleId = R.string.more_help)),
        BindableUniViewAdapter.ViewType(data = Option(iconId = R.drawable.ic_facebook, titleId = R.string.more_social)),
        BindableUniViewAdapter.ViewType(data = Option(iconId = R.drawable.ic_elvis, titleId = R.string.more_about)),
        BindableUniViewAdapter.ViewType(viewType = BindableViewType.Button),
        BindableUniViewAdapter.ViewType(viewType = BindableViewType.Footer),
    ).apply {
        // Anonymous users get an extra button right before the footer
        if (credentialsStorage.getIsAnon()) add(size - 1, BindableUniViewAdapter.ViewType(viewType = BindableViewType.Button))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // Lite builds hide the profile entry in the toolbar.
            toolbarView.setIsProfileVisible(!BuildConfig.IS_LITE)
        }
        // Runs after super.onViewCreated, so viewLifecycleOwner is available for the observer.
        observe()
    }

    override fun getHeaderTitle(): String = getString(R.string.more)

    override fun onTouchCallback(option: Option) {
        // Matching is by string resource id, so a row whose titleId is not listed here does
        // nothing. Accessibility settings, contacts and rules go through moreNavigator, and the
        // rest use nav-graph actions.
        when (option.titleId) {
            R.string.more_accessibility_settings -> moreNavigator.navigateToAccessibilitySettings()
            R.string.more_help -> findNavController().navigate(MoreFragmentDirections.actionMoreFragmentToMoreHelpFragment())
            R.string.more_contacts -> moreNavigator.navigateToContacts()
            // The about row reuses the generic content screen and picks its content with
            // contentType "about".
            R.string.more_about -> findNavController().navigate(MoreFragmentDirections.actionMoreFragmentToMoreContentFragment(contentType = "about"))
            R.string.more_social -> findNavController().navigate(MoreFragmentDirections.actionMoreFragmentToMoreSocialFragment())
            R.string.more_rules -> moreNavigator.navigateToRules()
        }
    }

    /**
     * With no stored credentials or no token, no user request is made and the logout row never
     * receives setUser.
     */
    private fun observe() {
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed;
        // every state other than Success is ignored.
        userViewModel.userState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UserState.Success -> logoutView?.setUser(state.user)
                else -> {}
            }
        }
        // The logout row shows the signed-in user (the repository's loaded user, when there is one).
        credentialsStorage.getCredentials()?.token?.let { userViewModel.getUser(it) }
    }
}

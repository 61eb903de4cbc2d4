package lt.quararo.profile.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import lt.brisarex.R
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.extension.showMessage
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.state.CredentialsStateManagerInterface
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.fragment.OptionsUniFragment
import lt.brisarex.ui.view.BindableView
import lt.brisarex.ui.view.ButtonViewPink
import lt.quararo.profile.view.model.MessagesViewModel
import lt.quararo.profile.view.model.ThreadsState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileFragment : OptionsUniFragment() {
    private val moduleNavigator: ModuleNavigatorInterface by inject()
    private val credentialsStateManager: CredentialsStateManagerInterface by inject { parametersOf(moduleNavigator) }
    private val credentialsStorage: CredentialsStorage by inject()

    private val messagesViewModel: MessagesViewModel by viewModel()
    private var unreadMessagesCount = 0

    override fun getBindableView(parent: ViewGroup, viewType: Int): BindableView<Option> = when (viewType) {
        BindableViewType.Button.value -> ButtonViewPink<Option>(parent.context).apply {
            viewBinding.btn.text = getString(R.string.more_logout)
            viewBinding.btn.setOnClickListener {
                credentialsStateManager.onLogout()
                requireView().announceForAccessibility(getString(R.string.more_logout_announce_success))
            }
        }

        else -> super.getBindableView(parent, viewType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbarView.apply {
            setIsProfileVisible(false)
            setIsBackVisible(true)
        }

        observe()
        messagesViewModel.getThreads()
    }

    override fun getViewItems(): MutableList<BindableUniViewAdapter.ViewType<Option>> {
        return mutableListOf<BindableUniViewAdapter.ViewType<Option>>(
            BindableUniViewAdapter.ViewType(viewType = BindableViewType.Header),
            BindableUniViewAdapter.ViewType(Option(titleId = R.string.profile_messages, iconId = R.drawable.ic_message, count = unreadMessagesCount.takeIf { it > 0 }?.toString())),

            BindableUniViewAdapter.ViewType(Option(titleId = R.string.profile_data_view, iconId = R.drawable.ic_eye)),
            BindableUniViewAdapter.ViewType(Option(titleId = R.string.profile_data_edit, iconId = R.drawable.ic_pencil)),
            BindableUniViewAdapter.ViewType(Option(titleId = R.string.profile_newsletters, iconId = R.drawable.ic_envelope)),
            BindableUniViewAdapter.ViewType(Option(titleId = R.string.profile_my_year, iconId = R.drawable.ic_trophy)),

            BindableUniViewAdapter.ViewType(viewType = BindableViewType.Button),
        ).apply {
            // Password change is only offered for credential-based logins
            if (credentialsStorage.getCredentials()?.isByCredentials == true) {
                add(4, BindableUniViewAdapter.ViewType(Option(titleId = R.string.profile_password_edit, iconId = R.drawable.ic_lock)))
            }
        }
    }

    override fun onTouchCallback(option: Option) {
        when (option.titleId!!) {
            R.string.profile_messages -> findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToMessagesFragment())
            R.string.profile_password_edit -> findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToChangePasswordFragment())
            R.string.profile_data_view -> findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToProfileViewFragment())
            R.string.profile_data_edit -> findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToProfileEditFragment())
            R.string.profile_newsletters -> findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToNewslettersFragment())
            R.string.profile_my_year -> findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToMyYearFragment())

            else -> showMessage(getString(option.titleId!!))
        }
        super.onTouchCallback(option)
    }

    override fun getHeaderTitle() = getString(R.string.profile_title)

    private fun observe() {
        messagesViewModel.threadsState.observe(viewLifecycleOwner) {
            viewBinding.swipeToRefreshLayout.isRefreshing = false

            when (it) {
                is ThreadsState.Loading -> viewBinding.swipeToRefreshLayout.isRefreshing = true
                is ThreadsState.Failure -> {}

                is ThreadsState.Success -> {
                    unreadMessagesCount = it.threads.filter { it.read == false }.size
                    itemsAdapter.setItems(getViewItems())
                }
                else -> {}
            }
        }
    }
}

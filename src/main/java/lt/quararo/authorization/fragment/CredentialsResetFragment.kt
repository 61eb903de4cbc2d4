/*
 * Requests a credentials reset for an entered email and reflects the request's progress on the
 * reset button. A tap validates the email and hands it to AuthorizationViewModel, whose
 * resetRequestState updates drive the screen. Loading shows a spinner icon, Failure shows the
 * message and restores the button, and Success shows a dialog whose callback leaves the screen.
 */
package lt.quararo.authorization.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.drawable.factory.IndeterminateDrawableFactory
import lt.brisarex.extension.showMessage
import lt.brisarex.ui.dialog.AlertDialogFactory
import lt.quararo.authorization.R
import lt.quararo.authorization.databinding.FragmentCredentialsResetBinding
import lt.quararo.authorization.view.model.AuthorizationViewModel
import lt.quararo.authorization.view.model.ResetRequestState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CredentialsResetFragment : Fragment(R.layout.fragment_credentials_reset) {

    private val viewBinding by viewBinding(FragmentCredentialsResetBinding::bind)
    private val authorizationViewModel by viewModel<AuthorizationViewModel>()
    private val dialogFactory: AlertDialogFactory by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.buttonReset.setOnClickListener {
            doResetAction()
        }
        observe()
    }

    private fun doResetAction() {
        val email = viewBinding.textInputEmail.text

        // Only emptiness is checked here; any non-empty text goes on to the view model.
        if (email.isEmpty()) {
            showMessage(getString(lt.brisarex.R.string.authorization_invalid_credentials))

            return
        }

        // Disabled before the request starts so repeated taps cannot send duplicate requests while
        // waiting for the first state.
        viewBinding.buttonReset.isEnabled = false

        authorizationViewModel.requestCredentialsReset(email)
    }

    private fun observe() {
        // Tied to the view lifecycle so updates never touch a destroyed binding.
        authorizationViewModel.resetRequestState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResetRequestState.Loading -> {
                    viewBinding.buttonReset.isEnabled = false
                    viewBinding.buttonReset.icon = IndeterminateDrawableFactory.create(requireContext())
                }
                is ResetRequestState.Failure -> {
                    showMessage(state.message)

                    // Clearing the icon removes the spinner set by Loading.
                    viewBinding.buttonReset.icon = null
                    viewBinding.buttonReset.isEnabled = true
                }
                is ResetRequestState.Success -> {
                    // The button stays disabled here; leaving the screen goes through the callback
                    // passed to notify.
                    dialogFactory.notify(requireContext(), state.message) {
                        findNavController().popBackStack()
                    }.show()
                }
                else ->
                    viewBinding.buttonReset.isEnabled = true
            }
        }
    }
}

/*
 * Lets a user sign in with an email and a password. When the view is created, the fragment wires
 * the input listeners and starts observing the view model. On submit it checks that neither field
 * is empty, disables the login button and passes the credentials to the view model. It then reacts
 * to each state the view model publishes. Loading puts a progress drawable on the button, and
 * Success announces the result and leaves through the module navigator. Failure restores the
 * button and shows the cause.
 */
package lt.quararo.authorization.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.drawable.factory.IndeterminateDrawableFactory
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.typeface.TypefaceResolver
import lt.quararo.authorization.R
import lt.quararo.authorization.databinding.FragmentAuthorizationWithCredentialsBinding
import lt.quararo.authorization.view.model.AuthorizationState
import lt.quararo.authorization.view.model.AuthorizationViewModel
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthorizationWithCredentialsFragment : Fragment(R.layout.fragment_authorization_with_credentials) {
    private val viewBinding by viewBinding(FragmentAuthorizationWithCredentialsBinding::bind)

    private val typefaceResolver: TypefaceResolver by inject()
    private val moduleNavigator: ModuleNavigatorInterface by inject()
    private val authorizationViewModel: AuthorizationViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listen()
        observe()
    }

    private fun listen() = with(viewBinding) {

        // The toolbar back action goes through the module navigator to the authorization screen,
        // not through this fragment's nav controller.
        toolbarView.onTouchBackCallback(onTouchCallback = {
            moduleNavigator.navigateToAuthorization(
                appCompatActivity = requireActivity() as AppCompatActivity,
            )
        })

        authorizationWithEmailTitle.setTypeface(typefaceResolver)

        buttonLogin.setOnClickListener { doLogin() }
        buttonLogin.setTypeface(typefaceResolver)

        buttonReset.setOnClickListener {
            val action =
                AuthorizationWithCredentialsFragmentDirections.actionAuthorizationWithCredentialsToCredentialsResetFragment()
            findNavController().navigate(action)
        }

        // Pressing enter in the password field submits the form the same way the login button
        // does.
        textInputPassword.onEnter = {
            doLogin()
            false
        }
    }

    private fun doLogin(): Unit = with(viewBinding) {
        val email = textInputEmail.text
        val password = textInputPassword.text

        // With email "a@b" and an empty password, the user sees the invalid-credentials message
        // and the view model is never called. The button stays enabled.
        if (password.isEmpty() || email.isEmpty()) {
            showMessage(getString(lt.brisarex.R.string.authorization_invalid_credentials))
            return
        }

        // The button is disabled before the request so that repeated taps cannot send duplicate
        // logins. Only a Failure state re-enables it, and Success leaves it disabled.
        buttonLogin.isEnabled = false

        authorizationViewModel.loginWithCredentials(
            email = email,
            password = password,
        )
    }

    private fun observe() = with(authorizationViewModel) {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and binds
        // again to the next view.
        authorizationState.observe(viewLifecycleOwner) { state ->
            when (state) {

                is AuthorizationState.Loading -> {
                    viewBinding.buttonLogin.icon = IndeterminateDrawableFactory.create(requireContext())
                }

                is AuthorizationState.Success -> {
                    requireView().announceForAccessibility(getString(lt.brisarex.R.string.login_announce_success))

                    moduleNavigator.navigateAfterAuthorization(
                        appCompatActivity = requireActivity() as AppCompatActivity,
                    )
                }

                is AuthorizationState.Failure -> {
                    // Clearing the icon removes the progress drawable that Loading put on the
                    // button.
                    viewBinding.buttonLogin.icon = null
                    viewBinding.buttonLogin.isEnabled = true

                    showMessage(
                        message = state.cause,
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }
    }
}

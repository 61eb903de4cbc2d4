/*
 * Registration step 1. The register button sends the five inputs to
 * RegistrationViewModel.register, each read through getNotBlankTextOrNull. observe connects the
 * shared state handling of RegisterFormFragment, which keeps the button busy while loading and
 * maps each server error key to its input. On success it passes the view model's loaded user to
 * the module navigator's register-complete screen.
 */
package lt.quararo.authorization.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.extension.setTypeface
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.typeface.TypefaceResolver
import lt.quararo.authorization.R
import lt.quararo.authorization.databinding.FragmentRegisterFormStep1Binding
import lt.quararo.authorization.view.model.RegistrationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registration, step 1: the basic info that makes the account and signs it in; then the
 * registration goes on to its completion.
 */
class RegisterFormStep1Fragment : RegisterFormFragment(R.layout.fragment_register_form_step1) {
    private val viewBinding by viewBinding(FragmentRegisterFormStep1Binding::bind)
    private val typefaceResolver by inject<TypefaceResolver>()
    private val moduleNavigator by inject<ModuleNavigatorInterface>()
    /**
     * The view model is obtained through Koin, and the click handler and the observer share this
     * one instance.
     */
    private val registrationViewModel by viewModel<RegistrationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            formTitle.setTypeface(typefaceResolver)
            buttonRegister.setTypeface(typefaceResolver)
            buttonRegister.setOnClickListener {
                registrationViewModel.register(
                    firstName = textInputFirstname.getNotBlankTextOrNull(),
                    lastName = textInputLastname.getNotBlankTextOrNull(),
                    email = textInputEmail.getNotBlankTextOrNull(),
                    password = textInputPassword.getNotBlankTextOrNull(),
                    passwordConfirmation = textInputPasswordRepeat.getNotBlankTextOrNull(),
                )
            }
        }
        // This is called after the click handler is set, and inside onViewCreated, because the
        // observer is tied to viewLifecycleOwner, which exists only once the view does.
        observe()
    }

    private fun observe() = with(viewBinding) {
        // Server keys map to inputs, and any other key gives null, so its errors are skipped. For
        // example, "password_confirmation" with the messages "a" and "b" calls setError("a, b") on
        // textInputPasswordRepeat.
        observeRegisterState(registrationViewModel, buttonRegister, errorTarget = { key ->
            when (key) {
                "name" -> textInputFirstname
                "surname" -> textInputLastname
                "email" -> textInputEmail
                "password" -> textInputPassword
                "password_confirmation" -> textInputPasswordRepeat
                else -> null
            }?.let { it::setError }
        }) {
            // The user is read from the view model when success arrives, not when the button is
            // clicked.
            moduleNavigator.navigateToRegisterComplete(
                appCompatActivity = requireActivity() as AppCompatActivity,
                user = registrationViewModel.getLoadedUser(),
            )
        }
    }
}

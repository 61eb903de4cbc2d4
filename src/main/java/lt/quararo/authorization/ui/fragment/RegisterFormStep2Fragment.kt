/*
 * Fills step 2 of registration from the loaded user and sends the entered values to
 * RegistrationViewModel.completeRegistration when the button is clicked. onViewCreated first
 * styles and fills the views, then calls observe. observe gives observeRegisterState three things:
 * the register button, a lookup from an error key to the setter of the matching input, and a block
 * that moves to step 3.
 */
package lt.quararo.authorization.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.input.SelectInput
import lt.quararo.authorization.R
import lt.quararo.authorization.databinding.FragmentRegisterFormStep2Binding
import lt.quararo.authorization.view.model.RegistrationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registration, step 2 (deep link register_step2): the personal code, contacts, country, address
 * and documents of the signed-in user; then step 3.
 */
class RegisterFormStep2Fragment : RegisterFormFragment(R.layout.fragment_register_form_step2) {
    private val viewBinding by viewBinding(FragmentRegisterFormStep2Binding::bind)
    private val typefaceResolver by inject<TypefaceResolver>()
    private val registrationViewModel by viewModel<RegistrationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            formTitle.setTypeface(typefaceResolver)
            buttonRegister.setTypeface(typefaceResolver)
            // Each option takes the entry's country as its id and its displayCountry as its label.
            // The options are set before setValueById below, which picks an option by that id, so
            // user.country must be in the same form as those ids.
            selectInputCountry.options = registrationViewModel.userRepository.countries.map {
                SelectInput.Option(it.country, it.displayCountry)
            }
            // The labelled this is the fragment; a bare this inside with(viewBinding) would be the
            // binding.
            fileInputDoc.initPicker(this@RegisterFormStep2Fragment)
            // The fields are prefilled only when getLoadedUser returns a user. A null personal
            // code, e-mail, phone or address is shown as empty text.
            registrationViewModel.getLoadedUser()?.let { user ->
                textInputCode.text = user.personalCode.orEmpty()
                textInputEmail.text = user.email.orEmpty()
                textInputPhone.text = user.phone.orEmpty()
                selectInputCountry.setValueById(user.country)
                textInputAddress.text = user.address.orEmpty()
            }
            buttonRegister.setOnClickListener {
                // Text inputs pass through getNotBlankTextOrNull, while country and documents are
                // sent as the select and file inputs hold them.
                registrationViewModel.completeRegistration(
                    personalCode = textInputCode.getNotBlankTextOrNull(),
                    email = textInputEmail.getNotBlankTextOrNull(),
                    phone = textInputPhone.getNotBlankTextOrNull(),
                    country = selectInputCountry.stringValue,
                    address = textInputAddress.getNotBlankTextOrNull(),
                    documents = fileInputDoc.value,
                )
            }
        }
        observe()
    }

    private fun observe() = with(viewBinding) {
        // Each key resolves to the bound setError of the matching input; for example, "email"
        // gives textInputEmail::setError. A key not listed yields null from the when, and ?.let
        // keeps it null.
        observeRegisterState(registrationViewModel, buttonRegister, errorTarget = { key ->
            when (key) {
                "personal_code" -> textInputCode
                "email" -> textInputEmail
                "phone" -> textInputPhone
                "country" -> selectInputCountry
                "address" -> textInputAddress
                "document" -> fileInputDoc
                else -> null
            }?.let { it::setError }
        }) {
            // Navigation is by destination id, so registerFormStep3Fragment must be reachable from
            // the current destination in the graph.
            findNavController().navigate(R.id.registerFormStep3Fragment)
        }
    }
}

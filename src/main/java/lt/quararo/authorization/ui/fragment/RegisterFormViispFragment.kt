/*
 * Shows the personal code, first name and surname of the loaded user, and moves to step 3 when the
 * button is clicked. Unlike the other steps, it extends FormFragment and sets up no state observer
 * or error mapping.
 */
package lt.quararo.authorization.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.fragment.FormFragment
import lt.quararo.authorization.R
import lt.quararo.authorization.databinding.FragmentRegisterFormViispBinding
import lt.quararo.authorization.view.model.RegistrationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registration through VIISP (deep link register_viisp): the personal code and names that VIISP
 * gave, for the user to confirm; then step 3.
 */
class RegisterFormViispFragment : FormFragment(R.layout.fragment_register_form_viisp) {
    private val viewBinding by viewBinding(FragmentRegisterFormViispBinding::bind)
    private val typefaceResolver by inject<TypefaceResolver>()
    private val registrationViewModel by viewModel<RegistrationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            formTitle.setTypeface(typefaceResolver)
            buttonRegister.setTypeface(typefaceResolver)
            // Without a loaded user the fields keep their layout contents; null values appear as
            // empty text.
            registrationViewModel.getLoadedUser()?.let { user ->
                textInputCode.text = user.personalCode.orEmpty()
                textInputFirstname.text = user.name.orEmpty()
                textInputLastname.text = user.surname.orEmpty()
            }
            // Confirming is navigation only: the field values are not read here or passed to the
            // view model.
            buttonRegister.setOnClickListener { findNavController().navigate(R.id.registerFormStep3Fragment) }
        }
    }
}

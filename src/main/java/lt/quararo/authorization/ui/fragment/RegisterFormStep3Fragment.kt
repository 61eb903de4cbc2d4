/*
 * Collects step 3 of registration: disability details, the two rule switches and the e-mail and
 * SMS subscriptions, all passed to RegistrationViewModel.setAdditionalInfo when the button is
 * clicked. checkInputVisibility shows the disability inputs only while the switch is on, and
 * submitForm gates the values the same way, so hidden inputs send null. observe maps error keys to
 * inputs. It also gives observeRegisterState a block that shows a success dialog, whose action
 * calls moduleNavigator.navigateAfterAuthorization.
 */
package lt.quararo.authorization.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.extension.localize
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.dialog.AlertDialogFactory
import lt.brisarex.ui.input.SelectInput
import lt.quararo.authorization.R
import lt.quararo.authorization.databinding.FragmentRegisterFormStep3Binding
import lt.quararo.authorization.view.model.RegistrationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registration, step 3: disability, the rules, newsletters and documents; then the app.
 */
class RegisterFormStep3Fragment : RegisterFormFragment(R.layout.fragment_register_form_step3) {
    private val viewBinding by viewBinding(FragmentRegisterFormStep3Binding::bind)
    private val typefaceResolver by inject<TypefaceResolver>()
    private val moduleNavigator by inject<ModuleNavigatorInterface>()
    private val alertDialogFactory by inject<AlertDialogFactory>()
    private val registrationViewModel by viewModel<RegistrationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            listOf(formTitle, subscribeTitle, switchRule1Label, switchRule2Label, switchHaveDisability, switchSubEmail, switchSubSms, buttonRegister)
                .forEach { it.setTypeface(typefaceResolver) }
            // Option ids are the raw values, and each label is a localized key built from its
            // value. For example, the value other is labelled by
            // register.form.nature_of_disability.other.
            selectNatureOfDisability.options = registrationViewModel.userRepository.natureOfDisabilities.map {
                SelectInput.Option(it, "register.form.nature_of_disability.$it".localize(requireContext()))
            }
            // Visibility is rechecked when the select changes, since choosing other must show the
            // free-text input. It is also rechecked when the switch is clicked.
            selectNatureOfDisability.onValueChange = { checkInputVisibility() }
            switchHaveDisability.setOnClickListener { checkInputVisibility() }
            fileInputDocument.initPicker(this@RegisterFormStep3Fragment)
            // Called once here so the first layout matches the switch's initial state.
            checkInputVisibility()
            buttonRegister.setOnClickListener { submitForm() }
        }
        observe()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restored switch and select state arrives after onViewCreated, and restoring is not a
        // click, so the switch listener does not run. Visibility is therefore computed again here
        // from the restored values.
        checkInputVisibility()
    }

    /** The disability's nature, other nature and documents count only while the switch is on. */
    private fun checkInputVisibility() = with(viewBinding) {
        val haveDisability = switchHaveDisability.isChecked
        selectNatureOfDisability.setIsVisible(haveDisability)
        fileInputDocument.setIsVisible(haveDisability)
        // Trace: with the switch on and other selected, all three inputs are shown. With the
        // switch on and another value selected, only the text input is hidden. With the switch
        // off, all three are hidden whatever is selected.
        textOtherNatureOfDisability.setIsVisible(haveDisability && selectNatureOfDisability.stringValue == "other")
    }

    private fun submitForm() = with(viewBinding) {
        // The disability fields are gated like checkInputVisibility. With the switch off, a chosen
        // nature, typed text and picked files are all sent as null. rules1, rules2 and both
        // subscriptions are always sent as the switches stand.
        val haveDisability = switchHaveDisability.isChecked
        registrationViewModel.setAdditionalInfo(
            haveDisability = haveDisability,
            natureOfDisability = if (haveDisability) selectNatureOfDisability.stringValue else null,
            otherNatureOfDisability = if (haveDisability && selectNatureOfDisability.stringValue == "other") {
                textOtherNatureOfDisability.getNotBlankTextOrNull()
            } else {
                null
            },
            rules1 = switchRule1.isChecked,
            rules2 = switchRule2.isChecked,
            subscribedEmail = switchSubEmail.isChecked,
            subscribedSms = switchSubSms.isChecked,
            documents = if (haveDisability) fileInputDocument.value else null,
        )
    }

    private fun observe() = with(viewBinding) {
        // Switches take an error through their error property, so rules_1 and rules_2 get lambdas.
        // The other inputs give a bound setError, and unknown keys give null.
        observeRegisterState(registrationViewModel, buttonRegister, errorTarget = { key ->
            when (key) {
                "nature_of_disability" -> selectNatureOfDisability::setError
                "other_nature_of_disability" -> textOtherNatureOfDisability::setError
                "document" -> fileInputDocument::setError
                "rules_1" -> { error -> switchRule1.error = error }
                "rules_2" -> { error -> switchRule2.error = error }
                else -> null
            }
        }) {
            alertDialogFactory.notify(requireContext(), getString(lt.brisarex.R.string.register_success)) {
                // The cast throws ClassCastException unless the hosting activity is an
                // AppCompatActivity.
                moduleNavigator.navigateAfterAuthorization(requireActivity() as AppCompatActivity)
            }.show()
        }
    }
}

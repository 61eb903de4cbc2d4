package lt.quararo.authorization.ui.fragment

import androidx.annotation.LayoutRes
import com.google.android.material.button.MaterialButton
import lt.brisarex.drawable.factory.IndeterminateDrawableFactory
import lt.brisarex.extension.showMessage
import lt.brisarex.ui.fragment.FormFragment
import lt.quararo.authorization.view.model.RegisterState
import lt.quararo.authorization.view.model.RegistrationViewModel

/**
 * A registration step's form, which shows its request's state the same way on every step.
 */
abstract class RegisterFormFragment(@LayoutRes contentLayoutId: Int) : FormFragment(contentLayoutId) {

    /**
     * The register button is busy while the request runs. A failure shows its message, puts each of
     * the server's field errors on the field that [errorTarget] gives for its key, and focuses the
     * first field with an error.
     */
    protected fun observeRegisterState(
        registrationViewModel: RegistrationViewModel,
        buttonRegister: MaterialButton,
        errorTarget: (key: String) -> ((String) -> Unit)?,
        onSuccess: () -> Unit,
    ) = registrationViewModel.registerState.observe(viewLifecycleOwner) { state ->
        buttonRegister.isEnabled = state !is RegisterState.Loading
        buttonRegister.icon = if (state is RegisterState.Loading) IndeterminateDrawableFactory.create(requireContext()) else null
        when (state) {
            is RegisterState.Loading -> Unit
            is RegisterState.Success -> onSuccess()
            is RegisterState.Failure -> {
                showMessage(state.message)
                state.errors?.forEach { (key, messages) -> errorTarget(key)?.invoke(messages.joinToString(", ")) }
                focusOnFirstInvalidInput()
            }
        }
    }
}

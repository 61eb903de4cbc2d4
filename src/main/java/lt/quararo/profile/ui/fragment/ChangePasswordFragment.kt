/*
 * Hosts a change-password form that checks the three password inputs locally and, when they pass,
 * sends them to the view model. A click on the update button runs submitForm, which sets or clears
 * an error on each input and then either submits or moves focus to the first invalid input. The
 * observer set up in onViewCreated handles the view model's state stream. It shows messages,
 * toggles the refresh spinner, re-enables the button and maps server field errors back onto the
 * matching inputs. The button stays disabled between a submit and the next Success or Failure
 * state.
 */
package lt.quararo.profile.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.extension.hideKeyboard
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.fragment.FormFragment
import lt.quararo.profile.databinding.FragmentChangePasswordBinding
import lt.quararo.profile.view.model.ChangePasswordState
import lt.quararo.profile.view.model.ChangePasswordViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : FormFragment(lt.quararo.profile.R.layout.fragment_change_password) {
    private val viewBinding by viewBinding(FragmentChangePasswordBinding::bind)
    private val changePasswordViewModel: ChangePasswordViewModel by viewModel()
    private val typefaceResolver: TypefaceResolver by inject()

    /**
     * Requires at least one digit, one lowercase letter and one uppercase letter, with a total
     * length of eight or more; for example "Passw0rd" matches and "password1" does not.
     */
    val PASSWORD_PATTERN = "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z]).{8,}$"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.buttonUpdate.setOnClickListener {
            submitForm()
        }

        viewBinding.buttonUpdate.setTypeface(typefaceResolver)
        viewBinding.formTitle.setTypeface(typefaceResolver)

        viewBinding.textInputCurrentPassword.isRequired = true
        viewBinding.textInputPassword.isRequired = true
        viewBinding.textInputPasswordRepeat.isRequired = true

        // Pull-to-refresh gestures are turned off; the layout is used only as a progress indicator
        // through isRefreshing.
        viewBinding.swipeToRefreshLayout.isEnabled = false

        observe()
    }

    /**
     * Each check either sets or clears an error, so errors from an earlier attempt are replaced;
     * the new-password checks stop at the first failing rule.
     */
    private fun submitForm() {
        if (viewBinding.textInputCurrentPassword.text.isBlank()) {
            viewBinding.textInputCurrentPassword.setError(getString(lt.brisarex.R.string.register_invalid_not_empty))
        } else {
            viewBinding.textInputCurrentPassword.setError(null)
        }
        if (viewBinding.textInputPassword.text.isBlank()) {
            viewBinding.textInputPassword.setError(getString(lt.brisarex.R.string.register_invalid_not_empty))
        } else if (viewBinding.textInputPassword.text.length < 8) {
            viewBinding.textInputPassword.setError(getString(lt.brisarex.R.string.register_invalid_too_short))
        } else if (!Regex(PASSWORD_PATTERN).matches(viewBinding.textInputPassword.text)) {
            viewBinding.textInputPassword.setError(getString(lt.brisarex.R.string.register_invalid_too_simple))
        } else if (viewBinding.textInputPassword.text != viewBinding.textInputPasswordRepeat.text) {
            viewBinding.textInputPassword.setError(getString(lt.brisarex.R.string.register_invalid_password_not_match))
            viewBinding.textInputPasswordRepeat.setError(getString(lt.brisarex.R.string.register_invalid_password_not_match))
        } else {
            viewBinding.textInputPassword.setError(null)
            viewBinding.textInputPasswordRepeat.setError(null)
        }

        // Disabling the button before the request blocks double submits; a Loading state leaves it
        // disabled.
        if (!hasErrors()) {
            hideKeyboard()
            viewBinding.buttonUpdate.isEnabled = false
            changePasswordViewModel.changePassword(
                viewBinding.textInputCurrentPassword.text,
                viewBinding.textInputPassword.text,
                viewBinding.textInputPasswordRepeat.text,
            )
        } else {
            focusOnFirstInvalidInput()
        }
    }

    /**
     * Passing null, which is the default, does nothing; the focus event lets accessibility
     * services announce the invalid field.
     */
    private fun focusInvalidInput(input: View? = null) {
        input?.apply {
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun observe() {
        // Bound to the view lifecycle owner, so updates are delivered only while this fragment's
        // view exists.
        changePasswordViewModel.passwordChangeState.observe(viewLifecycleOwner) {
            when (it) {
                is ChangePasswordState.Failure -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    showMessage(it.message, delayDuration = 1000L)
                    viewBinding.buttonUpdate.isEnabled = true
                    // Server-side validation errors keyed by field name
                    it.errors?.forEach { (key, fields) ->
                        when (key) {
                            "current_password" -> {
                                // Multiple server messages for one field are shown together, so
                                // ["too short", "too common"] becomes "too short, too common".
                                viewBinding.textInputCurrentPassword.setError(fields.joinToString(", "))
                                // Each matching key requests focus in turn, so the last matched
                                // field in the map's iteration order keeps focus. Keys that match
                                // no case are ignored.
                                focusInvalidInput(viewBinding.textInputCurrentPassword)
                            }

                            "new_password" -> {
                                viewBinding.textInputPassword.setError(fields.joinToString(", "))
                                focusInvalidInput(viewBinding.textInputPassword)
                            }

                            "new_password_confirmation" -> {
                                viewBinding.textInputPasswordRepeat.setError(fields.joinToString(", "))
                                focusInvalidInput(viewBinding.textInputPasswordRepeat)
                            }

                            else -> {
                            }
                        }
                    }
                }

                is ChangePasswordState.Loading ->
                    viewBinding.swipeToRefreshLayout.isRefreshing = true

                is ChangePasswordState.Success -> {
                    // Only the message is shown; the input texts are left as they are.
                    showMessage(it.message, delayDuration = 1000L)
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    viewBinding.buttonUpdate.isEnabled = true
                }
            }
        }
    }
}

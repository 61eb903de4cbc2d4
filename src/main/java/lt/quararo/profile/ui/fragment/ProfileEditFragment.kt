/*
 * Shows and submits the signed-in user's profile edit form, with contact fields, country, a
 * library choice for physical users, and disability details with supporting documents and a photo.
 * onViewCreated fills the select options, asks ProfileViewModel for the user data and registers
 * observers. When user data arrives, the form is filled and libraries are requested, so the saved
 * library can be selected once its options exist. submitForm checks the inputs locally and sends a
 * ProfileRequest; server field errors come back through profileEditState and are placed on the
 * matching inputs. The two switches and the nature-of-disability select decide which dependent
 * inputs are visible.
 */
package lt.quararo.profile.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.data.model.user.User
import lt.brisarex.data.model.user.request.ProfileRequest
import lt.brisarex.extension.hideKeyboard
import lt.brisarex.extension.localize
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.fragment.FormFragment
import lt.brisarex.ui.input.SelectInput
import lt.quararo.profile.R
import lt.quararo.profile.databinding.FragmentProfileEditBinding
import lt.quararo.profile.view.model.LibrariesState
import lt.quararo.profile.view.model.ProfileEditState
import lt.quararo.profile.view.model.ProfileViewModel
import lt.quararo.profile.view.model.UserDataState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileEditFragment : FormFragment(R.layout.fragment_profile_edit) {
    private val viewBinding by viewBinding(FragmentProfileEditBinding::bind)
    private val typefaceResolver by inject<TypefaceResolver>()
    private val profileViewModel: ProfileViewModel by viewModel()

    /**
     * Registered in a property initializer so it exists before the fragment starts, as
     * registerForActivityResult requires. A result with neither data nor clip data leaves the
     * current document value unchanged.
     */
    private val filesActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // A single picked file arrives as data, several files as clip data
            result.data?.data?.let { uri ->
                viewBinding.fileInputDocument.value = listOf(uri)
                view?.announceForAccessibility(getString(lt.brisarex.R.string.messages_attached_desc))
            } ?: result.data?.clipData?.let { clipData ->
                val clipDataURIs = ArrayList<Uri>()
                // Copies every clip item's URI in order; with itemCount 3 this reads indices 0, 1
                // and 2.
                for (i in 0 until clipData.itemCount) {
                    clipDataURIs.add(clipData.getItemAt(i).uri)
                }
                // Replaces any earlier document selection rather than appending to it.
                viewBinding.fileInputDocument.value = clipDataURIs
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.formTitle.setTypeface(typefaceResolver)
        viewBinding.buttonUpdate.setOnClickListener {
            submitForm()
        }
        viewBinding.buttonUpdate.setTypeface(typefaceResolver)

        // The swipe layout serves only as a loading spinner driven by the observers, so pulling to
        // refresh is turned off.
        viewBinding.swipeToRefreshLayout.isEnabled = false

        viewBinding.switchIsPhysicalUser.setTypeface(typefaceResolver)
        viewBinding.switchIsPhysicalUser.setOnClickListener {
            checkInputVisibility()
        }

        viewBinding.switchHaveDisability.setTypeface(typefaceResolver)
        viewBinding.switchHaveDisability.setOnClickListener {
            checkInputVisibility()
        }

        // These flags mark the inputs as required; the actual empty checks are done in submitForm.
        viewBinding.textInputPhone.isRequired = true
        viewBinding.textInputEmail.isRequired = true
        viewBinding.textInputAddress.isRequired = true
        viewBinding.selectInputCountry.isRequired = true
        viewBinding.textOtherNatureOfDisability.isRequired = true

        viewBinding.fileInputDocument.initPicker(filesActivityResultLauncher)
        viewBinding.fileInputPhoto.initPicker(this, false)

        val countries = profileViewModel.userRepository.countries
        // The option id is each entry's country value, which is what setUserData passes to
        // setValueById to preselect the user's country.
        viewBinding.selectInputCountry.options = countries.map {
            SelectInput.Option(it.country, it.displayCountry)
        }

        val natures = profileViewModel.userRepository.natureOfDisabilities
        viewBinding.selectNatureOfDisability.options = natures.map {
            // The label comes from a key built from the id, so the id "other" is looked up as
            // "register.form.nature_of_disability.other".
            SelectInput.Option(it, "register.form.nature_of_disability.$it".localize(requireContext()))
        }
        viewBinding.selectNatureOfDisability.isRequired = true
        // Re-checks visibility so the free-text field appears or hides as soon as "other" is
        // chosen or left.
        viewBinding.selectNatureOfDisability.onValueChange = {
            checkInputVisibility()
        }

        // Only starts the load; the result reaches the form through the userDataState observer
        // registered in observe().
        profileViewModel.getUserData()

        // Sets the initial visibility from the switches' default state before any user data has
        // arrived.
        checkInputVisibility()

        observe()
    }

    private fun submitForm() {
        // Each field gets its error either set or cleared, so errors from an earlier attempt
        // disappear once fixed; hasErrors() afterwards decides whether to submit.
        if (viewBinding.textInputEmail.text.isNullOrBlank()) {
            viewBinding.textInputEmail.setError(getString(lt.brisarex.R.string.register_invalid_not_empty))
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(viewBinding.textInputEmail.text.toString()).matches()) {
                viewBinding.textInputEmail.setError(getString(lt.brisarex.R.string.register_invalid_not_email))
            } else {
                viewBinding.textInputEmail.setError(null)
            }
        }
        if (viewBinding.textInputAddress.text.isNullOrBlank()) {
            viewBinding.textInputAddress.setError(getString(lt.brisarex.R.string.register_invalid_not_empty))
        } else {
            viewBinding.textInputAddress.setError(null)
        }
        if (viewBinding.textInputPhone.text.isNullOrBlank()) {
            viewBinding.textInputPhone.setError(getString(lt.brisarex.R.string.register_invalid_not_empty))
        } else {
            viewBinding.textInputPhone.setError(null)
        }
        if (viewBinding.selectInputCountry.value == null) {
            viewBinding.selectInputCountry.setError(getString(lt.brisarex.R.string.register_invalid_not_empty))
        } else {
            viewBinding.selectInputCountry.setError(null)
        }

        if (viewBinding.switchHaveDisability.isChecked) {
            if (viewBinding.selectNatureOfDisability.stringValue == null) {
                viewBinding.selectNatureOfDisability.setError(getString(lt.brisarex.R.string.register_invalid_not_empty))
            } else {
                viewBinding.selectNatureOfDisability.setError(null)
            }
            // Choosing "other" makes the free-text description mandatory; for any other choice its
            // error is cleared.
            if (viewBinding.selectNatureOfDisability.stringValue == "other") {
                if (viewBinding.textOtherNatureOfDisability.text.isNullOrBlank()) {
                    viewBinding.textOtherNatureOfDisability.setError(getString(lt.brisarex.R.string.register_invalid_not_empty))
                } else {
                    viewBinding.textOtherNatureOfDisability.setError(null)
                }
            } else {
                viewBinding.textOtherNatureOfDisability.setError(null)
            }
        }

        if (!hasErrors()) {
            hideKeyboard()
            // Disabled to block repeated submits while the request runs; the Failure and Success
            // branches of the profileEditState observer turn it back on.
            viewBinding.buttonUpdate.isEnabled = false
            profileViewModel.updateProfile(
                ProfileRequest(
                    email = viewBinding.textInputEmail.text.toString(),
                    phone = viewBinding.textInputPhone.text.toString(),
                    country = viewBinding.selectInputCountry.stringValue,
                    address = viewBinding.textInputAddress.text.toString(),
                    isPhysicalUser = viewBinding.switchIsPhysicalUser.isChecked,
                    userLibraryId = if (viewBinding.switchIsPhysicalUser.isChecked) {
                        // The library id is sent only for physical users; otherwise null is sent
                        // even if a library is selected.
                        viewBinding.selectUserLibrary.intValue
                    } else {
                        null
                    },
                    haveDisability = viewBinding.switchHaveDisability.isChecked,
                    natureOfDisability = if (viewBinding.switchHaveDisability.isChecked) {
                        viewBinding.selectNatureOfDisability.stringValue
                    } else {
                        null
                    },
                    otherNatureOfDisability = if (viewBinding.switchHaveDisability.isChecked &&
                        viewBinding.selectNatureOfDisability.stringValue == "other"
                    ) {
                        viewBinding.textOtherNatureOfDisability.text.toString()
                    } else {
                        null
                    },
                    documents = if (viewBinding.switchHaveDisability.isChecked) {
                        viewBinding.fileInputDocument.value
                    } else {
                        null
                    },
                    photo = viewBinding.fileInputPhoto.value?.firstOrNull()
                )
            )
        } else {
            // Moves focus to the first input whose error was just set so the user sees what to
            // fix.
            focusOnFirstInvalidInput()
        }
    }

    private fun checkInputVisibility() {
        // Only the switches are read here, so the method works the same whether called from a
        // click, a value change or setUserData.
        viewBinding.selectUserLibrary.isVisible = viewBinding.switchIsPhysicalUser.isChecked
        viewBinding.fileInputDocument.isVisible = viewBinding.switchHaveDisability.isChecked
        // Copies the document input's visibility, which must already have been updated by the line
        // above from the disability switch.
        viewBinding.selectNatureOfDisability.isVisible = viewBinding.fileInputDocument.isVisible
        viewBinding.textOtherNatureOfDisability.setIsVisible(
            viewBinding.switchHaveDisability.isChecked &&
                viewBinding.selectNatureOfDisability.value?.id == "other"
        )
    }

    private fun observe() {
        // On Success the spinner is left running, because the libraries request started here takes
        // over the loading state.
        profileViewModel.userDataState.observe(viewLifecycleOwner) {
            if (it is UserDataState.Loading) {
                viewBinding.swipeToRefreshLayout.isRefreshing = true
            } else if (it is UserDataState.Failure) {
                viewBinding.swipeToRefreshLayout.isRefreshing = false
                showMessage(it.message)
                // Without user data the form cannot be edited, so a failed load leaves the screen.
                findNavController().popBackStack()
            } else if (it is UserDataState.Success) {
                // Libraries are requested only after the user is known, so the saved library id
                // can be selected as soon as the options arrive.
                profileViewModel.getLibraries()
                setUserData(it.user)
            }
        }

        profileViewModel.librariesState.observe(viewLifecycleOwner) {
            if (it is LibrariesState.Loading) {
                viewBinding.swipeToRefreshLayout.isRefreshing = true
            } else if (it is LibrariesState.Success) {
                viewBinding.swipeToRefreshLayout.isRefreshing = false
                viewBinding.selectUserLibrary.options = profileViewModel.libraries.map {
                    SelectInput.Option(it.id, it.name)
                }
                // Selecting must come after the options are set, since setValueById needs an
                // option with that id to choose.
                viewBinding.selectUserLibrary.setValueById(profileViewModel.getUser()?.userLibrary?.id)
            } else if (it is LibrariesState.Failure) {
                viewBinding.swipeToRefreshLayout.isRefreshing = false
                // On failure the library select keeps whatever options it had before, and the
                // message is shown with a 1000 ms delay.
                showMessage(it.message, delayDuration = 1000L)
            }
        }

        profileViewModel.profileEditState.observe(viewLifecycleOwner) {
            if (it is ProfileEditState.Failure) {
                viewBinding.swipeToRefreshLayout.isRefreshing = false
                showMessage(it.message)
                viewBinding.buttonUpdate.isEnabled = true
                // Each server error key maps to one input, and its messages are joined, so
                // ["taken", "invalid"] becomes "taken, invalid". Keys without a branch here are
                // ignored.
                it.errors?.forEach {
                    when (it.key) {
                        "email" -> viewBinding.textInputEmail.setError(it.value.joinToString(", "))
                        "address" -> viewBinding.textInputAddress.setError(it.value.joinToString(", "))
                        "phone" -> viewBinding.textInputPhone.setError(it.value.joinToString(", "))
                        "country" -> viewBinding.selectInputCountry.setError(
                            it.value.joinToString(", "))
                        "user_library_id" -> viewBinding.selectUserLibrary.setError(
                            it.value.joinToString(", "))
                        "document" -> viewBinding.fileInputDocument.setError(
                            it.value.joinToString(", "))
                        "photo" -> viewBinding.fileInputPhoto.setError(
                            it.value.joinToString(", "))
                    }
                }
                // Runs after all server errors are placed, so focus goes to the first input the
                // server rejected.
                focusOnFirstInvalidInput()
            } else if (it is ProfileEditState.Loading) {
                viewBinding.swipeToRefreshLayout.isRefreshing = true
            } else if (it is ProfileEditState.Success) {
                showMessage(it.message, delayDuration = 1000L)
                viewBinding.swipeToRefreshLayout.isRefreshing = false
                // Re-enables the button that submitForm disabled, allowing further edits to be
                // sent.
                viewBinding.buttonUpdate.isEnabled = true
            }
        }
    }

    private fun setUserData(userData: User) {
        // Null fields are shown as empty text rather than left with their previous contents.
        viewBinding.textInputEmail.text = userData.email ?: ""
        viewBinding.textInputAddress.text = userData.address ?: ""
        viewBinding.textInputPhone.text = userData.phone ?: ""
        viewBinding.selectInputCountry.setValueById(userData.country)

        // A missing flag is treated as false, so the dependent inputs start hidden.
        viewBinding.switchIsPhysicalUser.isChecked = userData.isPhysicalUser ?: false
        viewBinding.switchHaveDisability.isChecked = userData.haveADisability ?: false

        viewBinding.selectNatureOfDisability.setValueById(userData.natureOfDisability)
        viewBinding.textOtherNatureOfDisability.text = userData.otherNatureOfDisability ?: ""

        // Setting isChecked in code does not fire the switches' click listeners, so visibility has
        // to be refreshed here explicitly.
        checkInputVisibility()
    }
}

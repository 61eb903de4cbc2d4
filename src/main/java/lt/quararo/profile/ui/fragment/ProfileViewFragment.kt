/*
 * Shows the signed-in user's profile as read-only rows. The rows are filled first from a user the
 * view model already holds, then again when a fresh load succeeds. onViewCreated styles and titles
 * each row once and wires the edit button. setUserData then writes the values, spoken
 * descriptions, disability document links and the photo. observe maps the Loading, Failure and
 * Success states of userDataState to the progress indicator, an error message or a new render, and
 * getUserData is requested after the observer is attached.
 */
package lt.quararo.profile.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.R
import lt.brisarex.data.model.user.User
import lt.brisarex.extension.addSpacesBetweenNumbers
import lt.brisarex.extension.gone
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.extension.visible
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.view.LinkItem
import lt.quararo.profile.databinding.FragmentProfileViewBinding
import lt.quararo.profile.view.model.ChangePasswordViewModel
import lt.quararo.profile.view.model.ProfileViewModel
import lt.quararo.profile.view.model.UserDataState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileViewFragment : Fragment(lt.quararo.profile.R.layout.fragment_profile_view) {

    /**
     * Accessed through the view binding delegate, so it is only touched from onViewCreated and
     * from callbacks tied to the view's lifecycle.
     */
    private val viewBinding by viewBinding(FragmentProfileViewBinding::bind)
    private val profileViewModel: ProfileViewModel by viewModel()
    private val typefaceResolver: TypefaceResolver by inject()
    private val changePasswordViewModel: ChangePasswordViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            tvName.setTypeface(typefaceResolver)
            tvDocTitle.setTypeface(typefaceResolver)
            buttonEdit.setTypeface(typefaceResolver)

            // All seven rows share one item layout with tvTitle and tvValue, so each gets a bold
            // title and a normal-weight value in one pass.
            listOf(physicalWrap, codeWrap, emailWrap, addressWrap, countryWrap, phoneWrap, libraryWrap)
                .forEach {
                    it.tvTitle.setTypeface(typefaceResolver, Typeface.BOLD)
                    it.tvValue.setTypeface(typefaceResolver, Typeface.NORMAL)
                }

            physicalWrap.tvTitle.text = getString(R.string.register_form_is_physical_user_ask)
            codeWrap.tvTitle.text = getString(R.string.register_form_code)
            emailWrap.tvTitle.text = getString(R.string.register_form_email)
            addressWrap.tvTitle.text = getString(R.string.register_form_address)
            countryWrap.tvTitle.text = getString(R.string.register_form_country)
            phoneWrap.tvTitle.text = getString(R.string.register_form_phone)
            libraryWrap.tvTitle.text = getString(R.string.register_form_physical_libraries)

            // Navigates through the generated directions action to the edit screen; nothing is
            // passed along.
            buttonEdit.setOnClickListener {
                findNavController().navigate(
                    ProfileViewFragmentDirections.actionProfileViewFragmentToProfileEditFragment()
                )
            }
        }

        // A user the view model already holds is drawn at once; when it returns null the rows stay
        // blank until a Success state arrives.
        profileViewModel.getUser()?.let { user ->
            setUserData(user)
        }

        observe()
        profileViewModel.getUserData()
    }

    private fun setUserData(user: User) {
        viewBinding.apply {
            // The text keeps the raw code, while the content description gets the
            // addSpacesBetweenNumbers form; a null code leaves both null.
            codeWrap.tvValue.text = user.personalCode.also {
                codeWrap.tvValue.contentDescription = it?.addSpacesBetweenNumbers()
            }
            emailWrap.tvValue.text = user.email
            addressWrap.tvValue.text = user.address
            // The stored country code is matched against the repository's locales, so an unknown
            // or null code leaves the row empty.
            countryWrap.tvValue.text = profileViewModel.userRepository.countries.firstOrNull { locale ->
                locale.country == user.country
            }?.displayCountry
            phoneWrap.tvValue.text = user.phone.also {
                phoneWrap.tvValue.contentDescription = it?.addSpacesBetweenNumbers()
            }
            // isPhysicalUser is nullable, so both null and false show the "no" string.
            physicalWrap.tvValue.text = getString(
                if (user.isPhysicalUser == true) R.string.action_yes else R.string.action_no
            )
            libraryWrap.tvValue.text = user.userLibrary?.name
            // The library row is hidden unless hasLibrary holds, even if a library name was set
            // above.
            libraryWrap.root.setIsVisible(user.hasLibrary())

            // setUserData can run twice per view, once for the held user and once on Success, so
            // old links are cleared first to avoid duplicates.
            documentsItemsWrap.removeAllViews()
            documentWrap.setIsVisible(!user.documentsOfDisability.isNullOrEmpty())
            user.documentsOfDisability?.forEach { documentOfDisability ->
                val item = LinkItem(requireContext(), documentOfDisability) {
                    // A document without originalUrl is shown but ignores taps. Otherwise the URL
                    // and its mimeType go to an ACTION_VIEW intent with read permission granted to
                    // the receiving app.
                    it.originalUrl?.let { fileUrl ->
                        requireActivity().startActivity(
                            Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(Uri.parse(fileUrl), it.mimeType)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        )
                    }
                }
                // requireName gives the visible title, and its spaced form becomes the spoken
                // description.
                item.viewBinding.title.text = documentOfDisability.requireName().also {
                    item.viewBinding.title.contentDescription = it.addSpacesBetweenNumbers()
                }
                documentsItemsWrap.addView(item)
            }

            // Without a profile photo the placeholder portrait is shown
            user.profilePhoto?.let { photoUrl ->
                Glide.with(imgProfile)
                    .load(Uri.parse(photoUrl))
                    .apply(RequestOptions().transform(RoundedCorners(500)))
                    .into(imgProfile)
            } ?: Glide.with(imgProfile)
                .load(AppCompatResources.getDrawable(requireContext(), lt.brisarex.R.drawable.portrait_placeholder))
                .apply(RequestOptions().transform(RoundedCorners(500)))
                .into(imgProfile)

            tvName.text = user.fullName
        }
    }

    private fun observe() {
        // Bound to viewLifecycleOwner so the observer stops with the view, and any state other
        // than these three changes nothing.
        profileViewModel.userDataState.observe(viewLifecycleOwner) {
            if (it is UserDataState.Loading) {
                viewBinding.loadingProgressIndicator.visible()
            } else if (it is UserDataState.Failure) {
                viewBinding.loadingProgressIndicator.gone()
                showMessage(it.message)
            } else if (it is UserDataState.Success) {
                viewBinding.loadingProgressIndicator.gone()
                setUserData(it.user)
            }
        }
    }
}

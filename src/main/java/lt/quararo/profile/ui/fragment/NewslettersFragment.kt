/*
 * Lets the user turn SMS and e-mail newsletters on or off, starting from the flags on the view
 * model's user and sending both switch states to the view model after every tap. The view model's
 * newsletter state then drives the swipe-refresh spinner: loading shows it, success hides it, and
 * failure hides it and shows the state's message.
 */
package lt.quararo.profile.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.dialog.AlertDialogFactory
import lt.quararo.profile.R
import lt.quararo.profile.databinding.FragmentNewslettersBinding
import lt.quararo.profile.view.model.NewslettersState
import lt.quararo.profile.view.model.ProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewslettersFragment : Fragment(R.layout.fragment_newsletters) {
  private val viewBinding by viewBinding(FragmentNewslettersBinding::bind)
  private val profileViewModel by viewModel<ProfileViewModel>()
  private val alertDialogFactory by inject<AlertDialogFactory>()
  private val typefaceResolver by inject<TypefaceResolver>()

  val PASSWORD_PATTERN =
    "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z]).{8,}$"

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding.apply {
      formTitle.setTypeface(typefaceResolver)
      switchEmail.setTypeface(typefaceResolver)
      switchSms.setTypeface(typefaceResolver)

      // Click listeners fire only on user taps, so setting isChecked further down does not submit
      // the form.
      switchEmail.setOnClickListener { submitForm() }
      switchSms.setOnClickListener { submitForm() }
    }

    // With no user the switches keep their layout defaults; a null subscription flag shows as
    // unchecked.
    profileViewModel.getUser()?.apply {
      viewBinding.switchSms.isChecked = this.subscribedSms ?: false
      viewBinding.switchEmail.isChecked = this.subscribedEmail ?: false
    }

    observe()
  }

  private fun submitForm() {
    val isSmsChecked = viewBinding.switchSms.isChecked
    val isEmailChecked = viewBinding.switchEmail.isChecked
    // Both states are always sent together, even when only one switch changed.
    profileViewModel.updateNewsletters(isSmsChecked, isEmailChecked, requireContext())
  }

  private fun observe() {
    // The observer is tied to the view's lifecycle, so it is registered here, after the view
    // exists, and stops when the view is destroyed.
    profileViewModel.newslettersState.observe(viewLifecycleOwner) { state ->
      when (state) {
        is NewslettersState.Success -> {
          viewBinding.swipeToRefreshLayout.isRefreshing = false
        }
        is NewslettersState.Failure -> {
          viewBinding.swipeToRefreshLayout.isRefreshing = false
          showMessage(state.message)
        }
        is NewslettersState.Loading -> {
          viewBinding.swipeToRefreshLayout.isRefreshing = true
        }
      }
    }
  }
}

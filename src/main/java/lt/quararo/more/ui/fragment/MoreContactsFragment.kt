/*
 * Shows a contacts screen with a header and three tappable options (phone, SMS, email) and opens a
 * matching external intent when one is tapped. The base options fragment renders the list from
 * getViewItems and the header texts, and sends taps to onTouchCallback. Each branch there asks the
 * injected intent provider for an intent and hands it to startIntent, which launches it and logs
 * any failure.
 */
package lt.quararo.more.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import org.koin.android.ext.android.inject

import lt.brisarex.R
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.ui.adapter.BindableUniViewAdapter.ViewType
import lt.brisarex.ui.fragment.OptionsUniFragment
import lt.quararo.more.provider.MoreContactsIntentProvider

internal class MoreContactsFragment : OptionsUniFragment() {
    /**
     * Resolved lazily through Koin on first use, so it is only looked up once an option is tapped.
     */
    private val intentProvider: MoreContactsIntentProvider by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbarView.setIsBackVisible(true)
    }

    override fun getHeaderTitle(): String = getString(R.string.more_contacts)

    override fun getHeaderDescription(): String = getString(R.string.more_contacts_description)

    override fun getIsDescriptionVisible(): Boolean = true

    /**
     * Matches on the tapped option's title resource id, so these ids must stay the same as the
     * ones in getViewItems; any other option, including the header, falls through and does
     * nothing.
     */
    override fun onTouchCallback(option: Option) {
        when (option.titleId) {
            // The title resource id itself is what the provider receives to build the intent.
            R.string.more_contacts_phone_number -> startIntent(intentProvider.getCallIntent(option.titleId ?: 0))
            R.string.more_contacts_sms_number -> startIntent(intentProvider.getSmsIntent(option.titleId ?: 0))
            R.string.more_contacts_email_address -> startIntent(intentProvider.getEmailIntent(option.titleId ?: 0))
        }
    }

    /**
     * Catches every exception from startActivity, such as when no installed app handles the
     * intent, and only logs its message, so a failed tap leaves the screen unchanged with no
     * feedback to the user.
     */
    private fun startIntent(intent: Intent) {
        try {
            requireContext().startActivity(intent)
        } catch (e: Exception) {
            Log.e(this::class.java.simpleName, e.message.toString())
        }
    }

    /**
     * The list always has the header first, followed by the three contact options in a fixed
     * order.
     */
    override fun getViewItems(): List<ViewType<Option>> =
        listOf(
            ViewType(viewType = BindableViewType.Header),
            ViewType(
                data =
                    Option(
                        titleId = R.string.more_contacts_phone_number,
                        contentDescriptionId = R.string.more_contacts_phone_number_desc,
                        iconId = R.drawable.ic_phone,
                    ),
            ),
            ViewType(
                data =
                    Option(
                        titleId = R.string.more_contacts_sms_number,
                        contentDescriptionId = R.string.more_contacts_sms_number_desc,
                        iconId = R.drawable.ic_sms,
                    ),
            ),
            ViewType(
                data =
                    Option(
                        titleId = R.string.more_contacts_email_address,
                        contentDescriptionId = R.string.more_contacts_email_address_desc,
                        iconId = R.drawable.ic_email,
                    ),
            ),
        )
}

/*
 * Shows a fixed list of social links under a header and opens the matching web address when a row
 * is tapped. The rows are built here in getViewItems rather than by a provider. A tap is matched
 * by the row's title string id, the injected provider turns that row's URL resource into an
 * Intent, and startIntent launches it.
 */
package lt.quararo.more.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import lt.brisarex.R
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.fragment.OptionsUniFragment
import lt.quararo.more.provider.MoreContactsIntentProvider
import org.koin.android.ext.android.inject

class MoreSocialFragment : OptionsUniFragment() {
    override fun getHeaderTitle(): String = getString(R.string.more_social)
    private val intentProvider: MoreContactsIntentProvider by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbarView.setIsBackVisible(true)
    }

    override fun onTouchCallback(option: Option) {
        // Taps on options with any other title id do nothing.
        when (option.titleId) {
            R.string.more_social_facebook -> { startIntent(intentProvider.getUrlIntent(R.string.more_social_facebook_url)) }
            R.string.more_social_youtube -> { startIntent(intentProvider.getUrlIntent(R.string.more_social_youtube_url)) }
            R.string.more_social_soundcloud -> { startIntent(intentProvider.getUrlIntent(R.string.more_social_soundcloud_url)) }
            R.string.more_social_instagram -> { startIntent(intentProvider.getUrlIntent(R.string.more_social_instagram_url)) }
        }
    }

    private fun startIntent(intent: Intent) {
        // Any launch failure, such as no app being able to handle the Intent, is logged with the
        // class name as the tag and swallowed, so the screen stays open.
        try {
            requireContext().startActivity(intent)
        } catch (ex: Exception) {
            Log.e(javaClass.simpleName, ex.message.toString())
        }
    }

    override fun getViewItems(): List<BindableUniViewAdapter.ViewType<Option>> {
        // The header comes first, and the four rows appear in this order, which differs from the
        // order of the tap cases.
        return listOf(
            BindableUniViewAdapter.ViewType(viewType = BindableViewType.Header),
            BindableUniViewAdapter.ViewType(
                data = Option(
                    iconId = R.drawable.ic_facebook,
                    titleId = R.string.more_social_facebook
                )
            ),
            BindableUniViewAdapter.ViewType(
                data = Option(
                    iconId = R.drawable.ic_instagram,
                    titleId = R.string.more_social_instagram
                )
            ),
            BindableUniViewAdapter.ViewType(
                data = Option(
                    iconId = R.drawable.ic_youtube,
                    titleId = R.string.more_social_youtube
                )
            ),
            BindableUniViewAdapter.ViewType(
                data = Option(
                    iconId = R.drawable.ic_soundcloud,
                    titleId = R.string.more_social_soundcloud
                )
            )
        )
    }
}

/*
 * Shows the legal-rules options list with the toolbar back arrow enabled, and opens the matching
 * content screen when the privacy, terms or cookies option is tapped. The options come from the
 * injected provider. Each tap reaches the navigator as a plain content-type string.
 */
package lt.quararo.more.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import lt.brisarex.R
import lt.brisarex.data.model.option.MoreRulesOptionType
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.option.OptionType
import lt.brisarex.ui.fragment.OptionsFragment
import lt.quararo.more.navigator.MoreNavigatorInterface
import lt.quararo.more.provider.MoreRulesOptionProvider
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MoreRulesFragment : OptionsFragment() {
    override val optionProvider: MoreRulesOptionProvider by inject()
    override fun getHeaderTitle(): String = getString(R.string.more_rules)
    /**
     * Resolved lazily, so findNavController runs on the first tap, after the view exists.
     */
    private val moreNavigator: MoreNavigatorInterface by inject { parametersOf(findNavController()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbarView.setIsBackVisible(true)
    }

    override fun onTouchCallback(option: Option) {
        (option.optionType as? OptionType.MoreRules)?.optionType?.let {
            when(it) {
                MoreRulesOptionType.Privacy -> moreNavigator.navigateToContent("privacy")
                MoreRulesOptionType.Terms -> moreNavigator.navigateToContent("terms")
                MoreRulesOptionType.Cookies -> moreNavigator.navigateToContent("cookies")
                else -> {}
            }
        }
    }
}

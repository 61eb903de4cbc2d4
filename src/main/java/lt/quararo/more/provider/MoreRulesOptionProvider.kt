package lt.quararo.more.provider

import lt.brisarex.R
import lt.brisarex.data.model.option.MoreRulesOptionType
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.option.OptionType
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.provider.OptionProviderInterface

class MoreRulesOptionProvider : OptionProviderInterface {
    override fun getItems(): List<Option> {
        // List order is display order: header, then privacy, terms and cookies. Only the cookies
        // entry is enabled; privacy and terms are shown but disabled.
        return listOf(
            Option(
                type = BindableViewType.Header,
            ),
            Option(
                optionType = OptionType.MoreRules(type = MoreRulesOptionType.Privacy),
                leftDrawableResId = R.drawable.ic_shield,
                leftTitleResId = R.string.more_rules_privacy_policy,
                isEnabled = false,
            ),
            Option(
                optionType = OptionType.MoreRules(type = MoreRulesOptionType.Terms),
                leftDrawableResId = R.drawable.ic_list,
                leftTitleResId = R.string.more_rules_of_use,
                isEnabled = false,
            ),
            Option(
                optionType = OptionType.MoreRules(type = MoreRulesOptionType.Cookies),
                leftDrawableResId = R.drawable.ic_cookie,
                leftTitleResId = R.string.more_rules_cookie_policy,
                isEnabled = true,
            ),
        )
    }
}

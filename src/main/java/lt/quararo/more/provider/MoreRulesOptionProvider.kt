/*
 * Supplies the fixed rows for the rules screen: a header followed by three entries. Each entry
 * ties a MoreRulesOptionType to an icon and a title resource, so a click handler can tell which
 * rules document was chosen from optionType alone.
 */
package lt.quararo.more.provider

import lt.brisarex.R
import lt.brisarex.data.model.option.MoreRulesOptionType
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.option.OptionType
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.provider.OptionProviderInterface

class MoreRulesOptionProvider : OptionProviderInterface {
    /**
     * The getter builds a new list on every read, so two reads of items are equal in content but
     * are not the same list instance.
     */
    override val items: List<Option> get() {
        // List order is display order: header, then privacy, terms and cookies.
        return listOf(
            Option(
                viewType = BindableViewType.Header,
            ),
            Option(
                optionType = OptionType.MoreRules(optionType = MoreRulesOptionType.Privacy),
                iconId = R.drawable.ic_shield,
                titleId = R.string.more_rules_privacy_policy,
            ),
            Option(
                optionType = OptionType.MoreRules(optionType = MoreRulesOptionType.Terms),
                iconId = R.drawable.ic_list,
                titleId = R.string.more_rules_of_use,
            ),
            Option(
                optionType = OptionType.MoreRules(optionType = MoreRulesOptionType.Cookies),
                iconId = R.drawable.ic_cookie,
                titleId = R.string.more_rules_cookie_policy,
            ),
        )
    }
}

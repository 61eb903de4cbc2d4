/*
 * Supplies the NavDirections for each navigation action out of the more fragment, through
 * companion factory methods, because the private constructor blocks instances. Five actions carry
 * only an action id through ActionOnlyNavDirections. The content action also wraps its contentType
 * string into an argument Bundle.
 */
package lt.quararo.more.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import lt.quararo.more.R

class MoreFragmentDirections private constructor() {
    companion object {
        fun actionMoreFragmentToMoreAccessibilitySettingsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_moreFragment_to_moreAccessibilitySettingsFragment)
        }

        fun actionMoreFragmentToMoreContactsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_moreFragment_to_moreContactsFragment)
        }

        fun actionMoreFragmentToMoreRulesFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_moreFragment_to_moreRulesFragment)
        }

        fun actionMoreFragmentToMoreHelpFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_moreFragment_to_moreHelpFragment)
        }

        /**
         * This is the only factory that takes an argument, and it passes the string through
         * unchanged, for example "about" from MoreFragment.
         */
        fun actionMoreFragmentToMoreContentFragment(contentType: String): NavDirections {
            return ActionMoreFragmentToMoreContentFragment(contentType)
        }

        fun actionMoreFragmentToMoreSocialFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_moreFragment_to_moreSocialFragment)
        }
    }

    /**
     * As a data class, two instances with the same contentType compare equal.
     */
    private data class ActionMoreFragmentToMoreContentFragment(val contentType: String) : NavDirections {
        override val actionId: Int = R.id.action_moreFragment_to_moreContentFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("contentType", contentType)
                }
            }
    }
}

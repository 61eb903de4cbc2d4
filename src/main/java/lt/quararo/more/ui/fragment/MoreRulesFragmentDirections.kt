/*
 * Builds the navigation action from the rules screen to the content screen, carrying the chosen
 * content type as a string argument.
 */
package lt.quararo.more.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import lt.quararo.more.R

public class MoreRulesFragmentDirections private constructor() {
  private data class ActionMoreRulesFragmentToMoreContentFragment(
    public val contentType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_moreRulesFragment_to_moreContentFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("contentType", this.contentType)
        return result
      }
  }

  public companion object {
    public fun actionMoreRulesFragmentToMoreContentFragment(contentType: String): NavDirections =
        ActionMoreRulesFragmentToMoreContentFragment(contentType)
  }
}

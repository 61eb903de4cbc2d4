/*
 * Builds the navigation action from the year screen into the publications graph, carrying one
 * publication id as its only argument.
 */
package lt.quararo.profile.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import lt.quararo.profile.R

class MyYearFragmentDirections private constructor() {
  private data class ActionMyYearFragmentToPublicationsNavigationGraph(
    val publicationId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_myYearFragment_to_publications_navigation_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Any Int, including zero or a negative value, is passed on unchanged under this key.
        result.putInt("publicationId", this.publicationId)
        return result
      }
  }

  companion object {
    public fun actionMyYearFragmentToPublicationsNavigationGraph(publicationId: Int): NavDirections
        = ActionMyYearFragmentToPublicationsNavigationGraph(publicationId)
  }
}

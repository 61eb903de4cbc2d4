/*
 * Extends the shared search screen so that a deep link's query parameters prefill its filter, and
 * opens the filter screen with that current filter.
 */
package lt.quararo.publications.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import lt.brisarex.ui.fragment.SearchCommonFragment

class PublicationsSearchFragment : SearchCommonFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Navigation stores the Intent that opened a deep link in the arguments under this
            // key; without a deep link, intent and data stay null and nothing is copied.
            val intent = it.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
            val data = intent?.data
            // Copy every deep link query parameter into the search filter
            data?.queryParameterNames?.forEach { name ->
                filter.setValueByKey(name, data.getQueryParameter(name))
            }
        }
    }

    override fun openFilters() {
        val destination = PublicationsSearchFragmentDirections
                .actionPublicationsSearchFragmentToPublicationsFilter(filter)
        findNavController().navigate(destination)
    }
}

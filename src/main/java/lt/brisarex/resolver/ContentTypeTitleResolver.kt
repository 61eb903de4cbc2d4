/*
 * Maps a content-type key to its localized title; only "terms", "privacy" and "cookies" match,
 * case-sensitively, and any other key yields an empty string.
 */
package lt.brisarex.resolver

import android.content.Context
import lt.brisarex.R

object ContentTypeTitleResolver {
    fun getTitle(context: Context, contentType: String): String =
        when (contentType) {
            "terms" -> context.getString(R.string.more_rules_of_use)
            "privacy" -> context.getString(R.string.more_rules_privacy_policy)
            "cookies" -> context.getString(R.string.more_rules_cookie_policy)
            else -> ""
        }
}

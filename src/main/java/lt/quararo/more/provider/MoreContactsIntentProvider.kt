/*
 * Builds implicit intents for dialling, texting, emailing or opening a web page. Each method reads
 * its target from a string resource and prepends the matching URI scheme.
 */
package lt.quararo.more.provider

import android.content.Context
import android.content.Intent
import android.net.Uri

class MoreContactsIntentProvider(
    val context: Context
) {
    fun getCallIntent(resourceId: Int): Intent {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        return Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(resourceId)))
    }

    fun getSmsIntent(resourceId: Int): Intent {
        return Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + context.getString(resourceId)))
    }

    fun getEmailIntent(resourceId: Int): Intent {
        return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(resourceId)))
    }

    fun getUrlIntent(resourceId: Int): Intent {
        // No scheme is added here, so the resource string must already be a complete URL.
        return Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(resourceId)))
    }
}

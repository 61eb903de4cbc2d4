/*
 * Lets callers reach the WebView that an implementing player renders into.
 */
package lt.quararo.player.ui.fragment

import android.webkit.WebView

interface WebPlayerInterface {
    fun webView(): WebView
}

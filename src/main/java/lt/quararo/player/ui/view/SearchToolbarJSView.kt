/*
 * Once bound to a WebView, sends a search to the page after a typing pause or on the keyboard's
 * search key, and shows the page's answers. The count from setResultsCount is kept as the total
 * for the "position of total" status shown after next and previous, which stay disabled until the
 * count is above 0. Close clears the page's search and this view's state, hides the view, then
 * calls the onClose given to bind.
 */
package lt.quararo.player.ui.view

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.doAfterTextChanged
import lt.brisarex.R
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.extension.gone
import lt.brisarex.extension.hideKeyboard
import lt.brisarex.extension.showKeyboard
import lt.quararo.player.databinding.ViewSearchToolbarBinding
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Search in the book shown by a web player: the query (typed, or spoken through the voice-input
 * launcher) goes to the page's app_search, previous and next to app_searchPrevious and
 * app_searchNext, close to app_searchClear. The page sends the number of results back through its
 * player (search:result:count:<n>), which passes it to setResultsCount.
 */
class SearchToolbarJSView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * attachToRoot true adds the inflated layout as children of this LinearLayout.
     */
    private val viewBinding: ViewSearchToolbarBinding =
        ViewSearchToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    private val config: ConfigInterface by inject()

    /**
     * Null until bind, so before that the ?. calls make the buttons and searches do nothing.
     */
    private var webView: WebView? = null
    private var onClose: () -> Unit = {}
    private var resultsCount = 0
    /**
     * A single Runnable lets removeCallbacks cancel the pending search. It reads the field when it
     * runs, so it searches the latest text.
     */
    private val pendingSearch = Runnable { search(viewBinding.etSearchQuery.text.toString()) }

    init {
        // The query is searched 1000 ms after typing stops, or at once with the keyboard's search.
        viewBinding.etSearchQuery.doAfterTextChanged {
            // Each edit re-posts the search: typing a, ab and abc within a second sends only abc.
            removeCallbacks(pendingSearch)
            postDelayed(pendingSearch, 1000)
        }
        viewBinding.etSearchQuery.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                removeCallbacks(pendingSearch)
                // Runs at once on the UI thread instead of waiting out the delay.
                pendingSearch.run()
                true
            } else {
                false
            }
        }
        viewBinding.searchButtonNext.setOnClickListener {
            webView?.evaluateJavascript("app_searchNext()") { setPosition(it) }
        }
        viewBinding.searchButtonPrevious.setOnClickListener {
            webView?.evaluateJavascript("app_searchPrevious()") { setPosition(it) }
        }
        viewBinding.searchButtonClose.setOnClickListener {
            close()
        }
        // Navigation stays off until the page reports at least one result.
        viewBinding.searchButtonNext.isEnabled = false
        viewBinding.searchButtonPrevious.isEnabled = false
    }

    /**
     * Calling bind again replaces the WebView, the close action and the voice button's listener.
     */
    fun bind(webView: WebView, activityResultLauncher: ActivityResultLauncher<Intent>, onClose: () -> Unit) {
        this.webView = webView
        this.onClose = onClose
        viewBinding.buttonVoice.setOnClickListener {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // The recognizer is asked for the app's configured locale.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, config.locale)
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * Takes the first recognition result as the query.
     */
    val activityResultLauncherCallback: (ActivityResult) -> Unit = {
        it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { text ->
            viewBinding.etSearchQuery.setText(text)
        }
    }

    /**
     * A count of 0 disables next and previous and still shows the total.
     */
    fun setResultsCount(count: Int) {
        resultsCount = count
        viewBinding.tvSearchStatus.text = context.getString(R.string.search_total_findings, count)
        viewBinding.searchButtonNext.isEnabled = count > 0
        viewBinding.searchButtonPrevious.isEnabled = count > 0
    }

    fun focus() {
        viewBinding.etSearchQuery.requestFocus()
        context.showKeyboard(viewBinding.etSearchQuery)
    }

    private fun search(query: String) {
        // The quoted query is an escaped string literal, so a quote in the query does not end the
        // JavaScript string.
        webView?.evaluateJavascript("app_search(${JSONObject.quote(query)})") {}
    }

    // the page returns the position of the result it went to, from 1
    private fun setPosition(result: String?) {
        // An answer of "3" shows 3 of resultsCount. null, "null", text that is not a number, and
        // values of 0 or below leave the status unchanged.
        val position = result?.toIntOrNull() ?: return
        if (position > 0) {
            viewBinding.tvSearchStatus.text = context.getString(R.string.search_findings_progress, position, resultsCount)
        }
    }

    private fun close() {
        webView?.evaluateJavascript("app_searchClear()") {}
        // Emptying the field fires doAfterTextChanged and posts a search; the removeCallbacks
        // after it cancels that, so no empty search reaches the page.
        viewBinding.etSearchQuery.setText("")
        removeCallbacks(pendingSearch)
        resultsCount = 0
        viewBinding.tvSearchStatus.text = ""
        viewBinding.searchButtonNext.isEnabled = false
        viewBinding.searchButtonPrevious.isEnabled = false
        context.hideKeyboard(viewBinding.etSearchQuery)
        gone()
        // Called last, after the view is hidden and its state reset.
        onClose()
    }
}

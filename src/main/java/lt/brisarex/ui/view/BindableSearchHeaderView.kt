/*
 * A search header with a query field and clear, voice and action buttons. Edits reach
 * onTextChanges after a one-second debounce, and the action button passes the current text to
 * onAction. The voice button launches speech recognition through the host's launcher. Recognized
 * text is written into the field only when the launcher's result is passed to
 * activityResultLauncherCallback, and it then follows the same debounced path.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.databinding.ViewBindableSearchHeaderBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BindableSearchHeaderView<T>(
    context: Context,
    voiceSearchActivityResultLauncher: ActivityResultLauncher<Intent>,
    defaultQuery: String? = null,
    singleLine: Boolean = true,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<T>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {
    val viewBinding = ViewBindableSearchHeaderBinding.inflate(inflater, this, true)
    var onTextChanges: ((query: String?) -> Unit)? = null
    private val config: ConfigInterface by inject()
    var isActionVisible: Boolean = false
        set(value) {
            field = value
            // Shown only when the flag is on and the query has non-whitespace text; the watcher
            // below re-applies its own check on every edit.
            viewBinding.buttonAction.setIsVisible(value && viewBinding.query.text.isNullOrBlank().not())
        }

    var isDisabled: Boolean = false
        set(value) {
            field = value
            // True disables all four controls together; false enables them again.
            viewBinding.buttonAction.isEnabled = value.not()
            viewBinding.query.isEnabled = value.not()
            viewBinding.buttonClear.isEnabled = value.not()
            viewBinding.buttonVoice.isEnabled = value.not()
        }

    var onAction: ((query: String) -> Unit)? = null

    /**
     * Reads the field when it runs, not when it is posted, so the delayed call carries the latest
     * text.
     */
    private val textChange = Runnable { onTextChanges?.invoke(viewBinding.query.text.toString()) }

    init {
        // Set before the watcher is attached, so the default query triggers no onTextChanges call
        // and no button update.
        viewBinding.query.setText(defaultQuery)
        viewBinding.query.isSingleLine = singleLine
        viewBinding.query.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text shows the voice button and hides clear and action; any text, even
                // spaces, does the reverse, and action also needs isActionVisible.
                val value = s.toString().isNullOrEmpty().not()

                viewBinding.buttonClear.setIsVisible(value)
                viewBinding.buttonVoice.setIsVisible(value.not())
                viewBinding.buttonAction.setIsVisible(value && isActionVisible)

                // Debounce text change notifications
                viewBinding.query.removeCallbacks(textChange)
                // Each edit cancels the pending call and reposts it, so typing "a", "b", "c" 300
                // ms apart yields one call with "abc" about 1000 ms after the last key.
                viewBinding.query.postDelayed(textChange, 1000)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewBinding.query.setTypeface(typefaceResolver)

        viewBinding.buttonVoice.setOnClickListener {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 7000)
            intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 7000)
            // Both silence extras are 7000 ms; the language comes from the injected config.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, config.locale)

            voiceSearchActivityResultLauncher.launch(intent)
        }

        viewBinding.buttonClear.setOnClickListener {
            // reset makes the watcher post a debounced "", so listeners get null right away and
            // then "" about a second later.
            reset()
            onTextChanges?.invoke(null)
        }

        viewBinding.buttonAction.setOnClickListener {
            onAction?.invoke(viewBinding.query.text.toString())
        }
    }

    /**
     * Uses the first recognition result; with no result data it passes null, and the field ends up
     * empty.
     */
    val activityResultLauncherCallback: (ActivityResult) -> Unit = {
        viewBinding.query.setText(
            it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0) ?: null as String?
        )
    }

    fun setIsActionVisible(visible: Boolean) = apply {
        isActionVisible = visible
    }

    fun setTitle(title: String?) = apply {
        viewBinding.headerView.setTitle(title)
    }

    fun setDescription(description: String) = apply {
        viewBinding.headerView.setDescription(description)
    }

    /**
     * Clearing through setText fires the watcher, so the debounced callback still runs with the
     * empty text.
     */
    fun reset() {
        viewBinding.query.setText("")
    }
}

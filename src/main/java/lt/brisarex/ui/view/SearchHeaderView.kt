/*
 * A search bar header: a text field with a clear button and a voice button, reporting the typed
 * query to a host callback after the user pauses. Each edit toggles the two buttons and restarts a
 * delayed task, so only the last text of a burst of typing is reported. The host registers its
 * handlers through chainable setters that return the view; both default to doing nothing.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.doAfterTextChanged
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.databinding.ViewSearchHeaderBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import org.koin.core.component.KoinComponent

class SearchHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Publication>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val viewBinding = ViewSearchHeaderBinding.inflate(inflater, this, true)
    internal var onTextChangeCallback: ((query: String) -> Unit) = {}
    private var onTouchVoiceCallback: (() -> Unit) = {}
    /**
     * Posted and removed through the view's own message queue, so the same instance is what gets
     * cancelled on each edit.
     */
    private val textChange = Runnable { onTextChangeCallback.invoke(viewBinding.query.text.toString()) }

    init {

        viewBinding.title.setTypeface(typefaceResolver)

        viewBinding.query.doAfterTextChanged {
            // True when the field is empty: only then the voice button shows, otherwise the clear
            // button does.
            val text = it.toString().isEmpty()
            viewBinding.buttonClear.setIsVisible(!text)
            viewBinding.buttonVoice.setIsVisible(text)
            // Debounce: report the query only after one second without further edits
            removeCallbacks(textChange)
            // The delayed task reads the query when it runs, so it reports the text as it stands
            // when it fires.
            postDelayed(textChange, 1000)
        }

        viewBinding.query.setTypeface(typefaceResolver)

        viewBinding.buttonClear.setOnClickListener {
            // Emptying the field runs the watcher above, so the empty query is reported after the
            // usual delay.
            viewBinding.query.setText("")
        }

        viewBinding.buttonVoice.setOnClickListener {
            onTouchVoiceCallback.invoke()
        }
    }

    fun setQuery(value: String?) {
        // Text set from code also passes through the watcher and is reported like typed text.
        viewBinding.query.setText(value)
    }

    fun onTextChangeCallback(textChangeCallback: ((query: String) -> Unit)): SearchHeaderView {
        onTextChangeCallback = textChangeCallback
        return this
    }

    fun onTouchVoiceCallback(touchVoiceCallback: (() -> Unit)): SearchHeaderView {
        onTouchVoiceCallback = touchVoiceCallback
        return this
    }
}

/*
 * Wraps an EditText inflated from TextInputBinding with a label, a required icon and a hint, and
 * sets all of them from XML attributes in init. Each edit goes through a TextWatcher that passes
 * the text to onTextChanges and clears the error once the text is non-blank. Enter presses go to
 * onEnter. The chainable setters and properties read or change the same inner EditText after
 * construction.
 */
package lt.brisarex.ui.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import lt.brisarex.R
import lt.brisarex.databinding.TextInputBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TextInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseInput(context, attrs, defStyleAttr), KoinComponent {

    private val viewBinding: TextInputBinding
    private val tvInput: EditText
    /**
     * Resolved lazily through Koin on first access, which in init happens only outside edit mode.
     */
    private val typefaceResolver: TypefaceResolver by inject()

    /**
     * Mirrors the EditText hint so getHint returns exactly the last value passed to setInputHint,
     * including null.
     */
    private var inputHint: String? = null

    var isRequired: Boolean = false
        set(value) {
            // GONE rather than INVISIBLE, so a field that is not required takes no space for the
            // icon.
            viewBinding.requiredIcon.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * Setting this goes through the TextWatcher, so onTextChanges also fires for changes made in
     * code.
     */
    var text: String
        get() = tvInput.text.toString()
        set(value) = tvInput.setText(value)

    var onTextChanges: ((String?) -> Unit)? = null
    /**
     * Its result becomes the key listener's result: true consumes the Enter press, while false or
     * a null callback lets the EditText handle it.
     */
    var onEnter: (() -> Boolean)? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        val binding = TextInputBinding.inflate(layoutInflater, this, true)

        // The inflated layout must contain an EditText tagged tvInput, found by searching this
        // view's hierarchy.
        tvInput = findViewWithTag("tvInput")
        tvInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onTextChanges?.invoke(s?.toString())
                // Only non-blank text clears the error, so erasing the field or typing just spaces
                // keeps any error message shown.
                if (!s?.toString().isNullOrBlank()) {
                    setError(null)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The listener gets both the press and the release of Enter; onEnter runs on the press only.
        // Returning false lets the EditText handle the key normally.
        tvInput.setOnKeyListener { _, i, event ->
            return@setOnKeyListener if (i == KeyEvent.KEYCODE_ENTER &&
                event.action == KeyEvent.ACTION_DOWN) onEnter?.invoke() ?: false
            else false
        }

        viewBinding = binding

        attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TextInput)

            // A missing hint attribute gives null, which clears both the EditText hint and
            // inputHint.
            setInputHint(typedArray.getString(R.styleable.TextInput_hint))
            try {
                binding.tvInputLabel.apply {
                    text = typedArray.getString(R.styleable.TextInput_label)
                    // The label row is hidden when the label is absent or blank, e.g. a label of "
                    // ".
                    setIsVisible(!this.text.isNullOrBlank())

                    // Typefaces are skipped in the layout editor, so the Koin-injected resolver is
                    // never touched there.
                    if (!isInEditMode) setTypeface(typefaceResolver)
                }

                // Without android:inputType the field is plain text; without android:imeOptions
                // below it uses IME_NULL.
                tvInput.inputType = typedArray.getInt(
                    R.styleable.TextInput_android_inputType, InputType.TYPE_CLASS_TEXT
                )
                tvInput.setAutofillHints(
                    typedArray.getString(R.styleable.TextInput_android_autofillHints)
                )
                if (!tvInput.isInEditMode) tvInput.setTypeface(typefaceResolver)
                // readOnly works by disabling the EditText, the same way setIsReadOnly does.
                tvInput.isEnabled =
                    !typedArray.getBoolean(R.styleable.TextInput_readOnly, false)
                tvInput.imeOptions =
                    typedArray.getInt(R.styleable.TextInput_android_imeOptions,
                        EditorInfo.IME_NULL)

                // A no-op listener that stays in place until onFocusChangeListener replaces it.
                tvInput.setOnFocusChangeListener { _, _ -> }
            } finally {
                // The TypedArray is recycled after the last read; finally does this even if a
                // setter throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * Text of only whitespace, e.g. "  ", gives null; any other text is returned untrimmed.
     */
    fun getNotBlankTextOrNull(): String? =
        if (!tvInput.text.isNullOrBlank()) tvInput.text.toString() else null

    fun setHint(value: String? = null): TextInput {
        setInputHint(value)
        return this
    }

    fun getHint(): String? {
        return inputHint
    }

    fun setIsReadOnly(value: Boolean) {
        tvInput.isEnabled = !value
    }

    fun onFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener): TextInput {
        tvInput.onFocusChangeListener = onFocusChangeListener
        return this
    }

    private fun setInputHint(value: String?) {
        tvInput.hint = value
        inputHint = value
    }

}

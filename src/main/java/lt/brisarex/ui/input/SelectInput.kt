/*
 * A form field that lets the user pick one Option from a list through a dialog with a search box.
 * The init block reads the label, hint and isSearchable from the TextInput styled attributes, and
 * wires the main button to open the dialog and the clear button to reset the value. Each time the
 * dialog opens it inflates a new search binding, filters options by the typed query and, when a
 * row is tapped, sets value and calls onValueChange. The most recently opened binding is kept, so
 * later changes to options and calls to disableQuery reach its list and query field.
 */
package lt.brisarex.ui.input

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.view.isVisible
import lt.brisarex.R
import lt.brisarex.databinding.SelectInputBinding
import lt.brisarex.databinding.SelectInputSearchBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.dialog.AlertDialogFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseInput(context, attrs, defStyleAttr),
    KoinComponent {

    private val viewBinding = SelectInputBinding.inflate(LayoutInflater.from(context), this, true)
    private val typefaceResolver by inject<TypefaceResolver>()
    private val alertDialogFactory by inject<AlertDialogFactory>()

    var isSearchable = false

    init {
        // All label, hint and click wiring happens inside this branch, so it runs only when the
        // view is created with attributes, as it is when inflated from XML.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.TextInput).run {
                try {
                    viewBinding.tvInputLabel.let {
                        it.text = getString(R.styleable.TextInput_label)
                        if (!it.isInEditMode) it.setTypeface(typefaceResolver)
                    }
                    viewBinding.btn.let {
                        it.hint = getString(R.styleable.TextInput_hint)
                        if (!it.isInEditMode) it.setTypeface(typefaceResolver)
                        it.setOnClickListener { openSelectDialog() }
                    }
                    viewBinding.btnClear.let {
                        it.setOnClickListener {
                            // Going through the value setter hides the clear button and clears any
                            // error before listeners are told about the null.
                            value = null
                            onValueChange?.invoke(null)
                        }
                        it.setTypeface(typefaceResolver)
                    }
                    isSearchable = getBoolean(R.styleable.TextInput_isSearchable, false)
                } finally {
                    // Recycling in finally returns the TypedArray even if a lookup throws.
                    recycle()
                }
            }
        }
    }

    var isRequired: Boolean = false
        set(value) {
            viewBinding.requiredIcon.isVisible = value
            field = value
        }

    var value : Option? = null
        set(value) {
            viewBinding.btn.text = value?.title
            viewBinding.btnClear.setIsVisible(value != null)
            field = value
            // Every assignment, including null, clears a shown validation error.
            setError(null)
        }

    fun setHint(value: String): SelectInput {
        viewBinding.btn.hint = value
        return this
    }

    val hint: String get() = viewBinding.btn.hint.toString()

    /**
     * Each of these returns id only when it has that type; for example Option("a", "A") gives a
     * null intValue and a stringValue of "a".
     */
    val intValue get() = value?.id as? Int
    val stringValue get() = value?.id as? String

    fun setValueById(id: Any?) {
        // Ids are compared with equals and the first match wins; a null or unknown id clears the
        // value.
        value = id?.let { options.firstOrNull { it.id == id } }
    }

    var options: List<Option> = emptyList()
        set(value) {
            field = value
            // Resetting the filter keeps list positions aligned with the refreshed rows of an open
            // dialog, even if its query field still holds text.
            filteredOptions = value
            (selectSearchBinding?.listView?.adapter as? SelectArrayAdapter)?.run {
                clear()
                addAll(this@SelectInput.options.map { it.title })
                notifyDataSetChanged()
            }
        }

    /**
     * Row positions in the dialog's list index into this list, so it must keep the same order as
     * the adapter's rows.
     */
    private var filteredOptions = emptyList<Option>()

    fun disableQuery(disable: Boolean = true) {
        // This acts only on the last opened dialog's query field; a dialog opened later inflates a
        // new field, so the setting does not carry over.
        selectSearchBinding?.query?.inputType = if (disable) InputType.TYPE_NULL else InputType.TYPE_CLASS_TEXT
    }

    private var selectSearchBinding: SelectInputSearchBinding? = null

    private fun openSelectDialog() {
        val binding = SelectInputSearchBinding.inflate(LayoutInflater.from(context))
        binding.query.run {
            setTypeface(typefaceResolver)
        }
        val dialog = alertDialogFactory.builder(context).run {
            setCancelable(true)
            setView(binding.root)
            create()
        }
        dialog.show()
        filteredOptions = options

        val adapter = SelectArrayAdapter(
            context, R.layout.select_input_search_item, R.id.tvTitle, filteredOptions.map { it.toString() }
        ).apply {
            // Automatic refresh is turned off so that clear and addAll do not each redraw the
            // list; every refill ends with one explicit notifyDataSetChanged.
            setNotifyOnChange(false)
        }
        binding.listView.adapter = adapter
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            value = filteredOptions[position]
            onValueChange?.invoke(value)
            dialog.dismiss()
        }
        // Let the dialog window take focus and show the keyboard for the query field
        binding.query.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                dialog.window?.run {
                    clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
        }
        binding.query.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString()?.trim()?.lowercase()
                adapter.run {
                    clear()
                    // Short queries show everything: "a " trims to "a", whose length 1 is below 2,
                    // so the full list is shown, while "Ab" becomes "ab" and keeps only titles
                    // containing "ab" in any case.
                    filteredOptions = if (query.isNullOrBlank() || query.length < 2) {
                        options
                    } else {
                        options.filter { it.title.lowercase().contains(query) }
                    }
                    addAll(filteredOptions.map { it.title })
                    notifyDataSetChanged()
                }
                // Listeners get the raw text, not the trimmed and lowercased query.
                onQueryChange?.invoke(s?.toString())
            }
        })

        binding.btnClose.setOnClickListener { dialog.cancel() }
        // The binding outlives the dismissed dialog, so the options setter may still refill its
        // adapter.
        selectSearchBinding = binding
    }

    var onQueryChange: ((String?) -> Unit)? = null
    var onValueChange: ((Option?) -> Unit)? = null

    /**
     * Option compares by both id and title, and toString returns the title, which is what the
     * adapter rows display.
     */
    data class Option (val id: Any, val title: String){
        override fun toString(): String {
            return title
        }
    }

    /**
     * Declaring the class inner gives it access to typefaceResolver; getView sets the typeface
     * again on every row because rows can be reused views.
     */
    inner class SelectArrayAdapter (context: Context, resource: Int, textViewResourceId: Int, objects: List<String>) :
        ArrayAdapter<String>(context, resource, textViewResourceId, objects) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            view.findViewById<TextView>(R.id.tvTitle).run {
                setTypeface(typefaceResolver, Typeface.NORMAL)
            }
            return view
        }
    }
}

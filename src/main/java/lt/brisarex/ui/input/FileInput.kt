/*
 * Attachment field built around one button that either opens a picker or clears the chosen files.
 * A caller first picks one initPicker overload. The Fragment overload registers an image picker
 * whose result is written straight into value. The launcher overload only stores an external
 * launcher, and nothing here reads that launcher's result. Every assignment to value redraws the
 * button: the file names, a trash icon and a detach description, or, for null, the attachment icon
 * and the hint read from XML. Label, hint and isSearchable come from the TextInput styleable in
 * init.
 */
package lt.brisarex.ui.input

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import java.util.Timer
import java.util.TimerTask
import lt.brisarex.R
import lt.brisarex.databinding.FileInputBinding
import lt.brisarex.extension.addSpacesBetweenNumbers
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FileInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseInput(context, attrs, defStyleAttr), KoinComponent {
    private val viewBinding = FileInputBinding.inflate(LayoutInflater.from(context), this, true)
    private val typefaceResolver: TypefaceResolver by inject()
    private var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>? = null

    private var filesActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    private var isMultiple = true

    /**
     * Holds the XML hint so that clearing value can restore it; setHint changes the button hint
     * but not this field.
     */
    private var originalHint: String? = null
    var isSearchable = false

    var isRequired: Boolean = false
        set(value) {
            viewBinding.requiredIcon.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * registerForActivityResult has to run before the fragment reaches STARTED. Single mode wraps
     * its one Uri in a list, so value is a list in both modes.
     */
    fun initPicker(f: Fragment, multiple: Boolean = true) {
        isMultiple = multiple
        if (multiple) {
            // The multi-select picker gives an empty list on cancel, so the current attachment is
            // kept.
            pickMedia = f.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uri ->
                if (uri.isNotEmpty()) {
                    value = uri
                }
            }
        } else {
            pickMedia = f.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    value = listOf(uri)
                }
            }
        }
    }

    /**
     * Once this launcher is set, onPickMedia checks it first, so the document chooser wins over
     * any image picker registered earlier.
     */
    fun initPicker(filesActivityResultLauncher: ActivityResultLauncher<Intent>, multiple: Boolean = true) {
        isMultiple = multiple
        this.filesActivityResultLauncher = filesActivityResultLauncher
    }

    var value: List<Uri>? = null
        set(value) {
            if (value != null) {
                viewBinding.btn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(context, R.drawable.ic_trash),
                    null,
                )
                viewBinding.btn.text =
                    value.map {
                        DocumentFile.fromSingleUri(context, it)?.name
                    }.joinToString(", ")
                // The hint is built from the joined file names as shown on the button.
                viewBinding.btn.hint =
                    context.getString(
                        R.string.fileinput_attachments_desc,
                        viewBinding.btn.text.toString().addSpacesBetweenNumbers(),
                    )
                viewBinding.btn.contentDescription = context.getString(R.string.fileinput_attachment_detach)
            } else {
                viewBinding.btn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(context, R.drawable.ic_attachment),
                    null,
                )
                viewBinding.btn.text = null
                viewBinding.btn.hint = originalHint
                viewBinding.btn.contentDescription = null
            }
            field = value
        }

    /**
     * Returns this through apply, so calls can be chained.
     */
    fun setHint(value: String) =
        apply {
            viewBinding.btn.hint = value
        }

    val hint: String
        get() = viewBinding.btn.hint.toString()

    // Uses the document picker when a files launcher is set, otherwise the image picker.
    fun onPickMedia() {
        filesActivityResultLauncher?.let {
            it.launch(
                Intent.createChooser(
                    Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        // Any MIME type is offered. Multiple selection is requested only when the
                        // field was set up with multiple = true.
                        type = "*/*"
                        if (isMultiple) {
                            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        }
                    },
                    context.getString(R.string.messages_choose_a_file),
                ),
            )
        } ?: pickMedia?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    fun onRemoveMedia() {
        value = null
        // Each removal creates its own Timer, which announces the removal 1000 ms after value is
        // cleared.
        val timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    announceForAccessibility(context.getString(R.string.fileinput_attachment_removed))
                }
            },
            1000,
        )
    }

    init {
        if (attrs != null) {
            // The typed array is recycled in finally even if reading an attribute throws.
            context.obtainStyledAttributes(attrs, R.styleable.TextInput).apply {
                viewBinding.run {
                    try {
                        tvInputLabel.run {
                            text = getString(R.styleable.TextInput_label)
                            // typefaceResolver is a lazy Koin injection, so skipping it in edit
                            // mode keeps layout previews from resolving it.
                            if (!isInEditMode) {
                                this.setTypeface(typefaceResolver)
                            }
                        }
                        btn.run {
                            hint = getString(R.styleable.TextInput_hint)
                            originalHint = getString(R.styleable.TextInput_hint)
                            if (!isInEditMode) {
                                this.setTypeface(typefaceResolver)
                            }
                            setOnClickListener {
                                // The button acts as a toggle: with files attached it detaches
                                // them, otherwise it opens a picker.
                                if (value != null) onRemoveMedia() else onPickMedia()
                            }
                        }
                        isSearchable = getBoolean(R.styleable.TextInput_isSearchable, false)
                    } finally {
                        recycle()
                    }
                }
            }
        }
    }
}

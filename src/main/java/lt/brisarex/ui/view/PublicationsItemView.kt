/*
 * Renders one Publication as a list row and forwards taps on the row and on its links to callbacks
 * that the caller supplies. The caller configures the view through chained setters, each of which
 * stores a lambda or a flag and returns the same view, and then calls bind for each model. bind
 * clears and refills every section, so a reused view shows only the current model. The click
 * lambdas read the callback fields at tap time, but bind reads the delete flag and the visibility
 * predicate, so those two must be set before bind.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

import lt.brisarex.R
import lt.brisarex.data.model.publication.Author
import lt.brisarex.data.model.publication.Format
import lt.brisarex.data.model.publication.Language
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.Speaker
import lt.brisarex.databinding.ViewPublicationsItemBinding
import lt.brisarex.extension.toDp
import lt.brisarex.extension.load
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.visible
import lt.brisarex.extension.gone
import lt.brisarex.resolver.FormatTypeResolver

import org.koin.core.component.KoinComponent

class PublicationsItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Publication>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * when it is constructed.
     */
    private val viewBinding =
        ViewPublicationsItemBinding.inflate(inflater, this, true)

    /**
     * Each callback defaults to a no-op, so a tap does nothing until a setter replaces it.
     */
    private var onTouchCallback: (publication: Publication) -> Unit = {}
    private var onTouchDeleteCallback: (publication: Publication) -> Unit = {}
    /**
     * Defaults to false for every publication, so the delete button stays hidden unless a
     * predicate is supplied.
     */
    private var isDeleteVisible: (publication: Publication) -> Boolean = { false }
    private var onLanguageCallback: (language: Language) -> Unit = {}
    private var onSpeakerCallback: (speaker: Speaker) -> Unit = {}
    private var onFormatCallback: (format: Format) -> Unit = {}
    private var onAuthorCallback: (format: Author) -> Unit = {}
    private var isDeleteEnabled = false

    /**
     * Each section is cleared before it is filled because the same view may be bound to different
     * models in turn. Without removeAllViews, link rows from earlier binds would pile up.
     */
    override fun bind(model: Publication, position: Int) {
        with(viewBinding) {
            root.contentDescription =
                "${context.getString(R.string.publication_title)}: ${model.title}"
            root.setOnClickListener { onTouchCallback(model) }

            // A null author list and an empty one both hide the container.
            authorContainer.setIsVisible(!model.authors.isNullOrEmpty())
            authorContainer.removeAllViews()
            authorContainer.contentDescription =
                authorContainer.context.getString(R.string.publication_authors)
            model.authors?.forEach {
                authorContainer.addView(LinkItem(authorContainer.context, it) { authorCallback -> onAuthorCallback(authorCallback) }.apply {
                    viewBinding.title.textSize = context.resources
                        .getDimension(R.dimen.h3)
                        .toDp(context.resources)
                    viewBinding.title.text = it.title
                    viewBinding.title.setTypeface(typefaceResolver, Typeface.BOLD)
                    // xor flips the underline bit. If the text already has it set, it is cleared;
                    // otherwise it is added.
                    viewBinding.title.paintFlags =
                        viewBinding.title.paintFlags xor Paint.UNDERLINE_TEXT_FLAG
                })
            }


            title.text = model.title
            title.contentDescription =
                "${title.context.getString(R.string.publication_title)}: ${model.title}"
            title.setTypeface(typefaceResolver)

            speakersWrap.removeAllViews()
            model.speakers?.forEach {
                speakersWrap.addView(LinkItem(context, it) { speakerCallback -> onSpeakerCallback(speakerCallback) }.apply {
                    viewBinding.title.text = it.title
                })
            }
            speakerTitle.setTypeface(typefaceResolver)
            // The heading shows only when at least one speaker link was added, so a null or empty
            // list hides it.
            speakerTitle.setIsVisible(speakersWrap.childCount > 0)

            languagesWrap.removeAllViews()
            model.languages?.forEach {
                languagesWrap.addView(LinkItem(context, it) { languageCallback -> onLanguageCallback(languageCallback) }.apply {
                    viewBinding.title.text = it.title
                })
            }
            languageTitle.setTypeface(typefaceResolver)
            languageTitle.setIsVisible(languagesWrap.childCount > 0)

            // The theme placeholder is set on every bind. A reused row therefore never keeps the
            // previous cover while the new image loads or when the model has no image.
            val typedValue = TypedValue()
            context.theme
                .resolveAttribute(R.attr.placeholder, typedValue, true)
            appCompatImageViewImage.setImageDrawable(
                AppCompatResources.getDrawable(context, typedValue.resourceId)
            )
            // Reset here so alt text from an earlier model does not carry over.
            appCompatImageViewImage.contentDescription = context.getString(R.string.publication_cover)
            // When there is no photo or no URI, the placeholder set above stays in place.
            model.photo?.getUri(context, model)?.let {
                appCompatImageViewImage.load(it, downSampleStrategy = DownsampleStrategy.FIT_CENTER)
                // The alt text is added to the cover description only when it exists.
                model.photo?.customProperties?.alt?.let { cover ->
                    appCompatImageViewImage.contentDescription =
                        "${context.getString(R.string.publication_cover)}: $cover"
                }
            }
            // A null format hides the whole format area instead of showing an empty icon.
            model.format?.let { format ->
                formatWrap.visible()
                formatWrap.setOnClickListener { onFormatCallback(format) }
                formatWrap.contentDescription =
                    context.getString(R.string.publication_format_desc,
                        FormatTypeResolver.resolveName(format)
                    )
                publicationFormatImage.setImageResource(FormatTypeResolver.resolveIcon(format))
            } ?: formatWrap.gone()

            // The predicate is evaluated for each model, so rows in the same list can differ.
            buttonDelete.isVisible = isDeleteVisible(model)
            // The click listener is attached only if deletion is enabled at bind time. Enabling it
            // later has no effect until the next bind.
            if (isDeleteEnabled) {
                buttonDelete.setOnClickListener {
                    onTouchDeleteCallback(model)
                }
            }
        }
    }

    /**
     * This setter and those below store their argument and return this, so calls can be chained
     * before bind.
     */
    fun setIsDeleteEnabled(isDeleteEnabled: Boolean): PublicationsItemView {
        this.isDeleteEnabled = isDeleteEnabled
        return this
    }

    fun setIsDeleteVisible(isDeleteVisible: (Publication) -> Boolean): PublicationsItemView {
        this.isDeleteVisible = isDeleteVisible
        return this
    }

    /**
     * The stored lambda is looked up when the row is tapped, so replacing it after bind still
     * takes effect.
     */
    fun onTouchCallback(touchCallback: (publication: Publication) -> Unit): PublicationsItemView {
        onTouchCallback = touchCallback
        return this
    }

    fun onLanguageCallback(callback: (language: Language) -> Unit): PublicationsItemView {
        onLanguageCallback = callback
        return this
    }

    fun onSpeakerCallback(callback: (language: Speaker) -> Unit): PublicationsItemView {
        onSpeakerCallback = callback
        return this
    }

    fun onAuthorCallback(callback: (language: Author) -> Unit): PublicationsItemView {
        onAuthorCallback = callback
        return this
    }

    fun onFormatCallback(callback: (format: Format) -> Unit): PublicationsItemView {
        onFormatCallback = callback
        return this
    }

    fun onTouchDeleteCallback(touchCallback: (publication: Publication) -> Unit): PublicationsItemView {
        onTouchDeleteCallback = touchCallback
        return this
    }
}

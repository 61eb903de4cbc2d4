/*
 * Renders one bookmark row in a list, where the title, the time text and the spoken description
 * depend on the publication's format. bind fills the row from a Bookmark and its list position. It
 * wires the row click and the delete button to callbacks set through the chainable setters. The
 * accessibility description is built up through the format branches and assigned to the root only
 * at the end of bind, so every branch adds to it before it is applied.
 */
package lt.quararo.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import kotlin.math.roundToInt
import lt.brisarex.R
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.extension.gone
import lt.brisarex.formatter.DurationFormatter
import lt.brisarex.resolver.FormatTypeResolver
import lt.brisarex.ui.enums.FormatTypeIcon
import lt.brisarex.ui.view.BindableView
import lt.quararo.player.databinding.ViewBookmarkItemBinding
import lt.quararo.player.ui.fragment.PlayerEpubWebUI
import org.koin.core.component.KoinComponent

internal class BookmarkItemView @JvmOverloads constructor(
    private val publication: Publication,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Bookmark>(context, attrs, defStyleAttr, defStyleRes),
    KoinComponent {

    /**
     * With only a Context, the default Publication's format decides which branch bind takes.
     */
    constructor(context: Context) : this(Publication(), context)

    internal val viewBinding = ViewBookmarkItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both callbacks start as no-ops, so clicks before the setters are called do nothing.
     */
    private var onTouchCallback: ((Bookmark) -> Unit) = {}
    private var onTouchDeleteCallback: ((Bookmark) -> Unit) = {}

    override fun bind(model: Bookmark, position: Int) {
        val typeFace = typefaceResolver.getTypeFace()
        viewBinding.tvTitle.typeface = typeFace

        viewBinding.root.setOnClickListener { onTouchCallback.invoke(model) }

        // Positions are zero-based, so the first row is announced as position 1. A sector phrase
        // is added only when sectorIndex is above zero, and a null sectorIndex counts as zero.
        var accessibleContent = context.getString(R.string.bookmark_position_description, position + 1)
        if ((model.sectorIndex ?: 0) > 0) {
            val page = context.getString(R.string.publication_sector_number, model.sectorIndex)
            accessibleContent += ", $page"
        }

        // EPUB text, PDF and DAISY web replace the description, dropping the sector added
        // above; other formats append to it.
        when(publication.format?.id) {
            FormatTypeIcon.EPUB_TEXT -> {
                // sectorIndex is read as progress over PlayerEpubWebUI.lastProgressDuration. For
                // example, 30 over 120 gives 0.25, which is shown as 25.
                val percent = ((model.sectorIndex
                    ?: 0) / PlayerEpubWebUI.lastProgressDuration * 100).roundToInt()
                accessibleContent =
                    "${context.getString(R.string.bookmark_position_description, position + 1)}, ${
                        context.getString(
                            R.string.bookmark_percent
                        )
                    }: $percent"

                // Row 0 at 25 percent gets the title "1. 25%". The time view is hidden because
                // this branch has no time.
                viewBinding.tvTitle.text = "${position + 1}. $percent%"
                viewBinding.tvTime.gone()
            }
            FormatTypeIcon.EPUB_TEXT_WITH_SOUND -> {
                // The title is the index from getIndex followed by the sector name. The time text
                // and the description change only when the bookmark has a time.
                viewBinding.tvTitle.text = "${getIndex(model)} ${model.sectorName}"
                model.time?.let {
                    viewBinding.tvTime.text = DurationFormatter.getFormatted(it)
                    val time = context.getString(R.string.bookmark_time)
                    accessibleContent += ", $time: ${viewBinding.tvTime.text}"
                }
            }
            // PDF is bookmarked by page number
            FormatTypeIcon.PDF -> {
                viewBinding.tvTitle.text = model.sectorIndex.toString()
                accessibleContent = "${context.getString(R.string.bookmark_position_description, position + 1)}, ${
                    context.getString(
                        R.string.publication_page_number, model.sectorIndex
                    )
                }"
                viewBinding.tvTime.gone()
            }
            else -> {
                // Formats not matched above fall back to the player type resolved from the format.
                when (FormatTypeResolver.getPlayerType(publication.format)) {
                    FormatTypeResolver.PlayerType.MEDIA -> {
                        viewBinding.tvTitle.text = "${getIndex(model)} ${model.sectorName}"
                        model.time?.let {
                            viewBinding.tvTime.text = DurationFormatter.getFormatted(it)
                            val time = context.getString(R.string.bookmark_time)
                            // The visible time uses the compact string, while the description uses
                            // getFormattedDescription's text.
                            val description = DurationFormatter.getFormattedDescription(it, context)
                            accessibleContent += ", $time: $description"
                        }
                    }
                    FormatTypeResolver.PlayerType.DAISY_WEB -> {
                        viewBinding.tvTitle.text = "${getIndex(model)} ${model.sectorName}"
                        model.time?.let {
                            viewBinding.tvTime.text = DurationFormatter.getFormatted(it)
                            // The description is replaced only when a time exists. Without one, it
                            // keeps the position and any sector phrase added earlier.
                            accessibleContent = "${context.getString(R.string.bookmark_position_description, position + 1)}, ${
                                context.getString(
                                    R.string.bookmark_name, model.sectorName
                                )
                            }, ${context.getString(R.string.bookmark_time)}: ${viewBinding.tvTime.text}"
                        }
                    }
                    else -> {
                        // The title is only the index here. For example, a time of 4 shows 5 in
                        // the time view and is announced as page 5.
                        viewBinding.tvTitle.text = "${getIndex(model)}"
                        model.time?.let {
                            // The time view and the description both show the value plus one.
                            viewBinding.tvTime.text = (it + 1).toString()
                            val page = context.getString(R.string.bookmark_page)
                            accessibleContent += ", $page: ${viewBinding.tvTime.text}"
                        }
                    }
                }
            }
        }

        // Listeners are set again on every bind, so a reused row reports the bookmark it currently
        // shows.
        viewBinding.buttonDelete.setOnClickListener { onTouchDeleteCallback.invoke(model) }
        // The delete button is announced with the same one-based position as the row.
        viewBinding.buttonDelete.contentDescription = context.getString(R.string.bookmark_delete_description, position + 1)

        viewBinding.root.contentDescription = accessibleContent
    }

    /**
     * Supplies the leading index for the EPUB-with-sound, media and DAISY web titles, and the
     * whole title in the remaining branch.
     */
    private fun getIndex(bookmark: Bookmark): String {
        val index = bookmark.sectorIndex.toString()
        if (bookmark.sectorIndex ?: 0 < 10) return "0$index"
        return index
    }

    /**
     * The listeners read the callback fields at click time, so these chainable setters take effect
     * whether they are called before or after bind.
     */
    fun onTouchCallback(touchCallback: (Bookmark) -> Unit): BookmarkItemView {
        onTouchCallback = touchCallback
        return this
    }

    fun onTouchDeleteCallback(touchCallback: (Bookmark) -> Unit): BookmarkItemView {
        onTouchDeleteCallback = touchCallback
        return this
    }
}

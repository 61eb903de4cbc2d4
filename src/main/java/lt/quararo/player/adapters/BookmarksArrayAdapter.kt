/*
 * Binds the rows of a bookmark list for one publication. ArrayAdapter inflates or reuses
 * view_bookmark_item rows, and this class then rewrites the title, the time field and an
 * accessibility description for each bookmark. The row layout is chosen from the publication's
 * format id first, and for any other format from the player type that FormatTypeResolver derives
 * from the format. Every description starts with the 1-based list position. The delete button
 * passes the row's bookmark to onTouchDeleteCallback, which does nothing unless a caller supplies
 * one.
 */
package lt.quararo.player.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.extension.gone
import lt.brisarex.formatter.DurationFormatter
import lt.brisarex.resolver.FormatTypeResolver
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.enums.FormatTypeIcon
import lt.quararo.player.R
import lt.quararo.player.ui.fragment.PlayerEpubWebUI

class BookmarksArrayAdapter(
    context: Context,
    val publication: Publication,
    objects: List<Bookmark>,
    val typefaceResolver: TypefaceResolver,
    val onTouchDeleteCallback: (Bookmark) -> Unit = {}
) : ArrayAdapter<Bookmark>(context, R.layout.view_bookmark_item, R.id.tvTitle, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // ArrayAdapter inflates or reuses the row and writes the item's toString() into tvTitle.
        // Each branch below overwrites that title.
        val view = super.getView(position, convertView, parent)

        // Only the title gets the resolved typeface. The time field keeps the typeface from the
        // layout.
        val tf = typefaceResolver.getTypeFace()
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvTime = view.findViewById<TextView>(R.id.tvTime)
        val btnDelete = view.findViewById<AppCompatImageView>(R.id.buttonDelete)
        tvTitle.typeface = tf

        // When getItem yields null, the row is returned with only the typeface applied.
        getItem(position)?.also { bookmark ->
            var contentDescription =
                context.getString(lt.brisarex.R.string.bookmark_position_description, position + 1)
            // A null sector index counts as 0, so only bookmarks past the first sector get the
            // sector clause. Several branches below rebuild the whole description and drop this
            // clause.
            if ((bookmark.sectorIndex ?: 0) > 0) {
                contentDescription = "$contentDescription, " + context.getString(
                    lt.brisarex.R.string.publication_sector_number, bookmark.sectorIndex
                )
            }

            // A reused row may still show the time of the bookmark it showed before.
            tvTime.text = ""
            when (publication.format?.id) {
                FormatTypeIcon.EPUB_TEXT -> {
                    val index = bookmark.sectorIndex ?: 0
                    // The sector index is taken as progress out of
                    // PlayerEpubWebUI.lastProgressDuration. For index 25 and a duration of 200
                    // this gives 12.5, which roundToInt makes 13, so the third row shows "3. 13%".
                    val percentage =
                        (index.toDouble() / PlayerEpubWebUI.lastProgressDuration * 100).roundToInt()
                    contentDescription = context.getString(
                        lt.brisarex.R.string.bookmark_position_description, position + 1
                    ) +
                            ", " + context.getString(lt.brisarex.R.string.bookmark_percent) + ": " + percentage
                    tvTitle.text = "${position + 1}. $percentage%"
                    // Percent bookmarks carry no time here, so the time field is hidden.
                    tvTime.gone()
                }
                FormatTypeIcon.EPUB_TEXT_WITH_SOUND -> {
                    // getIndex pads single-digit indices, so sector 3 named Intro reads "03
                    // Intro".
                    tvTitle.text = getIndex(bookmark) + " " + bookmark.sectorName
                    bookmark.time?.also { time ->
                        tvTime.text = DurationFormatter.getFormatted(time)
                        val timeText = context.getString(lt.brisarex.R.string.bookmark_time)
                        // The description reuses the text just displayed, so it reads the clock
                        // format rather than the spoken duration that the MEDIA branch uses.
                        val formattedTime = tvTime.text
                        contentDescription += ", $timeText: $formattedTime"
                    }
                }
                FormatTypeIcon.DAISY_TEXT -> {
                    tvTitle.text = bookmark.sectorName.toString()
                    // The stored sector index is shown 1-based, so index 0 displays as 1, in both
                    // the time field and the description.
                    val sectorIndex = (bookmark.sectorIndex ?: 0) + 1
                    tvTime.text = sectorIndex.toString()
                    contentDescription = context.getString(
                        lt.brisarex.R.string.bookmark_position_description, position + 1
                    ) +
                            ", ${
                                context.getString(
                                    lt.brisarex.R.string.bookmark_sector_name,
                                    (bookmark.sectorIndex ?: 0) + 1
                                )
                            }" +
                            ", " + context.getString(
                        lt.brisarex.R.string.bookmark_name,
                        bookmark.sectorName
                    )
                }
                FormatTypeIcon.PDF -> {
                    // The raw sector index is shown as the page number, without the +1 used in the
                    // DAISY text branch.
                    tvTitle.text = bookmark.sectorIndex.toString()
                    contentDescription = context.getString(
                        lt.brisarex.R.string.bookmark_position_description, position + 1
                    ) +
                            ", " + context.getString(
                        lt.brisarex.R.string.publication_page_number,
                        bookmark.sectorIndex
                    )
                    tvTime.gone()
                }
                else -> {
                    // Formats without a dedicated case fall back to the player type derived from
                    // the format.
                    val playerType = FormatTypeResolver.getPlayerType(publication.format)
                    when (playerType) {
                        FormatTypeResolver.PlayerType.MEDIA -> {
                            tvTitle.text = getIndex(bookmark) + " " + bookmark.sectorName
                            bookmark.time?.also { time ->
                                tvTime.text = DurationFormatter.getFormatted(time)
                                val timeText = context.getString(lt.brisarex.R.string.bookmark_time)
                                // Unlike the visible time, the description uses the spoken form
                                // that getFormattedDescription builds with the context.
                                val formattedTime = DurationFormatter.getFormattedDescription(
                                    time,
                                    context
                                )
                                contentDescription += ", $timeText: $formattedTime"
                            }
                        }
                        FormatTypeResolver.PlayerType.DAISY_WEB -> {
                            tvTitle.text = getIndex(bookmark) + " " + bookmark.sectorName
                            bookmark.time?.also { time ->
                                tvTime.text = DurationFormatter.getFormatted(time)
                                // The description is rebuilt with position, name and displayed
                                // time only when a time exists. Without a time, it keeps the
                                // position and sector clauses built above.
                                contentDescription = context.getString(
                                    lt.brisarex.R.string.bookmark_position_description, position + 1
                                ) + ", ${
                                    context.getString(lt.brisarex.R.string.bookmark_name, bookmark.sectorName)
                                }, ${context.getString(lt.brisarex.R.string.bookmark_time)}: ${tvTime.text}"
                            }
                        }
                        else -> {
                            tvTitle.text = getIndex(bookmark)
                            bookmark.time?.also { time ->
                                tvTime.text = (time + 1).toString()
                                val pageText = context.getString(lt.brisarex.R.string.bookmark_page)
                                contentDescription = "$contentDescription, $pageText: ${time + 1}"
                            }
                        }
                    }
                }
            }

            // The listener is reassigned on every bind, so a reused row deletes the bookmark it
            // now shows, not the one it held before.
            btnDelete.setOnClickListener { onTouchDeleteCallback(bookmark) }
            btnDelete.contentDescription = context.getString(
                lt.brisarex.R.string.bookmark_delete_description,
                position + 1
            )
            // Set the content description to the view containing the bookmark (or list item)
            view.contentDescription = contentDescription
        }

        return view
    }

    // Pads the sector index to two digits when it is below 10: 7 gives "07", and 12 stays "12".
    private fun getIndex(bookmark: Bookmark): String {
        var index = bookmark.sectorIndex.toString()
        if ((bookmark.sectorIndex ?: 0) < 10) {
            index = "0$index"
        }
        return index
    }
}

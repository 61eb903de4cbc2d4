/*
 * Shows a titled, collapsible block of publication details: the layout is inflated into this view,
 * and the XML attributes give the content type and the toggle button's title. Calling bind clears
 * the attribute container and refills it from a Publication. The "INFO" type builds one row per
 * available field, and "DESCRIPTION" builds a single description row. Row clicks and speaker
 * follow toggles are passed on through the nullable callback properties. setActive keeps the
 * toggle button's state and the container's visibility in step, and taps on the toggle reach
 * whatever listener onTouchCallback last registered.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import lt.brisarex.R
import lt.brisarex.data.model.publication.Author
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.Publisher
import lt.brisarex.data.model.publication.Speaker
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.databinding.ViewExpandableContentBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExpandableContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Inflating with attachToParent true adds the layout's views as children of this view during
     * construction, so the binding can be used in init.
     */
    private val viewBinding: ViewExpandableContentBinding =
        ViewExpandableContentBinding.inflate(LayoutInflater.from(context), this, true)

    private val typefaceResolver: TypefaceResolver by inject()
    private val accessibilitySettingsStorage: AccessibilitySettingsStorage by inject()

    /**
     * Receives a filter type key such as "speaker", "format", "language", "releasePublisher",
     * "releaseYear", "originalPublisher" or "originalYear", plus an id or value as a string; while
     * null, row clicks do nothing.
     */
    var onFilterClick: ((typeKey: String, id: String) -> Unit)? = null
    var onFollowAuthorToggle: ((author: Author, isFollowed: Boolean) -> Unit)? = null
    /**
     * Fed only by the speaker rows built in bind; it receives the speaker and its new follow
     * state.
     */
    var onFollowSpeakerToggle: ((speaker: Speaker, isFollowed: Boolean) -> Unit)? = null
    /**
     * Starts as a no-op so the toggle's lambda can always invoke it; the onTouchCallback function
     * replaces it.
     */
    private var onTouchCallback: (() -> Unit) = {}

    /**
     * Set only from the XML attribute; bind does nothing when it is null or is neither "INFO" nor
     * "DESCRIPTION".
     */
    private var contentType: String? = null

    init {
        // When the view is created in code without attributes, contentType stays null, the title
        // is not set and the toggle's onToggle is never wired.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.ExpandableContent
            )
            try {
                with(typedArray) {
                    contentType = getString(R.styleable.ExpandableContent_type)
                    viewBinding.buttonToggle.title = getString(R.styleable.ExpandableContent_contentTitle)
                    // The lambda reads onTouchCallback at tap time, so a listener registered after
                    // construction still takes effect.
                    viewBinding.buttonToggle.onToggle = { onTouchCallback.invoke() }
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * Bind ExpandableContent values.
     */
    fun bind(
        publication: Publication,
    ) {
        // Both branches call removeAllViews first, so binding again replaces the rows instead of
        // appending duplicates.
        when (contentType) {
            "INFO" -> {
                //todo figure out better way to remove list items
                viewBinding.attributesWrap.removeAllViews()
                //speakers
                publication.speakers?.let {
                    // An empty speaker list adds no row, so no title appears without entries.
                    if (it.isNotEmpty()) {
                        // Each speaker item shows its title and starts checked when hasFollowed is
                        // true; a null hasFollowed counts as not followed.
                        val listExpandableText = ExpandableListAttr(
                            context = context,
                            title = R.string.publication_speaker,
                            values = it,
                            followDesc = R.string.publication_follow_speaker_description,
                            unfollowDesc = R.string.publication_unfollow_speaker_description,
                            bind = { followableItem, item ->
                                followableItem.viewBinding.tvTitle.text = item.title
                                followableItem.isChecked = item.hasFollowed ?: false
                            }
                        )
                        viewBinding.attributesWrap.addView(listExpandableText)
                        listExpandableText.onFollowToggle = { speaker, isFollowed ->
                            onFollowSpeakerToggle?.invoke(speaker, isFollowed)
                        }
                        // The clicked speaker's id is sent as a string under the "speaker" key.
                        listExpandableText.onClick = {
                            onFilterClick?.invoke("speaker", it.id.toString())
                        }

                    }
                }
                //additional information
                publication.additionalInformation?.let {
                    // Entries are joined with a comma and a newline; for example, two entries give
                    // "roleA nameA,\nroleB nameB".
                    if (it.isNotEmpty()) {
                        viewBinding.attributesWrap.addView(
                            ExpandableTextAttr(
                                context,
                                title = R.string.publication_additional_information,
                                value = it.joinToString(",\n") { "${it.roleName} ${it.fullName}" }
                            )
                        )
                    }
                }
                //format
                publication.format?.let {
                    // The single format is wrapped in a one-item list so it can reuse the same
                    // clickable list row as the languages.
                    val listExpandableText = ExpandableListAttr(
                        context = context,
                        title = R.string.publication_format,
                        values = listOf(it),
                        followDesc = null,
                        unfollowDesc = null,
                        bind = { followableItem, item ->
                            followableItem.viewBinding.tvTitle.text = item.title
                        }
                    )
                    listExpandableText.onClick = {
                        onFilterClick?.invoke("format", it.id.toString())
                    }
                    viewBinding.attributesWrap.addView(listExpandableText)
                }
                //language
                publication.languages?.let {
                    if (it.isNotEmpty()) {
                        val listExpandableText = ExpandableListAttr(
                            context = context,
                            title = R.string.publication_language,
                            values = it,
                            followDesc = null,
                            unfollowDesc = null,
                            bind = { followableItem, item ->
                                followableItem.viewBinding.tvTitle.text = item.title
                            }
                        )
                        listExpandableText.onClick = {
                            onFilterClick?.invoke("language", it.id.toString())
                        }
                        viewBinding.attributesWrap.addView(listExpandableText)
                    }
                }
                //duration
                if ((publication.duration ?: 0) > 0) {
                    // A null duration counts as 0, so the row is added only for positive values.
                    viewBinding.attributesWrap.addView(
                        ExpandableTextAttr(
                            context,
                            title = R.string.publication_duration,
                            value = formatDuration(publication.duration)
                        )
                    )
                }
                //identityNr
                if (!publication.identityNr.isNullOrEmpty())
                    // This if has no braces, so it guards only this addView call.
                    viewBinding.attributesWrap.addView(
                        ExpandableTextAttr(
                            context,
                            title = R.string.publication_identity,
                            value = publication.identityNr
                        )
                    )

                //releaseInfo
                if (!publication.releaseCity.isNullOrEmpty() && publication.releaseYear != null) {
                    // The row needs both a city and a year; the publisher is optional. Keys are
                    // the display texts and values are what a click sends: the Publisher, the year
                    // as Int, or null for the city. The map keeps one entry per key, so a missing
                    // publisher gives a null key, and equal texts would merge into one entry.
                    viewBinding.attributesWrap.addView(
                        ExpandableTextListAttr(
                            context,
                            title = R.string.publication_releaseInfo,
                            values = mapOf(
                                publication.releasePublisher?.name to publication.releasePublisher,
                                publication.releaseYear.toString() to publication.releaseYear,
                                publication.releaseCity to null,
                            ),
                            onClick = {
                                when (it) {
                                    is Publisher -> {

                                        // Release publisher filtering sends the publisher's name.
                                        onFilterClick?.invoke("releasePublisher", it.name.toString())
                                    }

                                    is Int -> {
                                        // The Int value is the year; the city's null value matches
                                        // neither branch, so it sends nothing.
                                        onFilterClick?.invoke("releaseYear", it.toString())
                                    }
                                }
                            }
                        )
                    )
                }

                //originalInfo
                if (!publication.originalCity.isNullOrEmpty() && publication.originalYear != null) {
                    viewBinding.attributesWrap.addView(
                        ExpandableTextListAttr(
                            context,
                            title = R.string.publication_originalInfo,
                            values = mapOf(
                                publication.originalPublisher?.name to publication.originalPublisher,
                                publication.originalYear.toString() to publication.originalYear,
                                publication.originalCity to null,
                            ),
                            onClick = {
                                when (it) {
                                    is Publisher -> {
                                        // Original publisher filtering sends the publisher's id
                                        // rather than its name.
                                        onFilterClick?.invoke("originalPublisher", it.id.toString())
                                    }

                                    is Int -> {
                                        onFilterClick?.invoke("originalYear", it.toString())
                                    }
                                }
                            }
                        )
                    )
                }
            }

            "DESCRIPTION" -> {
                // The description row has no title and shows the publication's description as its
                // value.
                viewBinding.attributesWrap.removeAllViews()
                viewBinding.attributesWrap.addView(
                    ExpandableTextAttr(
                        context,
                        title = null,
                        value = publication.description,
                    )
                )
            }
        }
    }

    /**
     * Treats the value as seconds and splits it into hours, minutes and seconds with localized
     * unit words; for example, 3725 gives 3725/3600 = 1 hour, (3725 % 3600)/60 = 2 minutes and
     * 3725 % 60 = 5 seconds. A null duration gives an empty string.
     */
    private fun formatDuration(duration: Int?): String {
        return duration?.let {
            val hours = resources.getString(R.string.publication_hours)
            val minutes = resources.getString(R.string.publication_minutes)
            val seconds = resources.getString(R.string.publication_seconds)

            "${it / 3600} $hours ${(it % 3600) / 60} $minutes ${it % 60} $seconds"
        } ?: ""
    }

    private fun formatInfo(info: Triple<String, Int, String>): String {
        return info.toList().joinToString(" | ")
    }

    /**
     * If turn active or not.
     */
    fun setActive(isExpanded: Boolean, announce: Boolean = true) {
        viewBinding.apply {
            // announce is passed straight to the toggle button, so callers can change the state
            // without triggering that announcement.
            buttonToggle.setIsExpanded(isExpanded, announce)
            // The container is shown only while expanded, so bound rows stay hidden when
            // collapsed.
            attributesWrap.setIsVisible(isExpanded)
        }
    }

    /**
     * Returns this view through apply so calls can be chained; each call replaces the listener set
     * before.
     */
    fun onTouchCallback(listener: () -> Unit) = apply {
        this.onTouchCallback = listener
    }
}

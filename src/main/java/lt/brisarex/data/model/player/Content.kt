/*
 * Holds one playable item's state for the player, and is parcelable so it can be passed through
 * Android bundles.
 */
package lt.brisarex.data.model.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import lt.brisarex.data.model.publication.File

@Parcelize
data class Content(
    var isPlaying: Boolean? = null,
    val indexPlayed: Int = -1,
    val index: Int? = 0,
    val file: File? = null,
    var duration: Int? = null,
    val title: String,
    var depth: Int = 0,
    var href: String? = null
) : Parcelable

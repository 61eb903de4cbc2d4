/*
 * Holds one publication as Moshi parses it from server JSON, and it is passed between Android
 * components as a Parcelable. The @Json names map server keys onto the properties, while viewType
 * and hasBookmark are marked @Transient so Moshi skips them. The helper methods work on these
 * nullable fields and read a missing value as false, zero or -1. Licence checks combine licenses,
 * activeUserLicense and the two licence counts, and the download path is built from the id.
 */
package lt.brisarex.data.model.publication

import android.content.Context
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import lt.brisarex.data.model.publication.response.publication.PublicationResponse
import lt.brisarex.data.model.user.User
import lt.brisarex.data.model.view.BindableViewType

@Parcelize
data class Publication(
    @Transient
    var viewType: BindableViewType? = null,
    @Json(name = "id")
    var id: Int? = 0,
    @Json(name = "identity_nr")
    var identityNr: String? = null,
    @Json(name = "lt_only")
    var ltOnly: Boolean? = null,
    @Json(name = "is_open")
    var isOpen: Boolean? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "subtitle")
    var subTitle: String? = null,
    @Json(name = "release_city")
    var releaseCity: String? = null,
    @Json(name = "release_year")
    var releaseYear: Int? = null,
    @Json(name = "original_city")
    var originalCity: String? = null,
    @Json(name = "original_year")
    var originalYear: Int? = null,
    @Json(name = "duration")
    var duration: Int? = null,
    @Json(name = "additional_information")
    var additionalInformation: List<AdditionalInformation>? = null,
    @Json(name = "authors")
    var authors: List<Author>? = null,
    @Json(name = "speakers")
    var speakers: List<Speaker>? = null,
    @Json(name = "format")
    var format: Format? = null,
    @Json(name = "languages")
    var languages: List<Language>? = null,
    @Json(name = "photo_file")
    var photo: lt.brisarex.data.model.publication.File? = null,
    @Json(name = "release_publisher")
    var releasePublisher: Publisher? = null,
    @Json(name = "original_publisher")
    var originalPublisher: Publisher? = null,
    @Json(name = "files")
    var files: List<File>? = null,
    @Transient
    var hasBookmark: Boolean? = false,
    @Json(name = "is_favorite")
    var hasFavorite: Boolean? = false,
    @Json(name = "is_history")
    var hasHistory: Boolean? = false,
    @Json(name = "is_downloaded")
    var hasDownloaded: Boolean? = false,
    @Json(name = "is_reading")
    var isReading: Boolean? = false,
    @Json(name = "has_fallowed_author")
    var hasFollowedAuthor: Boolean? = false,
    @Json(name = "has_fallowed_speaker")
    var hasFollowedSpeaker: Boolean? = false,
    @Json(name = "sector")
    var lastPlayedIndex: Int? = 0,
    @Json(name = "time")
    var lastPlayedTime: Int? = 0,
    @Json(name = "epub_href")
    var lastPlayedEpubHref: String? = null,
    @Json(name = "epub_id")
    var lastPlayedEpubId: String? = null,
    @Json(name = "votes_count")
    var votesCount: Int? = null,
    @Json(name = "votes_result")
    var votesResult: Float? = null,
    @Json(name = "licenses")
    var licenses: List<License>? = null,
    @Json(name = "active_user_license")
    var activeUserLicense: UserLicense? = null,
    @Json(name = "active_user_reservation")
    var activeUserReservation: Boolean? = null,
    @Json(name = "active_license_count")
    var activeLicenseCount: Int? = null,
    @Json(name = "used_license_count")
    var usedLicenseCount: Int? = null,
    @Json(name = "reservation_count")
    var reservationCount: Int? = null,
    @Json(name = "comments")
    var comments: List<Comment>? = null,
    @Json(name = "related")
    var related: List<PublicationResponse>? = null,
    @Json(name = "tags")
    var tags: List<Tag>? = null,
    @Json(name = "booklink")
    var booklink: String? = null
): Parcelable {

    // True only when files is non-null and holds at least one entry.
    fun hasMedia() = files.isNullOrEmpty().not()

    // Falls back to -1 when id is null, so callers always get an Int; the default id of 0 is
    // returned as is.
    fun requireId(): Int = id ?: -1

    // A null files list counts as having no video.
    fun hasVideo(): Boolean {
        return files?.any { it.isVideo() } ?: false
    }

    // A null format reads as not textual.
    fun isTextual(): Boolean = format?.hasTextual ?: false

    // Joins each author's shortName with the default ", " separator; the template prints a null
    // shortName as "null", and a null authors list gives null rather than an empty string.
    fun formatAuthors(): String? = authors?.joinToString { "${it.shortName}" }

    // Elvis binds tighter than >, so this compares (activeLicenseCount ?: 0) with
    // (usedLicenseCount ?: 0); for example 5 active and 3 used gives true, while null active and 2
    // used gives 0 > 2, which is false.
    fun hasFreeLicenses(): Boolean =
        activeLicenseCount ?: 0 > usedLicenseCount ?: 0

    // A null licence list and an empty one both mean the publication needs no licence.
    fun isLicensible(): Boolean =
        licenses?.isNotEmpty() ?: false

    // Playback is allowed when no licence is needed or when the user already holds an active
    // licence, whatever the free count is.
    fun hasLicenseToPlay(): Boolean =
        isLicensible().not() || activeUserLicense != null

    // Publications limited to Lithuania are available only to users whose country is "lt".
    fun canUserDoSomething(user: User): Boolean {
        // Only an explicit true restricts access, so a null ltOnly lets everyone through; the
        // country is lowercased so "LT" matches, while a null country is refused.
        return if (ltOnly == true) {
            user.country?.lowercase() == "lt"
        } else true
    }

    // Takes the first licence with no filtering; it returns null when licenses is null, and
    // otherwise the list needs at least one entry because get(0) is used.
    fun getValidLicence(): License? = licenses?.get(0)

    fun asCompact(): CompactPublication = CompactPublication(requireId(), title)

    // The folder name is the id as text, so id 42 gives "42" and a null id gives "-1".
    fun getDownloadDir(): String = requireId().toString()

    // Places that folder directly under the app's private files directory, for example
    // filesDir/42.
    fun getAbsoluteDownloadDir(context: Context): String =
        context.filesDir.absolutePath + "/" + getDownloadDir()

    // Nulls count as zero, and the result can be negative when used exceeds active, for example 2
    // active and 3 used gives -1.
    fun getAvailableLicenseCount(): Int =
        (activeLicenseCount ?: 0) - (usedLicenseCount ?: 0)
}

/*
 * Models one publication response parsed by Moshi and converts it into a `Publication` that can be
 * passed between Android components as a `Parcelable`. Each property is bound to a JSON key
 * through `@field:Json`. `getRespToPublication` copies the sibling fields onto the nested
 * `Publication` object. The `Parcel` constructor and `writeToParcel` form a matched pair: they
 * must read and write the same fields in the same order and use the same null markers. `CREATOR`
 * rebuilds instances from a `Parcel`, and it also rebuilds each element of the `related` list,
 * which holds responses of this same type.
 */
package lt.brisarex.data.model.publication.response.publication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator
import lt.brisarex.data.model.publication.AdditionalInformation
import lt.brisarex.data.model.publication.Author
import lt.brisarex.data.model.publication.CommentsResponse
import lt.brisarex.data.model.publication.File
import lt.brisarex.data.model.publication.Format
import lt.brisarex.data.model.publication.Genre
import lt.brisarex.data.model.publication.Language
import lt.brisarex.data.model.publication.License
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.Publisher
import lt.brisarex.data.model.publication.Speaker
import lt.brisarex.data.model.publication.Tag
import lt.brisarex.data.model.publication.UserLicense

/**
 * If a property is not passed to the constructor, it defaults to null, except `hasFavorite`, which
 * defaults to false, and `sector` and `time`, which default to 0. The counts, votes, license,
 * reservation, comments, related and tags fields are `var`s, so they can be reassigned after
 * construction.
 */
data class PublicationResponse(
    @field:Json(name = "publication") val publication: Publication? = null,
    @field:Json(name = "genres") val genres: MutableList<Genre>? = null,
    @field:Json(name = "additional_information") val additionalInformation: MutableList<AdditionalInformation>? = null,
    @field:Json(name = "authors") val authors: MutableList<Author>? = null,
    @field:Json(name = "speakers") val speakers: MutableList<Speaker>? = null,
    @field:Json(name = "licenses") val licenses: MutableList<License>? = null,
    @field:Json(name = "photo_file") val photo: File? = null,
    @field:Json(name = "release_publisher") val releasePublisher: Publisher? = null,
    @field:Json(name = "original_publisher") val originalPublisher: Publisher? = null,
    @field:Json(name = "format") val format: Format? = null,
    @field:Json(name = "languages") val languages: MutableList<Language>? = null,
    @field:Json(name = "files") val files: MutableList<File>? = null,
    @field:Json(name = "is_favorite") val hasFavorite: Boolean? = false,
    @field:Json(name = "sector") val sector: Int? = 0,
    @field:Json(name = "time") val time: Int? = 0,
    @field:Json(name = "epub_id") val epubId: String? = null,
    @field:Json(name = "epub_href") val epubHref: String? = null,
    @field:Json(name = "votes_count") var votesCount: Int? = null,
    @field:Json(name = "votes_result") var votesResult: Float? = null,
    @field:Json(name = "active_user_license") var activeUserLicense: UserLicense? = null,
    @field:Json(name = "active_user_reservation") var activeUserReservation: Boolean? = null,
    @field:Json(name = "active_license_count") var activeLicenseCount: Int? = null,
    @field:Json(name = "used_license_count") var usedLicenseCount: Int? = null,
    @field:Json(name = "reservation_count") var reservationCount: Int? = null,
    @field:Json(name = "comments") var comments: CommentsResponse? = null,
    @field:Json(name = "related") var related: MutableList<PublicationResponse>? = null,
    @field:Json(name = "tags") var tags: MutableList<Tag>? = null

) : Parcelable {

    // Writes the sibling fields into the nested `publication` in place and returns that same
    // object, so the caller and this response share one instance. If `publication` is null,
    // nothing is assigned and null is returned. Each call assigns the current values of these
    // fields again.
    fun getRespToPublication(): Publication? {
        publication?.let {
            it.authors = authors
            it.speakers = speakers
            it.additionalInformation = additionalInformation
            it.format = format
            it.languages = languages
            it.photo = photo
            it.releasePublisher = releasePublisher
            it.originalPublisher = originalPublisher
            it.files = files
            it.hasFavorite = hasFavorite
            it.votesCount = votesCount
            it.votesResult = votesResult
            // `sector` and `time` are stored under different names on `Publication`, as the last
            // played index and the last played time.
            it.lastPlayedIndex = sector
            it.lastPlayedTime = time
            it.lastPlayedEpubId = epubId
            it.lastPlayedEpubHref = epubHref
            it.licenses = licenses
            it.activeUserLicense = activeUserLicense
            it.activeUserReservation = activeUserReservation
            it.activeLicenseCount = activeLicenseCount
            it.usedLicenseCount = usedLicenseCount
            it.reservationCount = reservationCount
            it.related = related
            // Only the `data` of the comments response is kept. A null `comments` leaves
            // `Publication.comments` null.
            it.comments = comments?.data
            it.tags = tags
        }
        return publication
    }

    // Reads fields in exactly the order `writeToParcel` wrote them. Each nullable value is
    // preceded by an int flag, where 0 means null and any other value means a value follows. A
    // list adds its size after the flag. For example, two genres arrive as 1, 2, then two Genre
    // records, while a null list arrives as a single 0. If one read is shifted, every later field
    // is read from the wrong position.
    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() == 0) null else parcelableCreator<Publication>().createFromParcel(this) },
        with(parcel) {
            // `MutableList(size)` reads the size first, then calls the creator that many times in
            // sequence. Each element is therefore read from where the previous element ended.
            if (readInt() == 0) null else MutableList(readInt()) { Genre.CREATOR.createFromParcel(this) }
        },
        with(parcel) {
            // Some element types use `parcelableCreator<T>()` and others use `T.CREATOR`. Both
            // have to consume exactly the bytes that the element's own `writeToParcel` produced.
            if (readInt() == 0) null else MutableList(readInt()) { parcelableCreator<AdditionalInformation>().createFromParcel(this) }
        },
        with(parcel) {
            if (readInt() == 0) null else MutableList(readInt()) { parcelableCreator<Author>().createFromParcel(this) }
        },
        with(parcel) {
            if (readInt() == 0) null else MutableList(readInt()) { Speaker.CREATOR.createFromParcel(this) }
        },
        with(parcel) {
            if (readInt() == 0) null else MutableList(readInt()) { License.CREATOR.createFromParcel(this) }
        },
        parcel.run { if (readInt() == 0) null else parcelableCreator<File>().createFromParcel(this) },
        parcel.run { if (readInt() == 0) null else Publisher.CREATOR.createFromParcel(this) },
        parcel.run { if (readInt() == 0) null else Publisher.CREATOR.createFromParcel(this) },
        parcel.run { if (readInt() == 0) null else Format.CREATOR.createFromParcel(this) },
        with(parcel) {
            if (readInt() == 0) null else MutableList(readInt()) { Language.CREATOR.createFromParcel(this) }
        },
        with(parcel) {
            // After this list come the favorite flag, `sector` and `time`, each as a presence flag
            // followed by an int. A favorite value is true when its int is nonzero. Next come the
            // two epub strings, read with `readString` and no extra flag.
            if (readInt() == 0) null else MutableList(readInt()) { parcelableCreator<File>().createFromParcel(this) }
        },
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readFloat() },
        parcel.run { if (readInt() == 0) null else UserLicense.CREATOR.createFromParcel(this) },
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else CommentsResponse.CREATOR.createFromParcel(this) },
        with(parcel) {
            // The related responses are rebuilt recursively through this class's own `CREATOR`.
            // Each element therefore carries the complete field layout, including its own
            // `related` and `tags` lists.
            if (readInt() == 0) null else MutableList(readInt()) { PublicationResponse.CREATOR.createFromParcel(this) }
        },
        with(parcel) {
            if (readInt() == 0) null else MutableList(readInt()) { Tag.CREATOR.createFromParcel(this) }
        }
    )

    // The write order here defines the `Parcel` layout that the secondary constructor depends on.
    // Adding, removing or reordering a field requires the same change in both places.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 is written for null and a 1 before the value. The reader checks this int before it
        // calls the nested creator.
        publication.let { publication ->
            if (publication == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                publication.writeToParcel(parcel, flags)
            }
        }
        genres.let { genres ->
            if (genres == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size is written after the presence flag and before the elements, which is
                // the order `MutableList(readInt())` expects. An empty list is written as 1, 0 and
                // is read back as an empty list, not as null.
                parcel.writeInt(genres.size)
                genres.forEach { part -> part.writeToParcel(parcel, flags) }
            }
        }
        additionalInformation.let { additionalInformation ->
            if (additionalInformation == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(additionalInformation.size)
                additionalInformation.forEach { part -> part.writeToParcel(parcel, flags) }
            }
        }
        authors.let { authors ->
            if (authors == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(authors.size)
                authors.forEach { part -> part.writeToParcel(parcel, flags) }
            }
        }
        speakers.let { speakers ->
            if (speakers == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(speakers.size)
                speakers.forEach { part -> part.writeToParcel(parcel, flags) }
            }
        }
        licenses.let { licenses ->
            if (licenses == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(licenses.size)
                licenses.forEach { part -> part.writeToParcel(parcel, flags) }
            }
        }
        photo.let { photo ->
            if (photo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                photo.writeToParcel(parcel, flags)
            }
        }
        releasePublisher.let { publisher ->
            if (publisher == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                publisher.writeToParcel(parcel, flags)
            }
        }
        originalPublisher.let { publisher ->
            if (publisher == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                publisher.writeToParcel(parcel, flags)
            }
        }
        format.let { format ->
            if (format == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                format.writeToParcel(parcel, flags)
            }
        }
        languages.let { languages ->
            if (languages == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(languages.size)
                languages.forEach { part -> part.writeToParcel(parcel, flags) }
            }
        }
        files.let { files ->
            if (files == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(files.size)
                files.forEach { part -> part.writeToParcel(parcel, flags) }
            }
        }

        // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false. For
        // example, false is written as 1, 0 and null as a single 0.
        hasFavorite.let { hasFavorite ->
            if (hasFavorite == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (hasFavorite) 1 else 0)
            }
        }

        // `sector` and `time` use the same flag-then-int pattern. A stored 0 is written as 1, 0,
        // so it stays distinct from null.
        sector.let { sector ->
            if (sector == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sector)
            }
        }

        time.let { time ->
            if (time == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(time)
            }
        }

        // The strings are written without a separate presence flag, because `writeString` records
        // null itself and `readString` returns null in that case.
        parcel.writeString(epubId)
        parcel.writeString(epubHref)

        votesCount.let { votesCount ->
            if (votesCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(votesCount)
            }
        }

        // The rating is written as a float after its flag, which matches the `readFloat` call on
        // the reading side.
        votesResult.let { votesResult ->
            if (votesResult == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(votesResult)
            }
        }

        // The user license is written through its own `writeToParcel`, so its layout is whatever
        // `UserLicense.CREATOR` expects.
        activeUserLicense.let { activeUserLicense ->
            if (activeUserLicense == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                activeUserLicense.writeToParcel(parcel, flags)
            }
        }

        // The reservation flag uses the same two-int Boolean encoding as `hasFavorite`.
        activeUserReservation.let { activeUserReservation ->
            if (activeUserReservation == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (activeUserReservation) 1 else 0)
            }
        }
        // The three counts follow in the order active, used, reservation. This is the same order
        // as the three int reads in the constructor.
        activeLicenseCount.let { activeLicenseCount ->
            if (activeLicenseCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(activeLicenseCount)
            }
        }
        usedLicenseCount.let { usedLicenseCount ->
            if (usedLicenseCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(usedLicenseCount)
            }
        }
        reservationCount.let { reservationCount ->
            if (reservationCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(reservationCount)
            }
        }

        // The whole `CommentsResponse` is written, not just its `data`. As a result, the parceled
        // response keeps the wrapper that `getRespToPublication` later unwraps.
        comments.let { comments ->
            if (comments == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                comments.writeToParcel(parcel, flags)
            }
        }

        // Each related response writes its full layout, including its own nested `related` list.
        // The depth of the output follows the depth of the nesting in the data.
        related.let { related ->
            if (related == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(related.size)
                related.forEach { part -> part.writeToParcel(parcel = parcel, flags = flags) }
            }
        }

        // `tags` is the last block in the layout, which matches the final argument read by the
        // constructor.
        tags.let { tags ->
            if (tags == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(tags.size)
                tags.forEach { part -> part.writeToParcel(parcel = parcel, flags = flags) }
            }
        }
    }

    // Returns 0, which tells the `Parcelable` API that the contents include no special objects
    // such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Named `CREATOR` so that the Android `Parcelable` mechanism can find it. It delegates to the
    // `Parcel` constructor, which consumes every field in order.
    companion object CREATOR : Parcelable.Creator<PublicationResponse> {
        override fun createFromParcel(parcel: Parcel): PublicationResponse {
            return PublicationResponse(parcel)
        }

        /**
         * Creates an array of the requested size with every slot null. For a size of 3, this gives
         * `[null, null, null]`.
         */
        override fun newArray(size: Int): Array<PublicationResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one user account as decoded by Moshi from JSON, with each `@Json` name mapping a JSON key
 * to a property. It also lets the account travel between Android components as a Parcelable.
 * `identityName` and `fullName` build display labels from email, name, surname and id.
 * `writeToParcel` and `CREATOR.createFromParcel` must stay in lockstep, because the reader takes
 * values in exactly the order the writer emits them; adding, removing or reordering a property
 * needs the same change in both.
 */
package lt.brisarex.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Every property has a default, so a `User` can be built with no arguments. The generated
 * `equals`, `hashCode` and `copy` cover all constructor properties, including the mutable `token`.
 */
data class User(
    var token: String? = null,
    @field:Json(name = "id") val id: Int = 0,
    @field:Json(name = "personal_code") val personalCode: String? = null,
    @field:Json(name = "name") val name: String? = null,
    @field:Json(name = "surname") val surname: String? = null,
    @field:Json(name = "email") val email: String? = null,
    @field:Json(name = "registration_incomplete") val registrationIncomplete: Boolean? = false,
    @field:Json(name = "phone") val phone: String? = null,
    @field:Json(name = "address") val address: String? = null,
    @field:Json(name = "country") val country: String? = null,
    @field:Json(name = "user_library_id") val libraryId: Int? = null,
    @field:Json(name = "user_library") val userLibrary: Library? = null,
    @field:Json(name = "photo") val photo: String? = null,
    @field:Json(name = "rules_1") val acceptedSiteRules: Boolean? = false,
    @field:Json(name = "rules_2") val acceptedDataProcessingRules: Boolean? = false,
    @field:Json(name = "subscribed_email") val subscribedEmail: Boolean? = false,
    @field:Json(name = "subscribed_sms") val subscribedSms: Boolean? = false,
    @field:Json(name = "have_a_disability") val haveADisability: Boolean? = false,
    @field:Json(name = "nature_of_disability") val natureOfDisability: String? = null,
    @field:Json(name = "other_nature_of_disability") val otherNatureOfDisability: String? = null,
    @field:Json(name = "disability_document_status") val disabilityDocumentStatus: Int? = null,
    @field:Json(name = "is_physical_user") val isPhysicalUser: Boolean? = false,
    @field:Json(name = "profile_photo") val profilePhoto: String? = null,
    @field:Json(name = "documents_of_disability") val documentsOfDisability: List<DocumentOfDisability>? = null
) : Parcelable {
    val identityName: String
        get() {
            val list: MutableList<String> = ArrayList()

            if (email != null) {
                list.add("<$email>")
            } else if (name != null && surname != null) {
                list.add("$name $surname")
            }

            list.add("#$id")

            return list.joinToString(", ")
        }

    // Joins whichever of name and surname are non-null with a space, falling back to "#id" only
    // when both are null. Example: name "Ana", surname null gives "Ana". Empty strings count as
    // present, so name "" and surname "" give " ".
    val fullName: String
        get() {
            val list: MutableList<String> = ArrayList()

            if (name != null) {
                list.add(name)
            }

            if (surname != null) {
                list.add(surname)
            }

            if (list.isEmpty()) {
                list.add("#$id")
            }

            return list.joinToString(" ")
        }

    // Checks the embedded library object, not `libraryId`, so a user with only `libraryId` set
    // returns false.
    fun hasLibrary(): Boolean {
        return userLibrary != null
    }

    // A null status counts as not confirmed, so only a status equal to the CONFIRMED value yields
    // true.
    fun isDisabilityDocumentConfirmed(): Boolean {
        return disabilityDocumentStatus?.let {
            it == DisabilityDocumentStatus.CONFIRMED.value
        } ?: false
    }

    // No flags are set here, such as the one that marks file descriptors in the contents.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // `Parcel.writeString` records null itself, so strings need no separate presence flag.
        out.writeString(token)
        out.writeInt(id)
        out.writeString(personalCode)
        out.writeString(name)
        out.writeString(surname)
        out.writeString(email)

        // Nullable Booleans and Ints use a presence flag: null writes a single 0, a value writes 1
        // then the value. For example, true writes 1, 1 and false writes 1, 0.
        if (registrationIncomplete == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (registrationIncomplete) 1 else 0)
        }

        out.writeString(phone)
        out.writeString(address)
        out.writeString(country)

        if (libraryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(libraryId)
        }

        if (userLibrary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Library data is written inline after its flag; the reader must call
            // `Library.CREATOR` at this same position.
            userLibrary.writeToParcel(out, flags)
        }

        out.writeString(photo)

        if (acceptedSiteRules == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (acceptedSiteRules) 1 else 0)
        }

        if (acceptedDataProcessingRules == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (acceptedDataProcessingRules) 1 else 0)
        }

        if (subscribedEmail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (subscribedEmail) 1 else 0)
        }

        if (subscribedSms == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (subscribedSms) 1 else 0)
        }

        if (haveADisability == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (haveADisability) 1 else 0)
        }

        out.writeString(natureOfDisability)
        out.writeString(otherNatureOfDisability)

        if (disabilityDocumentStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(disabilityDocumentStatus)
        }

        if (isPhysicalUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPhysicalUser) 1 else 0)
        }

        out.writeString(profilePhoto)
        
        if (documentsOfDisability == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. An empty
            // list writes 1, 0 and reads back as an empty list, not as null.
            out.writeInt(documentsOfDisability.size)
            documentsOfDisability.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field Android looks up when
    // rebuilding a `User` from a parcel.
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Named arguments are evaluated in the order written, so the reads happen in the order
            // of `writeToParcel`. In each `if`, the first `readInt` consumes the presence flag and
            // the second reads the value only when the flag is non-zero.
            return User(
                token = parcel.readString(),
                id = parcel.readInt(),
                personalCode = parcel.readString(),
                name = parcel.readString(),
                surname = parcel.readString(),
                email = parcel.readString(),
                registrationIncomplete = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                phone = parcel.readString(),
                address = parcel.readString(),
                country = parcel.readString(),
                libraryId = if (parcel.readInt() == 0) null else parcel.readInt(),
                userLibrary = if (parcel.readInt() == 0) null else Library.CREATOR.createFromParcel(parcel),
                photo = parcel.readString(),
                acceptedSiteRules = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                acceptedDataProcessingRules = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                subscribedEmail = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                subscribedSms = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                haveADisability = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                natureOfDisability = parcel.readString(),
                otherNatureOfDisability = parcel.readString(),
                disabilityDocumentStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                isPhysicalUser = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                profilePhoto = parcel.readString(),
                documentsOfDisability = if (parcel.readInt() == 0) null else {
                    // The element count written before the list sets the loop bound and the list's
                    // initial capacity.
                    val length = parcel.readInt()
                    val disabilities = ArrayList<DocumentOfDisability>(length)
                    for (i in 0 until length) {
                        disabilities.add(DocumentOfDisability.CREATOR.createFromParcel(parcel))
                    }

                    disabilities
                }
            )
        }

        /**
         * Android uses this to allocate arrays of parcelled users, and its slots start as null.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}

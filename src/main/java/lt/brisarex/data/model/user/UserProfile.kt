/*
 * Holds a user's profile as Moshi reads it from JSON, mapping each snake_case key onto a Kotlin
 * property, and builds display strings from those fields. Keys left out of the JSON take the
 * declared defaults. The statistics property has no default and is not nullable, so JSON without
 * it cannot be parsed into this class.
 */
package lt.brisarex.data.model.user

import com.squareup.moshi.Json

/**
 * The flags default to false but are nullable, so an explicit JSON null gives null rather than
 * false.
 */
data class UserProfile(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "personal_code") val personalCode: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "surname") val surname: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "registration_incomplete") val registrationIncomplete: Boolean? = false,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "user_library_id") val libraryId: Int? = null,
    @Json(name = "user_library") val userLibrary: Library? = null,
    @Json(name = "photo") val photo: String? = null,
    @Json(name = "rules_1") val acceptedSiteRules: Boolean? = false,
    @Json(name = "rules_2") val acceptedDataProcessingRules: Boolean? = false,
    @Json(name = "subscribed_email") val subscribedEmail: Boolean? = false,
    @Json(name = "subscribed_sms") val subscribedSms: Boolean? = false,
    @Json(name = "have_a_disability") val haveADisability: Boolean? = false,
    @Json(name = "disability_document_status") val disabilityDocumentStatus: Int? = null,
    @Json(name = "is_physical_user") val isPhysicalUser: Boolean? = false,
    @Json(name = "profile_photo") val profilePhoto: String? = null,
    @Json(name = "documents_of_disability") val documentsOfDisability: List<DocumentOfDisability>? = null,
    @Json(name = "statistics") val statistics: UserProfileStatistics,
    ) {

    // '<EMAIL>' if an email is set, otherwise 'NAME SURNAME' if both are set,
    // always followed by the public id, e.g. '<EMAIL>, #123'
    val identityName: String
        get() {
            val names: ArrayList<String> = arrayListOf()
            // The first matching branch wins, so an email hides the name; with only one of name or
            // surname set, nothing is added and the result is just "#7".
            when {
                email != null -> names.add("<${email}>")
                name != null && surname != null -> names.add("$name $surname")
                else -> {}
            }
            names.add("#${this.id}")
            return names.joinToString(", ")
        }

    // Joins whichever of name and surname are present, so "Ona" with no surname gives "Ona", and
    // no names at all gives "#5".
    val fullName: String
        get() {
            val names: ArrayList<String> = arrayListOf()
            name?.let { names.add(it) }
            surname?.let { names.add(it) }
            if (names.isEmpty()) {
                names.add("#${id}")
            }
            return names.joinToString(" ")
        }

    // Checks the embedded library object rather than libraryId, so an id without the object still
    // gives false.
    fun hasLibrary() = this.userLibrary != null

}

/*
 * Carries a role entry (role id and name, plus a person's full name) decoded from snake_case JSON
 * fields by Moshi, and is parcelable through Android bundles.
 */
package lt.brisarex.data.model.publication

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalInformation(
    @field:Json(name = "id")
    val id: Int? = 0,

    @field:Json(name = "role_id")
    val roleId: Int? = 0,

    @field:Json(name = "role_name")
    val roleName: String? = null,

    @field:Json(name = "full_name")
    val fullName: String? = null
) : Parcelable

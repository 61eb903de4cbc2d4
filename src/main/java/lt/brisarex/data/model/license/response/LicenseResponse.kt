/*
 * Moshi model for a license reply, holding an optional publication under the "data" key and an
 * optional message text.
 */
package lt.brisarex.data.model.license.response

import com.squareup.moshi.Json

import lt.brisarex.data.model.general.BaseResponse
import lt.brisarex.data.model.publication.response.publication.PublicationResponse

data class LicenseResponse(@Json(name = "data") var data: PublicationResponse? = null,
                           @Json(name = "message") var message: String? = null)
  : BaseResponse

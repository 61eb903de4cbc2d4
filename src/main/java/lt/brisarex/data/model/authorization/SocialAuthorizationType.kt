package lt.brisarex.data.model.authorization

import com.squareup.moshi.Json

/**
 *
 *
 * @properties value to use with API
 */
enum class SocialAuthorizationType(val value: String) {
    @Json(name = "facebook") Facebook("facebook"),
    @Json(name = "google") Google("google"),
    @Json(name = "viisp") Viisp("viisp")
}

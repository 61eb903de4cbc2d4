/*
 * Wraps the login, password-reset and registration calls of AuthorizationService for suspending
 * callers. Credential login, reset and registration are handed to BaseRepository's
 * getServiceResponse. Social login instead calls the service directly and builds the LoginResponse
 * itself through getLoginResponse. That helper reads the error JSON when the call did not succeed.
 */
package lt.brisarex.data.repository.authorization

import android.util.Log
import lt.brisarex.data.model.authorization.SocialAuthorizationType
import lt.brisarex.data.model.authorization.request.LoginWithCredentialsRequest
import lt.brisarex.data.model.authorization.request.LoginWithSocialCredentialsRequest
import lt.brisarex.data.model.authorization.response.LoginResponse
import lt.brisarex.data.model.authorization.response.RegisterResponse
import lt.brisarex.data.model.authorization.response.RequestPasswordResetResponse
import lt.brisarex.data.network.service.AuthorizationService
import lt.brisarex.data.network.service.UserService
import lt.brisarex.data.repository.BaseRepository
import lt.brisarex.data.responses.ServiceResponse
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class AuthorizationRepository(private val authorizationService: AuthorizationService, private val userService: UserService) : BaseRepository() {
    suspend fun loginWithCredentials(email: String, password: String): ServiceResponse<LoginResponse> {
        return getServiceResponse { authorizationService.loginWithCredentials(LoginWithCredentialsRequest(email, password)) }
    }

    suspend fun requestReset(email: String): ServiceResponse<RequestPasswordResetResponse> {
        return getServiceResponse {
            authorizationService.requestPasswordReset(email)
        }
    }

    /**
     * Any exception thrown by the call or by getLoginResponse is logged under the class's simple
     * name and turned into null. A thrown failure therefore looks the same to callers as a
     * successful reply with no body.
     */
    suspend fun loginWithSocialCredentials(token: String, socialAuthorizationType: SocialAuthorizationType): LoginResponse? {
        return try {
            val response = authorizationService.loginWithSocialCredentials(LoginWithSocialCredentialsRequest(token, socialAuthorizationType.value))
            getLoginResponse(response)
        } catch (ex: Exception) {
            Log.e(AuthorizationRepository::class.simpleName, ex.message.toString())
            null
        }
    }

    suspend fun register(
        firstName: String? = null,
        lastName: String? = null,
        email: String? = null,
        password: String? = null,
        passwordConfirmation: String? = null,
    ): ServiceResponse<RegisterResponse> {
        // Each null field becomes a null part through the safe call. Each non-null field is sent
        // with toRequestBody and no media type.
        return getServiceResponse {
            authorizationService.register(
                firstName = firstName?.toRequestBody(),
                lastName = lastName?.toRequestBody(),
                email = email?.toRequestBody(),
                password = password?.toRequestBody(),
                passwordConfirmation = passwordConfirmation?.toRequestBody(),
            )
        }
    }

    // Parses the error body into a LoginResponse carrying the message and per-field errors
    @Throws(IOException::class)
    private fun getLoginResponse(response: Response<LoginResponse>?): LoginResponse? {
        // A null Response yields null before any other check.
        return if (response != null) {
            if (response.isSuccessful) {
                // A successful reply returns its body as is, or null when the body is missing. The
                // error body is not read on this path.
                if (response.body() != null) {
                    response.body() as LoginResponse
                } else {
                    null
                }
            } else if (response.errorBody() != null) {
                // Calling string() on the error body can throw IOException, as the @Throws
                // declares. Here that exception reaches the catch in loginWithSocialCredentials,
                // which returns null.
                try {
                    val jsonObj = response.errorBody()?.string()
                        ?.let { it1 -> JSONObject(it1) }
                    if (jsonObj != null) {
                        if (jsonObj.has("errors")) {
                            val errors: MutableMap<String, Array<String>> =
                                mutableMapOf<String, Array<String>>()
                            val errorsObj: JSONObject = jsonObj.getJSONObject("errors")
                            // Every key under "errors" must hold a JSON array, or getJSONArray
                            // throws. For example, {"errors":{"email":["taken"]}} maps "email" to
                            // ["taken"], and the top-level "message" is added when present.
                            errorsObj.keys().forEach { errorKey ->
                                val errorArray: JSONArray = errorsObj.getJSONArray(errorKey)
                                val errorStringArray = mutableListOf<String>()
                                // An empty array gives 0..-1, which is an empty range, so that key
                                // maps to an empty array.
                                for (i in 0..errorArray.length() - 1) {
                                    errorStringArray.add(errorArray.getString(i))
                                }
                                errors.put(errorKey, errorStringArray.toTypedArray())
                            }
                            return LoginResponse(
                                message = if (jsonObj.has("message")) jsonObj.getString("message") else null,
                                errors = errors
                            )
                        }
                        // Without "errors", only a "message" produces a result. A JSON object with
                        // neither key gives null.
                        if (jsonObj.has("message")) {
                            return LoginResponse(
                                message = jsonObj.getString("message")
                            )
                        }
                        null
                    } else {
                        null
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Malformed or mistyped JSON still returns a non-null LoginResponse, whose
                    // message is the JSONException text. Every other failure path in this method
                    // returns null.
                    return LoginResponse(
                        message = e.message
                    )
                }
            } else {
                null
            }
        } else {
            null
        }
    }
}

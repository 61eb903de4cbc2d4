/*
 * Declares the Retrofit calls for login, registration and password reset, all run as suspend
 * functions.
 */
package lt.brisarex.data.network.service

import lt.brisarex.data.model.authorization.request.LoginWithCredentialsRequest
import lt.brisarex.data.model.authorization.request.LoginWithSocialCredentialsRequest
import lt.brisarex.data.model.authorization.response.LoginResponse
import lt.brisarex.data.model.authorization.response.RegisterResponse
import lt.brisarex.data.model.authorization.response.RequestPasswordResetResponse
import lt.brisarex.data.network.ApiEndpoint
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

@JvmSuppressWildcards
interface AuthorizationService {
    /**
     * Returns the decoded body directly, so a non-2xx reply surfaces as an exception rather than
     * as a value.
     */
    @POST(ApiEndpoint.login)
    suspend fun loginWithCredentials(@Body loginWithCredentialsRequest: LoginWithCredentialsRequest): LoginResponse

    /**
     * Hits the same login path as loginWithCredentials but wraps the reply in Response, so the
     * caller reads the status code and error body itself.
     */
    @POST(ApiEndpoint.login)
    suspend fun loginWithSocialCredentials(@Body loginWithCredentialsRequest: LoginWithSocialCredentialsRequest): Response<LoginResponse>

    /**
     * Sends each field as a multipart part; Retrofit leaves out any part whose argument is null,
     * so omitted fields are not sent at all.
     */
    @Multipart
    @POST(ApiEndpoint.register)
    suspend fun register(
        @Part("name") firstName: RequestBody? = null,
        @Part("surname") lastName: RequestBody? = null,
        @Part("email") email: RequestBody? = null,
        @Part("password") password: RequestBody? = null,
        @Part("password_confirmation") passwordConfirmation: RequestBody? = null
    ): RegisterResponse

    @FormUrlEncoded
    @POST(ApiEndpoint.request_password_reset)
    suspend fun requestPasswordReset(@Field("email") email: String): RequestPasswordResetResponse
}

/*
 * Declares the Retrofit user-account endpoints: the library list, the current user and yearly
 * profile, two registration steps, logout, and profile, password and newsletter updates. The
 * multipart methods take every field as an optional RequestBody part, and Retrofit skips null
 * parts, so callers send only what they set. Methods returning Response<T> leave non-2xx replies
 * for BaseRepository.parseResponse to read from the error body. Methods returning the body
 * directly throw HttpException on a non-2xx status, which getServiceResponse turns into a Failure.
 */
package lt.brisarex.data.network.service

import lt.brisarex.data.model.user.response.LibrariesResponse
import lt.brisarex.data.model.user.response.LogoutResponse
import lt.brisarex.data.model.user.response.NewslettersUpdateResponse
import lt.brisarex.data.model.user.response.ProfileResponse
import lt.brisarex.data.model.user.response.ProfileUpdateResponse
import lt.brisarex.data.model.user.response.RegisterCompleteResponse
import lt.brisarex.data.model.user.response.UpdatePasswordResponse
import lt.brisarex.data.model.user.response.UserResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserService {

    /**
     * No page parameter is sent, so only the first page is fetched; a list longer than perPage
     * (999 by default) is cut off.
     */
    @GET("/api/libraries")
    suspend fun getLibraries(
        @Query("per_page") perPage: Int = 999,
    ): LibrariesResponse

    @GET("/api/user")
    suspend fun getUser(): UserResponse

    @Multipart
    @POST("/api/register/additional-info")
    suspend fun setAdditionalInfo(
        @Part("is_physical_user") isPhysicalUser: RequestBody? = null,
        @Part("user_library_id") userLibraryId: RequestBody? = null,
        @Part("have_a_disability") haveDisability: RequestBody? = null,
        @Part("nature_of_disability") natureOfDisability: RequestBody? = null,
        @Part("other_nature_of_disability") otherNatureOfDisability: RequestBody? = null,
        @Part("rules_1") rules1: RequestBody? = null,
        @Part("rules_2") rules2: RequestBody? = null,
        @Part("subscribed_email") subscribedEmail: RequestBody? = null,
        @Part("subscribed_sms") subscribedSms: RequestBody? = null,
        @Part document: List<MultipartBody.Part?>? = null
    ): Response<RegisterCompleteResponse>

    /**
     * Uses the same optional-part scheme as setAdditionalInfo, here for contact details and
     * identity documents.
     */
    @Multipart
    @POST("/api/register/complete")
    suspend fun completeRegistration(
        @Part("personal_code") personalCode: RequestBody? = null,
        @Part("email") email: RequestBody? = null,
        @Part("phone") phone: RequestBody? = null,
        @Part("country") country: RequestBody? = null,
        @Part("address") address: RequestBody? = null,
        @Part document: List<MultipartBody.Part?>? = null,
    ): Response<RegisterCompleteResponse>

    /**
     * year is required and is sent as the year query parameter, for example year=2023.
     */
    @GET("/api/user/profile")
    suspend fun getUserProfile(
        @Query("year") year: Int,
    ): ProfileResponse

    @POST("/api/logout")
    suspend fun logout(): LogoutResponse

    /**
     * The photo is a single part, while document may add several parts under the name each one
     * carries.
     */
    @POST("/api/user/update")
    @Multipart
    suspend fun updateProfile(
        @Part("email") email: RequestBody? = null,
        @Part("address") address: RequestBody? = null,
        @Part("country") country: RequestBody? = null,
        @Part("phone") phone: RequestBody? = null,
        @Part("is_physical_user") isPhysicalUser: RequestBody? = null,
        @Part("user_library_id") userLibraryId: RequestBody? = null,
        @Part("have_a_disability") haveDisability: RequestBody? = null,
        @Part("nature_of_disability") natureOfDisability: RequestBody? = null,
        @Part("other_nature_of_disability") otherNatureOfDisability: RequestBody? = null,
        @Part document: List<MultipartBody.Part?>? = null,
        @Part photo: MultipartBody.Part? = null,
    ): Response<ProfileUpdateResponse>

    /**
     * A null String is left out of the form rather than sent as an empty field.
     */
    @POST("/api/user/update_password")
    @FormUrlEncoded
    suspend fun updatePassword(
        @Field("current_password") currentPassword: String?,
        @Field("new_password") newPassword: String?,
        @Field("new_password_confirmation") newPasswordConfirmation: String?
    ): Response<UpdatePasswordResponse>

    /**
     * Both flags are sent as integers, for example 1 and 0, and neither can be omitted.
     */
    @POST("/api/user/update_newsletter")
    @FormUrlEncoded
    suspend fun updateNewslettersSubs(
        @Field("subscribed_sms") subSms: Int,
        @Field("subscribed_email") subEmail: Int,
    ): NewslettersUpdateResponse
}

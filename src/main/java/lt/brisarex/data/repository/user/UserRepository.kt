/*
 * Keeps the signed-in user in memory, loads it from the remote user service and mirrors it into
 * the local database, and turns form fields into multipart request bodies for registration and
 * profile calls. The cached user acts as the session: getUser returns it without a network call
 * once set, and setUser, updateUser and syncUserData replace it and write the same object to the
 * database. The token lives on the User object, so whenever a freshly fetched or supplied user
 * replaces the cache, the token is copied onto it first. Boolean form fields are sent as the
 * strings "1" and "0".
 */
package lt.brisarex.data.repository.user

import android.content.Context
import android.net.Uri
import android.util.Log
import com.squareup.moshi.JsonDataException
import java.util.Locale
import lt.brisarex.data.model.general.BaseResponse
import lt.brisarex.data.model.user.Library
import lt.brisarex.data.model.user.User
import lt.brisarex.data.model.user.UserProfile
import lt.brisarex.data.model.user.request.ProfileRequest
import lt.brisarex.data.network.service.UserService
import lt.brisarex.data.repository.BaseRepository
import lt.brisarex.data.storage.database.UserDatabase
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException

class UserRepository(
    private val userDatabase: UserDatabase,
    private val context: Context,
    private val userService: UserService
) : BaseRepository() {

    /**
     * Cached user; null means nobody is loaded. getUser, syncUserData, updateUser and clear all
     * read or replace it.
     */
    private var _user: User? = null

    /**
     * Message from the last getUser response; it is reset to null at the start of every getUser
     * call and when the database fallback is used.
     */
    var lastUserLoginMessage: String? = null

    /**
     * Computed once on first access, using the display names of the default locale at that moment.
     * Each display country name is kept for the first locale that has it, in getAvailableLocales
     * order, and locales with a blank country code are dropped; the result is sorted by display
     * name.
     */
    val countries: List<Locale> by lazy {
        val locales = mutableListOf<String>()
        Locale.getAvailableLocales().filter {
            var isValidLocale = false
            // Duplicates are matched by name, not code: if two locales both show "United States",
            // only the first one seen passes, and the second fails this check.
            if (!locales.contains(it.displayCountry)) {
                locales.add(it.displayCountry)
                if (it.country.isNotBlank()) {
                    isValidLocale = true
                }
            }
            isValidLocale
        }.sortedBy { it.displayCountry }
    }

    /**
     * A cached user is returned at once, so the token argument only matters on the first
     * successful load or on the database fallback.
     */
    suspend fun getUser(token: String? = null): User? {
        lastUserLoginMessage = null
        if (_user != null) {
            return _user
        }

        try {
            // A null service response leaves the cache as it was, so the method returns null and
            // no fallback is tried.
            userService.getUser()?.let {
                _user = it.user
                lastUserLoginMessage = it.message
                // The token is set after the assignment so it lands on the newly cached object; if
                // the response held no user, the safe call skips it.
                _user?.token = token
            }
        } catch (e: JsonDataException) {
            // A malformed response returns the current cache, which is still null here, without
            // trying the database.
            return _user
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the general handler below does not swallow
            // coroutine cancellation.
            throw e
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, e.message.toString())

            // Fall back to the user stored locally for this token
            token?.let {
                userDatabase.usersDao.getUserByToken(it)?.let { user ->
                    _user = user
                    lastUserLoginMessage = null
                }
            }
        }

        return _user
    }

    /**
     * Fetches a fresh user without touching the cache or the database, and returns null on any
     * failure except cancellation.
     */
    suspend fun getUserData(): User? {
        return try {
            userService.getUser()?.user
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Has no error handling, so network and parsing exceptions reach the caller.
     */
    suspend fun getUserProfile(year: Int): UserProfile? {
        return userService.getUserProfile(year)?.user
    }

    /**
     * Needs a cached user with a non-null token, otherwise it returns false. On success the fresh
     * user takes over the old token and replaces both the cache and the database row.
     */
    suspend fun syncUserData(): Boolean {
        val token = _user?.token ?: return false

        return getUserData()?.let { user ->
            user.token = token
            _user = user

            userDatabase.usersDao.insertUser(user)
            true
        } ?: false
    }

    /**
     * Changes the passed object by setting its token before caching and storing it.
     */
    fun setUser(user: User, token: String) {
        user.token = token
        _user = user
        userDatabase.usersDao.insertUser(user)
    }

    fun updateUser(user: User) {
        // Keeps the current session token; if nothing is cached, the stored user gets a null
        // token.
        user.token = _user?.token
        _user = user
        userDatabase.usersDao.insertUser(user)
    }

    fun getLoadedUser(): User? {
        return _user
    }

    /**
     * Logout is only sent when a user is cached, and its failure is logged rather than thrown, so
     * the local wipe always goes ahead.
     */
    suspend fun clear(callback: (() -> Unit)? = null) {
        if (_user != null) {
            try {
                userService.logout()
            } catch (e: Exception) {
                Log.e(javaClass.simpleName, e.message.toString())
            }
        }
        _user = null
        // Every table is cleared, not only the users table.
        userDatabase.clearAllTables()

        // Runs only after the cache and database are cleared.
        callback?.invoke()
    }

    /**
     * Unwraps the nested response and returns null if the response, its libraries or its data are
     * missing, or if the call fails.
     */
    suspend fun getLibraries(): List<Library>? {
        return try {
            userService.getLibraries()?.let { response ->
                response.libraries?.data
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, e.message.toString())
            null
        }
    }


    /**
     * Each null argument becomes a null body part. Unlike updateProfile, this method has no
     * try/catch, so service exceptions propagate.
     */
    suspend fun completeRegistration(
        personalCode: String? = null,
        email: String? = null,
        phone: String? = null,
        country: String? = null,
        address: String? = null,
        documents: List<Uri>? = null
    ): BaseResponse? {

        val personalCodeRb = personalCode?.toRequestBody()
        val emailRb = email?.toRequestBody()
        val phoneRb = phone?.toRequestBody()
        val countryRb = country?.toRequestBody()
        val addressRb = address?.toRequestBody()

        // Documents are sent under the repeated part name "document[]".
        val multipartBody = uriToMultipartBodyPart(context, "document[]", documents)

        return userService.completeRegistration(
            personalCode = personalCodeRb,
            email = emailRb,
            phone = phoneRb,
            country = countryRb,
            address = addressRb,
            document = multipartBody
        )?.parseResponse()
    }

    suspend fun setAdditionalInfo(
        isPhysicalUser: Boolean? = null,
        userLibraryId: Int? = null,
        haveDisability: Boolean? = null,
        natureOfDisability: String? = null,
        otherNatureOfDisability: String? = null,
        rules1: Boolean? = null,
        rules2: Boolean? = null,
        subscribedEmail: Boolean? = null,
        subscribedSms: Boolean? = null,
        documents: List<Uri>? = null
    ): BaseResponse? {
        // true becomes "1" and false becomes "0"; a null argument stays null rather than turning
        // into "0".
        val isPhysicalUserRb = isPhysicalUser?.let { if (it) "1" else "0" }?.toRequestBody()
        val userLibraryIdRb = userLibraryId?.toString()?.toRequestBody()
        val haveDisabilityRb = haveDisability?.let { if (it) "1" else "0" }?.toRequestBody()
        val natureOfDisabilityRb = natureOfDisability?.toRequestBody()
        val otherNatureOfDisabilityRb = otherNatureOfDisability?.toRequestBody()
        val rules1Rb = rules1?.let { if (it) "1" else "0" }?.toRequestBody()
        val rules2Rb = rules2?.let { if (it) "1" else "0" }?.toRequestBody()
        val subscribedEmailRb = subscribedEmail?.let { if (it) "1" else "0" }?.toRequestBody()
        val subscribedSmsRb = subscribedSms?.let { if (it) "1" else "0" }?.toRequestBody()

        val multipartBody = uriToMultipartBodyPart(context, "document[]", documents)

        return userService.setAdditionalInfo(
            isPhysicalUser = isPhysicalUserRb,
            userLibraryId = userLibraryIdRb,
            haveDisability = haveDisabilityRb,
            natureOfDisability = natureOfDisabilityRb,
            otherNatureOfDisability = otherNatureOfDisabilityRb,
            rules1 = rules1Rb,
            rules2 = rules2Rb,
            subscribedEmail = subscribedEmailRb,
            subscribedSms = subscribedSmsRb,
            document = multipartBody
        )?.parseResponse()
    }

    /**
     * Building the file parts happens inside the try, so a failure while reading the documents or
     * photo also yields null.
     */
    suspend fun updateProfile(formData: ProfileRequest): BaseResponse? {
        return try {

            val emailRb = formData.email?.toRequestBody()
            val addressRb = formData.address?.toRequestBody()
            val countryRb = formData.country?.toRequestBody()
            val phoneRb = formData.phone?.toRequestBody()
            val isPhysicalUserRb = formData.isPhysicalUser?.let { if (it) "1" else "0" }?.toRequestBody()
            val userLibraryIdRb = formData.userLibraryId?.toString()?.toRequestBody()
            val haveDisabilityRb = formData.haveDisability?.let { if (it) "1" else "0" }?.toRequestBody()
            val natureOfDisabilityRb = formData.natureOfDisability?.toRequestBody()
            val otherNatureOfDisabilityRb = formData.otherNatureOfDisability?.toRequestBody()

            val multipartBody = formData.documentsToMultipartBodyParts(context)
            val photoMultipartBody = formData.photoToMultipartBodyParts(context)

            userService.updateProfile(
                email = emailRb,
                address = addressRb,
                country = countryRb,
                phone = phoneRb,
                isPhysicalUser = isPhysicalUserRb,
                userLibraryId = userLibraryIdRb,
                haveDisability = haveDisabilityRb,
                natureOfDisability = natureOfDisabilityRb,
                otherNatureOfDisability = otherNatureOfDisabilityRb,
                document = multipartBody,
                photo = photoMultipartBody
            )?.parseResponse()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike the form endpoints, the flags go to the service as the ints 1 and 0.
     */
    suspend fun updateNewslettersSubs(subSms: Boolean, subEmail: Boolean) = getServiceResponse {
        userService.updateNewslettersSubs(
            subSms = if (subSms) 1 else 0,
            subEmail = if (subEmail) 1 else 0
        )
    }

    /**
     * Passes the three strings through unchanged, nulls included.
     */
    suspend fun changePassword(current: String?, newPassword: String?, confirmation: String?): BaseResponse? {
        return try {
            userService.updatePassword(
                currentPassword = current,
                newPassword = newPassword,
                newPasswordConfirmation = confirmation
            )?.parseResponse()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Fixed list of disability keys in display order.
     */
    val natureOfDisabilities: Array<String> by lazy {
        arrayOf("visual", "reading", "physical", "other")
    }
}

/*
 * Runs the supplied callback on each authentication challenge and does not retry the request.
 */
package lt.brisarex.data.network.authenticator

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AuthorizedServiceAuthenticator(private val unAuthorizedCallback: () -> Unit) :
    Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        unAuthorizedCallback.invoke()
        // Returning null makes OkHttp stop and hand back the challenged response as is.
        return null
    }
}

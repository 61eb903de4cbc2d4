/*
 * Holds the relative paths of the server API as compile-time constants so the Retrofit annotations
 * in the service interfaces can use them. Segments in braces are placeholders that Retrofit fills
 * from the matching @Path argument, so a placeholder's name must match the @Path value used with
 * it. Some paths are shared, and the HTTP method on the service side tells those calls apart.
 */
package lt.brisarex.data.network

object ApiEndpoint {
    /**
     * Used by NetworkService with an OPTIONS request to check that the host can be reached; only
     * the status matters.
     */
    const val test = "/generate_204"
    const val login = "/api/login"
    const val register = "/api/register/basic-info"
    const val registerComplete = "/api/register/complete"
    const val setAdditionalInfo = "/api/register/additional-info"
    const val request_password_reset = "/api/password/email"
    const val update = "/api/user/update"
    const val update_password = "/api/user/update_password"
    const val update_newsletter = "/api/user/update_newsletter"
    const val logout = "/api/logout"
    const val user = "/api/user"
    const val profile = "/api/user/profile"
    const val content = "/api/pages/{id}"
    const val publications = "/api/publications"
    const val publication = "/api/publications/{id}"
    const val filters = "/api/publications/filters"
    const val libraries = "/api/libraries"
    const val groups = "/api/publications/groups"
    const val myPublications = "/api/user/publications"
    const val myFavoritePublications = "/api/user/publications/favorite/{format}"
    const val myAudioPublications = "/api/user/publications/{format}"
    const val evaluatePublication = "/api/publications/{publication}/evaluate"
    const val comment = "/api/publications/{publication}/comments"
    const val publicationDownloadedAdd = "/api/publications/{id}/download/add"
    const val publicationDownloadedRemove = "/api/publications/{id}/download/remove"
    const val savePublication = "/api/publications/{id}/save"
    const val deleteHistory = "/api/publications/{id}/history"
    /**
     * history and createHistory share one path; GET reads it and POST writes it in
     * PublicationService.
     */
    const val history = "/api/publication/{id}/player/history"
    const val createHistory = "/api/publication/{id}/player/history"
    const val bookmarks = "/api/publication/{id}/player/bookmarks"
    const val addBookmark = "/api/publication/{id}/player/bookmark"
    const val deleteBookmark = "/api/publication/{id}/player/bookmark_delete"
    const val messages = "/api/messages"
    const val message = "/api/messages/{message}"
    const val messagesReplay = "/api/messages/{message}/reply"
    const val messagesSend = "/api/message/send"
    const val speakersFollow = "/api/speakers/{speaker}/follow"
    const val speakersUnfollow = "/api/speakers/{speaker}/unfollow"
    const val authorsFollow = "/api/authors/{author}/follow"
    const val authorsUnfollow = "/api/authors/{author}/unfollow"
    /**
     * addLike and deleteLike share one path; POST adds the like and DELETE removes it.
     */
    const val addLike = "/api/publications/{id}/likes"
    const val deleteLike = "/api/publications/{id}/likes"
    /**
     * The reserveLicense and issueLicense paths are also reused with DELETE and PATCH in
     * LicenseService.
     */
    const val reserveLicense = "/api/publications/{id}/reserve"
    const val returnLicense = "/api/publications/{id}/return"
    const val issueLicense = "/api/publications/{id}/issue"


}

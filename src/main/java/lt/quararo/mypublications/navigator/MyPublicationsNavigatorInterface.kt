/*
 * Declares the screen transitions that the publications section can request, passing download
 * visibility along to the target screens.
 */
package lt.quararo.mypublications.navigator

interface MyPublicationsNavigatorInterface {

    fun navigateToDownloaded()

    fun navigateToFavorites()

    fun navigateToHistory()

    fun navigateToMyPublication(
        publicationId: Int,
        isDownloadVisible: Boolean
    )

    fun navigateToSearch(
        isDownloadVisible: Boolean
    )
}

/*
 * Callbacks for opening a publication by integer id or opening search.
 */
package lt.quararo.publications.navigator

interface PublicationsNavigatorInterface {
    fun navigateToPublication(publicationId: Int)
    fun navigateToSearch()
}

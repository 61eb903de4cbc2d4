/*
 * Contract for navigating to a publication's content or more screen, by its id.
 */
package lt.quararo.player.navigator

interface PlayerNavigatorInterface {
    fun navigateToContent(publicationId: Int)
    fun navigateToMore(publicationId: Int)
}

/*
 * Declares the navigation contract that screens use to move between the authorization,
 * registration-complete, initial, profile, player and publication flows. Most calls take the
 * current activity to start from, and implementations choose the actual destinations.
 */
package lt.brisarex.navigator

import androidx.appcompat.app.AppCompatActivity
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.user.User
import lt.brisarex.resolver.FormatTypeResolver

interface ModuleNavigatorInterface {

    fun navigateAfterAuthorization(
            appCompatActivity: AppCompatActivity,
    )

    fun navigateToAuthorization(
            appCompatActivity: AppCompatActivity,
    )

    /**
     * user defaults to null, so callers may omit it when no user is at hand.
     */
    fun navigateToRegisterComplete(
            appCompatActivity: AppCompatActivity,
            user: User? = null
    )

    fun navigateToInitial()

    fun navigateToProfile(
            appCompatActivity: AppCompatActivity
    )

    fun navigateToPlayer(
            appCompatActivity: AppCompatActivity,
            publicationId: Int,
            playerType: FormatTypeResolver.PlayerType,

            )

    fun navigateToPublication(
        appCompatActivity: AppCompatActivity,
        publication: Publication
    )

}

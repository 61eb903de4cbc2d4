package lt.syritro

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import lt.R
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.user.User
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.resolver.FormatTypeResolver

/**
 * A navigator class for handling navigation between different modules in the application.
 *
 * @param context The context used for navigation operations.
 * @param config The configuration information for the application.
 */
class ModuleNavigator(private val context: Context, private val config: ConfigInterface) : ModuleNavigatorInterface {
    /**
     * Navigate to the authorization module.
     *
     * @param appCompatActivity The current AppCompatActivity used for navigation.
     */
    override fun navigateToAuthorization(appCompatActivity: AppCompatActivity) {
        // Pops up to and including navigation_graph, clearing the whole back stack. Back cannot
        // return to screens shown before authorization.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.navigation_graph, true)
            .build()

        val request =
            NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("elvis://elvis/authorization_navigation_graph"))
                .build()

        // If the host fragment cannot be found, navigation is skipped without notice.
        getNavigationHostFragment(appCompatActivity)?.findNavController()?.navigate(request, navOptions)
    }

    /**
     * Navigate to the profile module.
     *
     * @param appCompatActivity The current AppCompatActivity used for navigation.
     */
    override fun navigateToProfile(appCompatActivity: AppCompatActivity) {
        // No NavOptions here, so the profile graph is pushed on top of the current stack and Back
        // returns to the caller.
        val request =
            NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("elvis://elvis/profile_navigation_graph"))
                .build()

        getNavigationHostFragment(appCompatActivity)?.findNavController()?.navigate(request)
    }

    /**
     * Navigate to the registration completion module.
     *
     * @param appCompatActivity The current AppCompatActivity used for navigation.
     * @param user The user for whom registration is being completed.
     */
    override fun navigateToRegisterComplete(
        appCompatActivity: AppCompatActivity,
        user: User?,
    ) {
        // Both branches below share these options, so either registration screen becomes the only
        // entry on the back stack.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.navigation_graph, true)
            .build()

        // Only a non-null, non-blank personal code leads to register_viisp. A null user, a null
        // code or a blank code goes to register_step2.
        if (user != null && user.personalCode != null && user.personalCode!!.isNotBlank()) {
            val request =
                NavDeepLinkRequest.Builder
                    .fromUri(Uri.parse("elvis://elvis/register_viisp"))
                    .build()

            getNavigationHostFragment(appCompatActivity)?.findNavController()?.navigate(request, navOptions)
        } else {
            val request =
                NavDeepLinkRequest.Builder
                    .fromUri(Uri.parse("elvis://elvis/register_step2"))
                    .build()

            getNavigationHostFragment(appCompatActivity)?.findNavController()?.navigate(request, navOptions)
        }
    }

    /**
     * Navigate after authorization is completed.
     *
     * @param appCompatActivity The current AppCompatActivity used for navigation.
     */
    override fun navigateAfterAuthorization(appCompatActivity: AppCompatActivity) {
        // Clears the stack inclusively, so Back from bottom_navigation_graph leaves the app
        // instead of returning to authorization.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.navigation_graph, true)
            .build()

        val request =
            NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("elvis://elvis/bottom_navigation_graph"))
                .build()

        getNavigationHostFragment(appCompatActivity)?.findNavController()?.navigate(request, navOptions)
    }

    /**
     * Restart the application from its launch activity and finish the current one.
     */
    override fun navigateToInitial() {
        // getLaunchIntentForPackage can return null. Every flag call below is then skipped.
        val intent = context.packageManager.getLaunchIntentForPackage(config.applicationId)
        // NEW_TASK together with CLEAR_TASK starts a fresh task and removes all existing
        // activities, so the launch activity becomes the root.
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        try {
            // The new activity is started before the current one finishes. If context is not an
            // AppCompatActivity, the cast throws and the catch below only logs it.
            context.startActivity(intent)
            (context as AppCompatActivity).finish()
        } catch (e: Exception) {
            Log.e(this.javaClass.simpleName, "${e.message}")
        }
    }

    /**
     * Navigate to the player module.
     *
     * @param appCompatActivity The current AppCompatActivity used for navigation.
     * @param publicationId The ID of the publication to be played.
     * @param playerType The type of player to be used for playback.
     */
    override fun navigateToPlayer(
        appCompatActivity: AppCompatActivity,
        publicationId: Int,
        playerType: FormatTypeResolver.PlayerType
    ) {
        // playerType is put in the query through its toString() form. For example, publicationId
        // 42 gives "?publicationId=42&playerType=" followed by that text. Nothing is popped, so
        // Back returns to the caller.
        val request =
            NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("elvis://elvis/player_navigation_graph/?publicationId=$publicationId&playerType=$playerType"))
                .build()

        getNavigationHostFragment(appCompatActivity)?.findNavController()?.navigate(request)
    }

    /**
     * Navigate to the publication module.
     *
     * @param appCompatActivity The current AppCompatActivity used for navigation.
     * @param publication The publication object to be navigated to.
     */
    override fun navigateToPublication(appCompatActivity: AppCompatActivity, publication: Publication) {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.navigation_graph, true)
            .build()

        // Unlike the player route, this clears the back stack inclusively, so the publication
        // screen becomes the root.
        val request =
            NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("elvis://elvis/publication/${publication.requireId()}"))
                .build()

        getNavigationHostFragment(appCompatActivity)?.findNavController()?.navigate(request, navOptions)
    }

    /**
     * Get the navigation host fragment from the current activity.
     *
     * @param appCompatActivity The current AppCompatActivity used for navigation.
     * @return The navigation host fragment, or null if it cannot be found.
     */
    private fun getNavigationHostFragment(appCompatActivity: AppCompatActivity): NavHostFragment? {
        return try {
            // If no fragment has that ID, or it is not a NavHostFragment, the cast throws. The
            // catch turns that into null.
            appCompatActivity.supportFragmentManager
                .findFragmentById(R.id.mainNavigationContainer) as NavHostFragment
        } catch (e: Exception) {
            // The log tag is the class's simple name.
            Log.e(this.javaClass.simpleName, "${e.message}")
            null
        }
    }
}

/*
 * Offers four ways to sign in: a separate authorization activity, Google, Facebook and a
 * credentials screen. The Google and Facebook providers return a token through a callback, and the
 * fragment passes it to the view model. The view model's authorization state then either navigates
 * to the initial screen or shows an error. The authorization-activity path skips the view model:
 * its result is checked for an authorized flag and, if set, the module navigator continues after
 * authorization. onViewCreated first wires the click listeners and styling, then starts observing
 * the state.
 */
package lt.quararo.authorization.ui.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.data.model.authorization.SocialAuthorizationType
import lt.brisarex.data.model.extra.ExtraArgumentType
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.typeface.TypefaceResolver
import lt.quararo.authorization.BuildConfig
import lt.quararo.authorization.R
import lt.quararo.authorization.databinding.FragmentAuthorizationProviderBinding
import lt.quararo.authorization.navigator.AuthorizationNavigatorInterface
import lt.quararo.authorization.provider.AuthorizationProviderCallback
import lt.quararo.authorization.provider.AuthorizationProviderInterface
import lt.quararo.authorization.ui.activity.ViispAuthorizationActivity
import lt.quararo.authorization.view.model.AuthorizationProviderState
import lt.quararo.authorization.view.model.AuthorizationProviderViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class AuthorizationProviderFragment : Fragment(R.layout.fragment_authorization_provider) {
    private val viewBinding by viewBinding(FragmentAuthorizationProviderBinding::bind)
    private val accessibilitySettingsStorage by inject<AccessibilitySettingsStorage>()
    private val typefaceResolver by inject<TypefaceResolver>()
    /**
     * The parameter lambda runs on first access of this lazy property, which is a click here, so
     * findNavController is only called once the fragment's view sits in a navigation host.
     */
    private val authorizationNavigator by inject<AuthorizationNavigatorInterface> {
        parametersOf(findNavController())
    }
    private val moduleNavigator by inject<ModuleNavigatorInterface>()
    private val authorizationProviderViewModel by viewModel<AuthorizationProviderViewModel>()
    /**
     * Both providers share one interface and are told apart only by the named qualifier, so the
     * qualifier strings must match the dependency module's definitions.
     */
    private val facebookAuthorizationProvider by inject<AuthorizationProviderInterface>(named("facebook_authorization_provider"))
    private val googleAuthorizationProvider by inject<AuthorizationProviderInterface>(named("google_authorization_provider"))
    /**
     * Every result delivered to this launcher goes to the Google provider's onActivityResult.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            googleAuthorizationProvider.onActivityResult(activityResult)
        }

    /**
     * Receives the result of ViispAuthorizationActivity, launched from the loginWithViisp click
     * listener.
     */
    private val activityResultLauncherWiisp = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        // Only an explicit "authorized" result continues the navigation
        if (activityResult.data?.getBooleanExtra(ExtraArgumentType.IsAuthorized.value, false) != true) {
            return@registerForActivityResult
        }

        // The cast assumes the host activity is an AppCompatActivity; any other host throws
        // ClassCastException here.
        moduleNavigator.navigateAfterAuthorization(requireActivity() as AppCompatActivity)
    }

    /**
     * Both launchers are registered as field initializers, so they exist before the fragment
     * reaches STARTED, which registerForActivityResult requires.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listen()
        observe()
    }

    private fun listen() = with(viewBinding) {
        ColorStateList.valueOf(
            if (accessibilitySettingsStorage.isHighContrast) {
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.white,
                )
            } else {
                Color.TRANSPARENT
            },
        )

        // In high-contrast mode the logo and title are tinted white; setting the tint to null
        // removes any tint so the drawables keep their own colors.
        if (accessibilitySettingsStorage.isHighContrast) {
            authorizationLogo.imageTintList = ColorStateList.valueOf(requireContext().getColor(android.R.color.white))
            authorizationTitle.imageTintList = ColorStateList.valueOf(requireContext().getColor(android.R.color.white))
        } else {
            authorizationLogo.imageTintList = null
            authorizationTitle.imageTintList = null
        }

        authorizationLabel.setTypeface(typefaceResolver)
        // The back arrow is shown only when the build flag IS_LITE is false.
        toolbarView.setIsBackVisible(!BuildConfig.IS_LITE)

        loginWithViisp.apply {
            setOnClickListener {
                // Nothing is handled here; the outcome arrives in the activityResultLauncherWiisp
                // callback.
                activityResultLauncherWiisp.launch(
                    Intent(context, ViispAuthorizationActivity::class.java),
                )
            }
            setTypeface(typefaceResolver)
        }

        loginWithGoogle.apply {
            setOnClickListener {
                // The provider receives the activity and the shared launcher and reports back only
                // through the callback object below.
                googleAuthorizationProvider.login(
                    requireActivity(),
                    activityResultLauncher,
                    object : AuthorizationProviderCallback {
                        // The token is tagged as Google so the view model can tell which social
                        // provider issued it; the outcome comes back through authorizationState,
                        // not through this callback.
                        override fun onSuccess(token: String) {
                            Log.d(javaClass.simpleName, "Token received")
                            authorizationProviderViewModel.loginWithSocialCredentials(
                                token,
                                SocialAuthorizationType.Google,
                            )
                        }

                        override fun onFailure(message: String) {
                            // The provider's failure text is shown to the user as it is, without
                            // going through the view model.
                            showMessage(message)
                        }

                        override fun onCancel() {
                        }
                    },
                )
            }
            setTypeface(typefaceResolver)
        }
        loginWithFacebook.apply {
            setOnClickListener {
                facebookAuthorizationProvider.login(
                    requireActivity(),
                    activityResultLauncher,
                    object : AuthorizationProviderCallback {
                        // Same flow as the Google button, but tagged as Facebook; both buttons end
                        // in the same state observer.
                        override fun onSuccess(token: String) {
                            Log.d(javaClass.simpleName, "Token received")
                            authorizationProviderViewModel.loginWithSocialCredentials(
                                token,
                                SocialAuthorizationType.Facebook,
                            )
                        }

                        override fun onFailure(message: String) {
                            showMessage(message)
                        }

                        override fun onCancel() {
                        }
                    },
                )
            }
            setTypeface(typefaceResolver)
        }
        loginWithCredentials.apply {
            setOnClickListener {
                // The credentials path only navigates to another screen and does not touch the
                // view model.
                authorizationNavigator.navigateToLoginWithCredentials()
            }
            setTypeface(typefaceResolver)
        }
    }

    private fun observe() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again when onViewCreated runs.
        authorizationProviderViewModel.authorizationState.observe(viewLifecycleOwner) {
            // Loading causes no UI change here, Success leaves the authorization flow for the
            // initial screen, and Failure shows the view model's message.
            when (it) {
                is AuthorizationProviderState.Loading -> {
                }

                is AuthorizationProviderState.Success -> {
                    moduleNavigator.navigateToInitial()
                }

                is AuthorizationProviderState.Failure -> {
                    showMessage(it.message)
                }
            }
        }
    }
}

/*
 * Startup screen that wires four controls once its view exists. Login and register each navigate
 * by destination id through this fragment's NavController. The anonymous button stores the
 * anonymous flag and then hands the activity to the module navigator. The onboarding control is
 * hidden, and the resolved typeface is applied to the remaining controls. Dependencies are
 * injected lazily, so each one is resolved on its first use inside onViewCreated.
 */
package lt.quararo.authorization.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.extension.gone
import lt.brisarex.extension.setTypeface
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.typeface.TypefaceResolver
import lt.quararo.authorization.R
import lt.quararo.authorization.databinding.FragmentAuthorizationStartupBinding
import org.koin.android.ext.android.inject

/**
 * The first screen of authorization: log in, register, or go on without an account.
 */
class AuthorizationStartupFragment : Fragment(R.layout.fragment_authorization_startup) {
    /**
     * The binding is built from the fragment's view, so it is read only from onViewCreated onward.
     */
    private val viewBinding by viewBinding(FragmentAuthorizationStartupBinding::bind)
    private val typefaceResolver by inject<TypefaceResolver>()
    private val credentialsStorage by inject<CredentialsStorage>()
    private val moduleNavigator by inject<ModuleNavigatorInterface>()
    private val config by inject<ConfigInterface>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            tvVersion.text = config.versionName
            startupLogin.setOnClickListener { findNavController().navigate(R.id.authorizationProviderFragment) }
            startupRegister.setOnClickListener { findNavController().navigate(R.id.registerProviderFragment) }
            // An anonymous reader is let in without an account, and MainActivity lets them in again
            // on the next start.
            startupAnonymous.setOnClickListener {
                // The flag is stored before navigating, so whatever runs after authorization
                // already sees this user as anonymous.
                credentialsStorage.setIsAnon(true)
                // The cast requires the host activity to be an AppCompatActivity, and throws
                // ClassCastException otherwise.
                moduleNavigator.navigateAfterAuthorization(requireActivity() as AppCompatActivity)
            }
            // The app has no onboarding screen.
            startupOnboard.gone()
            // startupOnboard is left out because it is hidden.
            listOf(startupLogin, startupRegister, startupAnonymous, tvVersion).forEach { it.setTypeface(typefaceResolver) }
        }
    }
}

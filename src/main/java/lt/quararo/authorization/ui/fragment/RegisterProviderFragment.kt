/*
 * Offers two ways to register. The credentials button opens step 1 through the navigation graph,
 * and the VIISP button starts ViispAuthorizationActivity with an explicit intent.
 */
package lt.quararo.authorization.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import lt.quararo.authorization.R
import lt.quararo.authorization.databinding.FragmentRegisterProviderBinding
import lt.quararo.authorization.ui.activity.ViispAuthorizationActivity
import org.koin.android.ext.android.inject

/**
 * Register with an e-mail (the registration form) or through VIISP, whose first sign-in makes the
 * account.
 */
class RegisterProviderFragment : Fragment(R.layout.fragment_register_provider) {
    private val viewBinding by viewBinding(FragmentRegisterProviderBinding::bind)
    private val typefaceResolver by inject<TypefaceResolver>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // Goes through findNavController, so registerFormStep1Fragment must be a destination
            // reachable from this fragment's graph.
            registerCredentials.setOnClickListener { findNavController().navigate(R.id.registerFormStep1Fragment) }
            registerViisp.setOnClickListener {
                // Starts a separate activity outside the navigation graph, so the navigation back
                // stack is left unchanged.
                startActivity(Intent(requireContext(), ViispAuthorizationActivity::class.java))
            }
            // Only these three views get the resolver's typeface.
            listOf(authorizationLabel, registerCredentials, registerViisp).forEach { it.setTypeface(typefaceResolver) }
        }
    }
}

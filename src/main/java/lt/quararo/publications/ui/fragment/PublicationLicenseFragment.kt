/*
 * Shows one publication's license status and lets the user reserve, cancel a reservation, order,
 * return or extend a license. The publication from the navigation arguments is bound first, and
 * each button passes the publication it was bound with to the matching LicenseViewModel call. The
 * fragment then observes the view model's license state. Loading turns on the refresh indicator, a
 * failure shows its message, and a success rebinds the whole screen from the returned publication
 * before showing its message.
 */
package lt.quararo.publications.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.extension.gone
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.extension.visible
import lt.brisarex.typeface.TypefaceResolver
import lt.quararo.publications.R
import lt.quararo.publications.databinding.FragmentPublicationLicenseBinding
import lt.quararo.publications.view.model.LicenseState
import lt.quararo.publications.view.model.LicenseViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import lt.brisarex.R as CommonR

class PublicationLicenseFragment :
    Fragment(R.layout.fragment_publication_license) {

    private val viewBinding by viewBinding(FragmentPublicationLicenseBinding::bind)

    private val args: PublicationLicenseFragmentArgs by navArgs()

    private val licenseViewModel: LicenseViewModel by viewModel()
    private val typefaceResolver: TypefaceResolver by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pulling to refresh is switched off, but the layout's isRefreshing flag is still set in
        // observe, so it serves only as a progress spinner.
        viewBinding.swipeToRefreshLayout.isEnabled = false
        viewBinding.toolbarView.setIsProfileVisible(false)

        // LiveData delivers to a viewLifecycleOwner observer only once the view is started, which
        // is after onViewCreated. A state kept by the view model, such as the last Success,
        // therefore arrives after the argument publication is bound and replaces it.
        observe()

        setPublication(args.publication)
    }

    /**
     * Runs again on every Success, so all click listeners are replaced and capture the newest
     * publication rather than the one from the arguments.
     */
    private fun setPublication(publication: Publication) {
        viewBinding.apply {
            btnCancel.setTypeface(typefaceResolver)
            btnReserve.setTypeface(typefaceResolver)

            btnExtend.setTypeface(typefaceResolver)
            btnOrder.setTypeface(typefaceResolver)
            btnReturn.setTypeface(typefaceResolver)

            tvDesc.setTypeface(typefaceResolver)
            tvTitle.setTypeface(typefaceResolver)

            tvStatus.setTypeface(typefaceResolver)
            tvLicenseCount.setTypeface(typefaceResolver)
            tvLicenseCountValue.setTypeface(typefaceResolver)
            tvLicenseDesc.setTypeface(typefaceResolver, 0)
            tvExpiresAt.setTypeface(typefaceResolver)
            tvExpiresAtValue.setTypeface(typefaceResolver)

            btnReserve.setOnClickListener {
                licenseViewModel.reserveLicense(publication)
            }

            btnCancel.setOnClickListener {
                licenseViewModel.cancelReservation(publication)
            }

            btnOrder.setOnClickListener {
                licenseViewModel.issueLicense(publication)
            }

            btnReturn.setOnClickListener {
                licenseViewModel.returnLicense(publication)
            }

            btnExtend.setOnClickListener {
                licenseViewModel.extendLicense(publication)
            }

            // Example: with an active license, Return and Extend show and Order hides. With no
            // license and free licenses, only Order shows among these three.
            btnReturn.setIsVisible(publication.activeUserLicense != null)
            btnOrder.setIsVisible(publication.activeUserLicense == null && publication.hasFreeLicenses())
            btnExtend.setIsVisible(publication.activeUserLicense != null)
            // Reserve appears only when no licenses are free, the user has no reservation (a null
            // reservation flag counts as none), and the user holds no license.
            btnReserve.setIsVisible(!publication.hasFreeLicenses() && publication.activeUserReservation != true && publication.activeUserLicense == null)
            btnCancel.setIsVisible(publication.activeUserReservation == true)

            publication.activeUserLicense?.let { license ->
                licenceWrap.visible()
                // Only the first ten characters of the expiry text are shown. A null expiry clears
                // the field.
                tvExpiresAtValue.text = license.expiresAt?.subSequence(0..9)
            } ?: licenceWrap.gone()

            // A reservation takes precedence over a license when the status text is chosen. The
            // status row hides only when there is neither.
            if (publication.activeUserReservation == true) {
                statusWrap.visible()
                tvStatus.text = getString(CommonR.string.publication_order_status_reserved)
            } else if (publication.activeUserLicense != null) {
                statusWrap.visible()
                tvStatus.text = getString(CommonR.string.publication_order_status_ordered)
            } else {
                statusWrap.gone()
            }

            licenceCountWrap.setIsVisible(publication.hasFreeLicenses() && !publication.hasLicenseToPlay())
            tvLicenseCountValue.text = "${publication.getAvailableLicenseCount()}"
            tvDesc.setIsVisible(!publication.hasLicenseToPlay() && !publication.hasFreeLicenses())

            // Falls back to 30 when there is no valid licence or it has no issue term. The count
            // both picks the plural form and fills the number, so 1 and 30 can read differently.
            val count = publication.getValidLicence()?.issueTermDays ?: 30
            tvLicenseDesc.text = getString(
                CommonR.string.publication_license_required,
                resources.getQuantityString(CommonR.plurals.license_days, count, count)
            )
            tvLicenseDesc.setIsVisible(publication.activeUserLicense == null && publication.hasFreeLicenses())
        }
    }

    private fun observe() {
        licenseViewModel.licenseState.observe(viewLifecycleOwner) {
            when (it) {
                is LicenseState.Loading -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = true
                }
                is LicenseState.Failure -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false

                    showMessage(
                        message = it.message,
                        delayDuration = 1000L
                    )
                }
                is LicenseState.Success -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false

                    // The screen is rebound before the message appears, so button visibility
                    // already matches the new license state when the user sees the result.
                    setPublication(it.publication)
                    showMessage(
                        message = it.message,
                        delayDuration = 1000L
                    )
                }
            }
        }
    }
}

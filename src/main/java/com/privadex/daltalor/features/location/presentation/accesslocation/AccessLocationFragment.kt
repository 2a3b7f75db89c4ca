/*
 * Gets a starting location for the location chooser. The allow button checks permission first. If
 * a last known location exists, it opens the chooser at zoom 12. If there is none, it creates a
 * LocationDelegate as a lifecycle observer and opens the chooser at zoom 6 when that delegate
 * reports a location. If permission is refused, it opens the GPS dialog instead. The manual button
 * skips all of this and uses fixed coordinates, and onDestroyView unregisters the delegate if one
 * was created.
 */
package com.privadex.daltalor.features.location.presentation.accesslocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentAccessLocationBinding
import com.privadex.daltalor.utils.extensions.checkPermissions
import com.privadex.daltalor.utils.extensions.getLastLocation
import com.privadex.daltalor.utils.extensions.openGpsDialog
import com.privadex.daltalor.utils.extensions.setUpLanguage
import com.daltalor.mobile_services.LocationDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccessLocationFragment : BaseFragment<FragmentAccessLocationBinding, AccessLocationViewModel>() {

    override val viewModel: AccessLocationViewModel by viewModel()
    /**
     * Read lazily, so the arguments are only parsed on first navigation; requireArguments throws
     * if the fragment was created without a bundle.
     */
    private val args by lazy { AccessLocationFragmentArgs.fromBundle(requireArguments()) }
    /**
     * Only assigned in the no-last-location branch, so it may still be uninitialized when the view
     * is destroyed.
     */
    internal lateinit var locationDelegate: LocationDelegate

    override fun inflate(inflater: LayoutInflater): FragmentAccessLocationBinding =
        FragmentAccessLocationBinding.inflate(inflater)

    override fun onDestroyView() {
        // Reading an uninitialized lateinit property throws, so this guard is needed whenever the
        // location was served from the last known location or never requested.
        if (::locationDelegate.isInitialized) {
            lifecycle.removeObserver(locationDelegate)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btLogin?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.action_accessLocationFragment_to_loginFragment, null)
        }
        // Toggles the app language between Arabic and English
        binding?.btLanguage?.setOnClickListener {
            // Any value other than "ar" switches to Arabic, and the choice is saved under
            // "language" before setUpLanguage applies it.
            if (viewModel.getSyncedLanguageUseCase() == "ar") {
                viewModel.accessLocationRepo.sharedPreferences.saveString(
                    "language",
                    "en"
                )

                activity?.setUpLanguage("en", true)
            } else {
                viewModel.accessLocationRepo.sharedPreferences.saveString(
                    "language",
                    "ar"
                )
                activity?.setUpLanguage("ar", true)
            }
        }
        binding?.btAllowLocation?.setOnClickListener {
            checkPermissions { isEnable ->
                if (isEnable) {
                    // The loading state stays on until one of the two location callbacks clears
                    // it.
                    viewModel.setLoading(true)
                    getLastLocation { location ->
                        if (location != null) {
                            viewModel.setLoading(false)
                            // Coordinates are passed as strings; a known last location opens
                            // closer, at zoom 12.
                            openChooseLocation(
                                location.latitude.toString(),
                                location.longitude.toString(),
                                12f
                            )
                        } else {
                            // No last known location: wait for a location update instead
                            locationDelegate = LocationDelegate(requireContext()) {
                                viewModel.setLoading(false)
                                openChooseLocation(
                                    it.latitude.toString(),
                                    it.longitude.toString(),
                                    6f
                                )
                            }
                            // The delegate is tied to the fragment lifecycle here and detached
                            // again in onDestroyView.
                            lifecycle.addObserver(locationDelegate)
                        }
                    }
                } else {
                    requireActivity().openGpsDialog()
                }
            }
        }
        binding?.btSetLocationManual?.setOnClickListener {
            // Uses fixed coordinates at zoom 6, with no permission check or loading state.
            openChooseLocation("23.8859", "45.0792", 6f)
        }
    }

    /**
     * Forwards the guest-login flag received by this screen together with the position, so the
     * chooser gets keys latitude, longitude, zoom and is_guest_login.
     */
    private fun openChooseLocation(latitude: String, longitude: String, zoom: Float) {
        val bundle = Bundle()
        bundle.putString("latitude", latitude)
        bundle.putString("longitude", longitude)
        bundle.putFloat("zoom", zoom)
        bundle.putBoolean("is_guest_login", args.isGuestLogin)
        navigator.navigateWithAnimation(R.id.chooseLocationFragment, bundle)
    }
}

/*
 * Entry screen that takes the user to the map, either at the device location or at fixed
 * coordinates, or to login, and toggles the saved language between "ar" and "en". Pressing allow
 * location calls checkPermissions, then getLastLocation, and navigates at once when a last known
 * location exists. When there is none, it creates a LocationDelegate, observes it on this
 * fragment's lifecycle, and waits for onLocationChanged to navigate. The loading flag is set
 * before the lookup and cleared on either path, and onDestroyView detaches the delegate.
 */
package com.privadex.daltalor.features.location.accesslocation

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.databinding.FragmentAccessLocationBinding
import com.privadex.daltalor.utils.extensions.checkPermissions
import com.privadex.daltalor.utils.extensions.getLastLocation
import com.privadex.daltalor.utils.extensions.openGpsDialog
import com.privadex.daltalor.utils.extensions.setUpLanguage
import com.daltalor.mobile_services.LocationDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccessLocationFragment : BaseFragment() {

    /**
     * Koin supplies this instance, and the viewModel override below hands it to BaseFragment.
     */
    val accessLocationViewModel: AccessLocationViewModel by viewModel()

    override val viewModel: BaseViewModel<*>
        get() = accessLocationViewModel

    /**
     * The binding returned here is the one cast to FragmentAccessLocationBinding in onViewCreated,
     * so the two must stay the same type.
     */
    override fun inflate(inflater: LayoutInflater): ViewBinding {
        return FragmentAccessLocationBinding.inflate(inflater)
    }

    /**
     * Left empty because nothing on this screen is re-requested.
     */
    override fun reCallApi() {}

    /**
     * Assigned only when getLastLocation returns null, so it may never be set.
     */
    lateinit var locationDelegate: LocationDelegate


    override fun onDestroyView() {
        // Without this check, reading an unassigned lateinit delegate would throw.
        if (::locationDelegate.isInitialized) {
            lifecycle.removeObserver(locationDelegate)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentAccessLocationBinding).btLogin.setOnClickListener {
            navigateWithAnimation(R.id.login_on_fragment)
        }

        (binding as FragmentAccessLocationBinding).btLanguage.setOnClickListener {
            // A stored "ar" switches to "en", and any other stored value switches to "ar".
            if (accessLocationViewModel.accessLocationRepo.sharedPreference.getString("language") == "ar") {
                accessLocationViewModel.accessLocationRepo.saveString("language", "en")
                // When the fragment is detached, activity is null and setUpLanguage is skipped,
                // but the new value is still saved.
                activity?.let { at -> setUpLanguage(at, "en", true) }
            } else {
                accessLocationViewModel.accessLocationRepo.saveString("language", "ar")
                activity?.let { at -> setUpLanguage(at, "ar", true) }

            }
        }

        (binding as FragmentAccessLocationBinding).btAllowLocation.setOnClickListener {
            // The callback gets whether the location permission was granted.
            checkPermissions { granted ->
                if (granted) {
                    // The loading state stays on until one of the two location paths clears it.
                    accessLocationViewModel.setIsLoading(true)

                    getLastLocation { location ->
                        if (location != null) {
                            accessLocationViewModel.setIsLoading(false)
                            // The map reads the coordinates as strings under the keys "latitude"
                            // and "longitude", and reads "zoom" as a float.
                            val latitude = location.latitude.toString()
                            val longitude = location.longitude.toString()
                            val bundle = Bundle().apply {
                                putString("latitude", latitude)
                                putString("longitude", longitude)
                                // A known last location opens at zoom 12.
                                putFloat("zoom", 12f)
                            }
                            navigateWithAnimation(R.id.mapFragment, bundle)
                        } else {
                            // Setting callback then adding lifecycle observer
                            locationDelegate = LocationDelegate(
                                requireContext(),
                                onLocationChangeListener = this::onLocationChanged
                            )

                            // Adding locationDelegate lifecycle observer
                            lifecycle.addObserver(locationDelegate)
                        }
                    }

                } else {
                    // If permission is not granted, the GPS dialog opens instead of any lookup.
                    openGpsDialog(requireActivity())
                }
            }
        }
        (binding as FragmentAccessLocationBinding).btSetLocationManual.setOnClickListener {
            // Opens the map at fixed coordinates with zoom 6, without checking permission or
            // looking up a location.
            val bundle = Bundle().apply {
                putString("latitude", "23.8859")
                putString("longitude", "45.0792")
                putFloat("zoom", 6f)
            }
            navigateWithAnimation(R.id.mapFragment, bundle)
        }

    }

    /**
     * This function is responsible for handling the location instance when it changes
     *
     * @param location the location notified once the location is changed
     *
     */
    private fun onLocationChanged(location: Location) {
        // Clears the loading state that was set before getLastLocation returned null.
        accessLocationViewModel.setIsLoading(false)
        val latitude: String = location.latitude.toString()
        val longitude: String = location.longitude.toString()
        val bundle = Bundle().apply {
            putString("latitude", latitude)
            putString("longitude", longitude)
            // A location from the delegate opens at zoom 6, unlike the zoom 12 used for a last
            // known location.
            putFloat("zoom", 6f)
        }
        navigateWithAnimation(R.id.mapFragment, bundle)

    }
}

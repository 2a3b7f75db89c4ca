package com.privadex.daltalor.features.main.addresses.views

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentEditAddressesBinding
import com.privadex.daltalor.features.main.addresses.EditAddressesViewModel
import com.privadex.daltalor.utils.extensions.digitsOnlyFilter
import java.io.IOException
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Map screen for adding a new address or editing the one passed in args. The user picks a point,
 * confirms it against the allowed regions, then fills in the details and saves.
 */
class EditAddressesFragment : BaseFragment<FragmentEditAddressesBinding, EditAddressesViewModel>(),
    LocationListener, OnMapReadyCallback {

    override fun inflate(inflater: LayoutInflater): FragmentEditAddressesBinding =
        FragmentEditAddressesBinding.inflate(inflater)

    override val viewModel: EditAddressesViewModel by viewModel()
    val args by navArgs<EditAddressesFragmentArgs>()

    var googleMap: GoogleMap? = null
    var pickedLatLong: LatLng? = null
    var selectedTypeId: Int? = null
    val allowedLatLngList = ArrayList<LatLng>()

    var locationDescription: String = ""
    var nationalAddress: String = ""
    var isShimmerLoading: Boolean = true

    private val autoCompleteResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        when {
            // Only the camera moves here. The address text updates once the camera-idle listener
            // fires at the new position.
            activityResult.resultCode == Activity.RESULT_OK -> {
                activityResult.data?.let { data ->
                    val p = Autocomplete.getPlaceFromIntent(data)
                    p.latLng?.let { animateCameraToLocation(it) }
                }
            }
            activityResult.resultCode == AutocompleteActivity.RESULT_ERROR -> {
                context?.displayAlertMessage(activityResult.data?.autocompleteMessage())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shimmer(isShimmerLoading)

        val mapFragment = SupportMapFragment.newInstance()

        childFragmentManager.beginTransaction().apply {
            replace(R.id.map, mapFragment)
            commit()
        }

        mapFragment.getMapAsync(this)

        viewModel.citiesObserver.observe(viewLifecycleOwner) {

            val latLngList = it.results.map { item -> LatLng(item.lat, item.lng) }

            // Appends on every emission. Repeated city responses add to the list rather than
            // replacing it.
            allowedLatLngList.addAll(latLngList)
        }

        viewModel.addressObserver.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        viewModel.makeAddressDefaultObserver.observe(viewLifecycleOwner) {
            requireActivity().showSnackBar(requireActivity().getString(R.string.msg_address_change_success))
            findNavController().popBackStack()
        }

        // Any emission, whatever its value, switches to the save layout and hides the shimmer.
        viewModel.isInRegionObserver.observe(viewLifecycleOwner) {
            handleSupportedLocationView()
            shimmer(false)
        }

        _binding?.clParentLayout?.onClick {
            // Tapping the background takes focus away from either text field.
            if (_binding?.etLocationDescription?.isFocused == true || _binding?.etNationalAddress?.isFocused == true) {
                _binding?.etLocationDescription?.clearFocus()
                _binding?.etNationalAddress?.clearFocus()
            }
        }

        _binding?.ivCurrentLocation?.onClick {
            when {
                allPermissionsGranted(permissions = LOCATION_PERMISSIONS) -> {
                    getLastKnownLocation(context = requireContext(), listener = this)
                }
                else -> {
                    requestMultiplePermissionLauncher?.launch(LOCATION_PERMISSIONS)
                }
            }
        }

        _binding?.btConfirmLocation?.onClick {
            if (pickedLatLong != null) {
                // allowedLatLngList stays empty until the cities request sent from onMapReady
                // returns, so this check runs against whatever has arrived so far.
                val isAllowed = pickedLatLong!!.isAllowed(regionLatLngList = allowedLatLngList)
                if (isAllowed) {
                    viewModel.isAddressInRegion(
                        lat = pickedLatLong!!.latitude,
                        lng = pickedLatLong!!.longitude
                    )
                    // Shows the confirm layout until isInRegionObserver switches to the save
                    // layout.
                    resetViewsWhenConfirm()
                } else {
                    context?.displayAlertMessage(requireContext().getString(R.string.msg_not_in_allowed_region))
                }
            }
        }

        _binding?.ivEdit?.onClick {
            resetViewsWhenConfirm()
        }

        _binding?.groupBack?.onClick {
            resetViewsWhenConfirm()
        }

        _binding?.layoutSearch?.onClick {
            // Runs on every tap, before the Autocomplete intent is built.
            Places.initialize(requireContext(), getString(R.string.Google_API_key));
            val fields = listOf(
                Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
                Place.Field.LAT_LNG, Place.Field.LAT_LNG
            )
            Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(requireContext()).apply {
                    autoCompleteResultLauncher.launch(this)
                }
        }
        _binding?.etLocationDescription?.doOnTextChanged { sequence, _, _, _ ->
            locationDescription = sequence.toString()
            enableSaveButton()
        }

        _binding?.etNationalAddress?.doOnTextChanged { sequence, _, _, _ ->
            nationalAddress = sequence.toString()
            enableSaveButton()
        }

        _binding?.btSaveAddress?.onClick {
            if (args.addressModel != null) {
                // An empty address line is sent as the text "null", not as an empty string.
                val addressText =
                    if (_binding?.tvAddress?.text.isNullOrEmpty()) "null" else _binding?.tvAddress?.text

                viewModel.updateAddress(
                    id = args.addressModel?.id.toString(),
                    title = getTypeText(),
                    note = locationDescription,
                    nationalAddress = nationalAddress,
                    buildingNo = _binding?.etBldg?.text.toString(),
                    apartment = _binding?.etApt?.text.toString(),
                    addressLine = addressText.toString(),
                    lat = pickedLatLong?.latitude ?: 0.0,
                    lng = pickedLatLong?.longitude ?: 0.0,
                    floor = _binding?.etFloor?.text.toString(),
                    typeId = selectedTypeId ?: 0,
                )
                viewModel.makeAddressDefaultObserver.observe(viewLifecycleOwner) {
                    requireActivity().showSnackBar(requireActivity().getString(R.string.msg_address_change_success))
                    findNavController().popBackStack()
                }
            } else {
                val addressText =
                    if (_binding?.tvAddress?.text.isNullOrEmpty()) "null" else _binding?.tvAddress?.text

                viewModel.addAddress(
                    title = getTypeText(),
                    note = locationDescription,
                    nationalAddress = nationalAddress,
                    buildingNo = _binding?.etBldg?.text.toString(),
                    apartment = _binding?.etApt?.text.toString(),
                    addressLine = addressText.toString(),
                    lat = pickedLatLong?.latitude ?: 0.0,
                    lng = pickedLatLong?.longitude ?: 0.0,
                    floor = _binding?.etFloor?.text.toString(),
                    typeId = selectedTypeId ?: 0,
                )
            }
        }

        _binding?.ivBack?.onClick {
            findNavController().popBackStack()
        }

        _binding?.viewArrow?.onClick {
            findNavController().popBackStack()
        }

        _binding?.ivConfirmBack?.onClick {
            resetViewsWhenConfirm()
        }

        _binding?.rgLocationType?.setOnCheckedChangeListener { _, checkedId ->
            selectedTypeId = when (checkedId) {
                R.id.rb_home -> HOME
                R.id.rb_family -> FAMILY
                R.id.rb_work -> WORK
                R.id.rb_farm -> REST
                else -> null
            }

            enableSaveButton()
        }

        // The check-change listener is registered above, so this pre-selection also sets
        // selectedTypeId and re-runs enableSaveButton. An unknown title leaves no type selected.
        when (args.addressModel?.title) {
            "home" -> _binding?.rbHome?.isChecked = true
            "family" -> _binding?.rbFamily?.isChecked = true
            "work" -> _binding?.rbWork?.isChecked = true
            "rest" -> _binding?.rbFarm?.isChecked = true
        }

        // setText fires the doOnTextChanged listeners, which copy the texts into
        // locationDescription and nationalAddress and re-evaluate the save button. An existing
        // address opens directly in the save layout.
        args.addressModel?.run {
            handleSupportedLocationView()
            _binding?.etLocationDescription?.setText(note)
            _binding?.etNationalAddress?.setText(nationalAddress)
            _binding?.etBldg?.setText(building)
            _binding?.etFloor?.setText(floor)
            _binding?.etApt?.setText(apartment)
        }

        // Confirm and save both read this value, and nothing else in this class assigns
        // pickedLatLong. Panning the map or picking a search result moves only the camera and the
        // address text.
        pickedLatLong = LatLng(args.latitude.toDouble(), args.longitude.toDouble())

        // Building number accepts digits only.
        _binding?.etBldg?.filters = arrayOf(digitsOnlyFilter())
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this@EditAddressesFragment.googleMap = googleMap
        // When editing, the map starts with gestures off, so the stored point stays centred.
        if (args.addressModel != null) {
            googleMap.uiSettings.isScrollGesturesEnabled = false
            googleMap.uiSettings.isAllGesturesEnabled = false
        }
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        animateCameraToLocation(LatLng(args.latitude.toDouble(), args.longitude.toDouble()))
        viewModel.getDaltalorCities()
        // Each time the camera stops, the map centre is reverse-geocoded into tvAddress. The first
        // successful lookup also ends the initial shimmer.
        googleMap.setOnCameraIdleListener { setAddress(googleMap.cameraPosition.target) }

    }

    override fun onLocationChanged(location: Location) {
        animateCameraToLocation(LatLng(location.latitude, location.longitude))
    }

    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
    }

    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
    }

    fun animateCameraToLocation(lng: LatLng) {
        val camPos = CameraPosition.Builder()
            .target(lng)
            .zoom(6f)
            .build()
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(camPos))
    }

    fun setAddress(latLng: LatLng) {
        val geocoder = Geocoder(requireContext())
        try {
            val geocodeArrayList =
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (geocodeArrayList?.isNotEmpty() == true) {
                _binding?.tvAddress?.text = geocodeArrayList.first().getAddressLine(0)
            }
            isShimmerLoading = false
            shimmer(false)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Save is enabled only when all three checks pass. For example, "ABCD1234" or an empty
     * national address passes, while "ABC12345" does not.
     */
    fun enableSaveButton() {
        val isLocationDescriptionValid =
            viewModel.validateLocationDescription(locationDescription)
        // an empty national address is allowed
        val isNationalAddressValid =
            nationalAddress.isEmpty() || Pattern.compile("^[A-Za-z]{4}[0-9]{4}$").matcher(
                nationalAddress
            )
                .matches() // four letters followed by four digits
        val isLocationTypeSelected = selectedTypeId != null

        _binding?.btSaveAddress?.isEnabled =
            isLocationDescriptionValid && isNationalAddressValid && isLocationTypeSelected
    }

    /**
     * Save layout: search, current-location and confirm are hidden, and the map is locked.
     */
    fun handleSupportedLocationView() {
        _binding?.layoutSearch?.visibility = View.GONE
        _binding?.tvNotAllowed?.visibility = View.GONE
        _binding?.ivCurrentLocation?.visibility = View.GONE
        _binding?.ivEdit?.visibility = View.VISIBLE
        _binding?.groupBack?.visibility = View.VISIBLE
        _binding?.layoutAllowedLocation?.visibility = View.VISIBLE
        _binding?.btConfirmLocation?.visibility = View.GONE
        _binding?.btSaveAddress?.visibility = View.VISIBLE
        googleMap?.uiSettings?.isScrollGesturesEnabled = false
        googleMap?.uiSettings?.setAllGesturesEnabled(false)
    }

    /**
     * Confirm layout: the inverse of handleSupportedLocationView, with map gestures re-enabled so
     * a new point can be picked.
     */
    fun resetViewsWhenConfirm() {
        _binding?.layoutSearch?.visibility = View.VISIBLE
        _binding?.tvNotAllowed?.visibility = View.GONE
        _binding?.ivCurrentLocation?.visibility = View.VISIBLE
        _binding?.ivEdit?.visibility = View.GONE
        _binding?.groupBack?.visibility = View.GONE
        _binding?.layoutAllowedLocation?.visibility = View.GONE
        _binding?.btConfirmLocation?.visibility = View.VISIBLE
        _binding?.btSaveAddress?.visibility = View.GONE
        googleMap?.uiSettings?.isScrollGesturesEnabled = true
        googleMap?.uiSettings?.setAllGesturesEnabled(true)
    }

    /**
     * Returns null when no type is selected. The save button stays disabled in that state.
     */
    private fun getTypeText() = when (selectedTypeId) {
        HOME -> LOCATION_TYPE_HOME
        FAMILY -> LOCATION_TYPE_FAMILY
        WORK -> LOCATION_TYPE_WORK
        REST -> LOCATION_TYPE_REST
        else -> null
    }

    fun shimmer(visible: Boolean) {
        try {
            // The shimmer is only shown when adding an address. When editing it is always hidden.
            if (visible && args.addressModel == null) {
                _binding?.shimmerView?.visibility = View.VISIBLE
                _binding?.shimmerView?.startShimmer()
            } else {
                _binding?.shimmerView?.visibility = View.GONE
                _binding?.shimmerView?.stopShimmer()
            }
        } catch (e: Throwable) {
            // shimmer failures are ignored
        }
    }
}

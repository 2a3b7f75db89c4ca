/*
 * Lets the user place an address on a map and fill in its details, or review an existing address
 * in a locked map. onViewCreated hosts a SupportMapFragment; when the map is ready it centres on
 * the argument coordinates and requests city polygons. Each time the camera stops, pickedLatLong
 * is updated, the view model checks that point against allowedLatLngList, and the address is
 * reverse-geocoded on a background thread. Region-check results switch the confirm button and
 * warning on or off, and save or make-default results navigate back with the "add_new_address"
 * result. enableSaveButton reads locationDescription, nationalAddress and selectedTypeId to decide
 * whether saving is allowed.
 */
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
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentEditAddressesBinding
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.CitiesResponseUIModel
import com.privadex.daltalor.features.main.addresses.EditAddressesViewModel
import com.privadex.daltalor.utils.extensions.digitsOnlyFilter
import java.io.IOException
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the map-ready callback and as a location listener whose updates only move the camera.
 */
class EditAddressesFragment : BaseFragment<FragmentEditAddressesBinding, EditAddressesViewModel>(),
    LocationListener, OnMapReadyCallback {

    override fun inflate(inflater: LayoutInflater): FragmentEditAddressesBinding =
        FragmentEditAddressesBinding.inflate(inflater)

    override val viewModel: EditAddressesViewModel by viewModel()
    val args by navArgs<EditAddressesFragmentArgs>()

    /**
     * Null until onMapReady runs, so every map call made before then is skipped by the safe calls.
     */
    var googleMap: GoogleMap? = null
    /**
     * setAddress compares its captured point with this value to drop geocoder replies for a
     * position the camera has already left.
     */
    var pickedLatLong: LatLng? = null
    /**
     * While this is null, enableSaveButton keeps the save button disabled.
     */
    var selectedTypeId: Int? = null
    /**
     * Holds one vertex list per city and is appended to in handleCitiesResult without being
     * cleared. A region check that runs before the cities arrive sees an empty or partial list.
     */
    val allowedLatLngList = ArrayList<List<LatLng>>()

    var locationDescription: String = ""
    var nationalAddress: String = ""
    /**
     * Starts true and becomes false after the first geocoder reply that is applied, so a recreated
     * view shows the shimmer only until then.
     */
    var isShimmerLoading: Boolean = true

    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * fragment is started. Autocomplete results come back through EditAddressesCallbacks.
     */
    private val autoCompleteResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), EditAddressesCallbacks(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Has a visible effect only when adding a new address, because shimmer hides itself
        // whenever args.addressModel is set.
        shimmer(isShimmerLoading)

        val mapFragment = SupportMapFragment.newInstance()

        // The map lives in the child fragment manager inside R.id.map. getMapAsync delivers
        // onMapReady later, after the view setup below has run.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.map, mapFragment)
            commit()
        }

        mapFragment.getMapAsync(this)

        viewModel.citiesObserver.observe(viewLifecycleOwner, ::handleCitiesResult)
        viewModel.addressObserver.observe(viewLifecycleOwner, ::handleSaveAddressResult)
        viewModel.makeAddressDefaultObserver.observe(viewLifecycleOwner, ::handleMakeAddressDefaultResult)
        viewModel.isInRegionObserver.observe(viewLifecycleOwner, ::handleUiWhenIsInPolygon)

        // The integer selects the action, so ivBack and viewArrow (6) behave the same, and so do
        // ivEdit and ivConfirmBack (3).
        _binding?.ivCurrentLocation?.setOnClickListener(EditAddressesClickListener(this, 1))
        _binding?.btConfirmLocation?.setOnClickListener(EditAddressesClickListener(this, 2))
        _binding?.ivEdit?.setOnClickListener(EditAddressesClickListener(this, 3))
        _binding?.groupBack?.setOnClickListener(EditAddressesClickListener(this, 4))
        _binding?.btSaveAddress?.setOnClickListener(EditAddressesClickListener(this, 5))
        _binding?.ivBack?.setOnClickListener(EditAddressesClickListener(this, 6))
        _binding?.viewArrow?.setOnClickListener(EditAddressesClickListener(this, 6))
        _binding?.ivConfirmBack?.setOnClickListener(EditAddressesClickListener(this, 3))

        _binding?.layoutSearch?.setOnClickListener {
            // Places is initialised on every tap, before the autocomplete intent is built.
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
        _binding?.etLocationDescription?.addTextChangedListener(EditAddressesDescriptionWatcher(this))
        _binding?.etNationalAddress?.addTextChangedListener(EditAddressesNationalAddressWatcher(this))
        _binding?.rgLocationType?.setOnCheckedChangeListener(EditAddressesCheckedChangeListener(this, 0))

        // Any other title, or no address, leaves every type button unchecked.
        when (args.addressModel?.title) {
            "home" -> _binding?.rbHome?.isChecked = true
            "family" -> _binding?.rbFamily?.isChecked = true
            "work" -> _binding?.rbWork?.isChecked = true
            "rest" -> _binding?.rbFarm?.isChecked = true
        }

        // setText fires the text watchers, which copy the texts into
        // locationDescription and nationalAddress and re-evaluate the save button. An existing
        // address opens directly in the save layout.
        args.addressModel?.run {
            // The map is usually not ready yet, so the gesture lock in this call does nothing
            // here; onMapReady applies it for existing addresses.
            handleSupportedLocationView()
            _binding?.etLocationDescription?.setText(note)
            _binding?.etNationalAddress?.setText(nationalAddress)
            _binding?.etBldg?.setText(building)
            _binding?.etFloor?.setText(floor)
            _binding?.etApt?.setText(apartment)
        }

        // Confirm and save both read this value; the camera-idle listener moves it with the map.
        pickedLatLong = LatLng(args.latitude.toDouble(), args.longitude.toDouble())

        // Building numbers accept digits only.
        _binding?.etBldg?.filters = arrayOf(digitsOnlyFilter())
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this@EditAddressesFragment.googleMap = googleMap
        // An existing address is shown read-only, so all gestures are turned off.
        if (args.addressModel != null) {
            googleMap.uiSettings.isScrollGesturesEnabled = false
            googleMap.uiSettings.setAllGesturesEnabled(false)
        }
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        animateCameraToLocation(LatLng(args.latitude.toDouble(), args.longitude.toDouble()))
        viewModel.getDaltalorCities()
        googleMap.setOnCameraMoveListener(EditAddressesCallbacks(this))
        // Idle also fires when a programmatic animation ends, so the initial centring runs the
        // first region check and geocode without any user input.
        googleMap.setOnCameraIdleListener {
            pickedLatLong = googleMap.cameraPosition.target
            viewModel.checkIfLocationInRegion(googleMap.cameraPosition.target, allowedLatLngList)
            setAddress(googleMap.cameraPosition.target)
        }

    }

    /**
     * Only moves the camera; pickedLatLong changes when the resulting move goes idle.
     */
    override fun onLocationChanged(location: Location) {
        animateCameraToLocation(LatLng(location.latitude, location.longitude))
    }

    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
    }

    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
    }

    /**
     * Always uses zoom 6. The resulting camera stop triggers the idle listener.
     */
    fun animateCameraToLocation(lng: LatLng) {
        val camPos = CameraPosition.Builder()
            .target(lng)
            .zoom(6f)
            .build()
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(camPos))
    }

    /**
     * getFromLocation blocks, so it runs on a new thread and its result is posted back to the UI
     * thread. If the camera moved from A to B before A's reply arrives, pickedLatLong equals B and
     * A's reply is discarded. An IOException is only logged, which leaves the shimmer running.
     */
    fun setAddress(latLng: LatLng) {
        val geocoder = Geocoder(requireContext())
        Thread {
            try {
                val geocodeArrayList =
                    geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                // If the fragment is detached, activity is null and the reply is dropped.
                activity?.runOnUiThread {
                    if (pickedLatLong != latLng) return@runOnUiThread
                    // An empty result keeps the previous address text but still ends the shimmer.
                    if (geocodeArrayList?.isNotEmpty() == true) {
                        _binding?.tvAddress?.text = geocodeArrayList.first().getAddressLine(0)
                    }
                    isShimmerLoading = false
                    shimmer(false)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Example: "ABCD1234" passes the pattern, while "ABC12345" and "abcd123" fail. An empty
     * national address also passes.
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
     * Switches to the save layout and locks the map. This is the mirror image of
     * resetViewsWhenConfirm, which restores the picking layout and unlocks gestures.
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
     * Delegates to the Fragment extension hideKeyboard for the given fragment.
     */
    @JvmName("hideKeyboardOf")
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

    // Each city's polygon ("[[lng,lat],[lng,lat],...]") is drawn on the map and kept for the region check.
    fun handleCitiesResult(model: CitiesResponseUIModel) {
        // Each city's json string is parsed, drawn as a polygon and stored. Cities whose json is
        // null are skipped.
        model.cities?.forEach {
            it.json?.let { json ->
                val listOfLatLng = mutableListOf<LatLng>()
                // Drops the outer "[[" and "]]" and splits on "],[". Example:
                // "[[46.7,24.7],[46.8,24.8]]" gives "46.7,24.7" and "46.8,24.8", each read as
                // longitude then latitude, giving LatLng(24.7, 46.7).
                val polygonLatLngs = json.substring(2, json.length - 2).split(Regex("],\\["))
                for (latLngString in polygonLatLngs) {
                    val lat = latLngString.split(",")[1]
                    val lng = latLngString.split(",")[0]
                    listOfLatLng.add(LatLng(lat.toDouble(), lng.toDouble()))
                }
                // If the map is null, nothing is drawn, but the vertices are still stored for the
                // region check.
                googleMap?.addPolygon(
                    PolygonOptions().addAll(listOfLatLng).strokeWidth(5f)
                        .strokeColor(requireContext().getColor(R.color.btn_blue))
                )
                allowedLatLngList.add(listOfLatLng)
            }
        }
    }

    /**
     * Inside a polygon, the confirm button shows and the warning and its margin hide; outside, it
     * is the reverse.
     */
    fun handleUiWhenIsInPolygon(isInPolygon: Boolean) {
        _binding?.tvNotAllowed?.visibility = if (isInPolygon) View.GONE else View.VISIBLE
        _binding?.btConfirmLocation?.visibility = if (isInPolygon) View.VISIBLE else View.GONE
        _binding?.viewMargin?.visibility = if (isInPolygon) View.GONE else View.VISIBLE
    }

    /**
     * The response model is ignored, so every emission closes the screen.
     */
    fun handleSaveAddressResult(model: AddressResponseUiModel?) {
        viewModel.addressRepo.showLocationScreen()
        navigator.navigateUpWithResult(true, "add_new_address")
    }

    fun handleMakeAddressDefaultResult(result: Pair<Int, Boolean>) {
        // Navigates back only when the second value is true; the Int is not read here.
        if (result.second) navigator.navigateUpWithResult(true, "add_new_address")
    }

    /**
     * When editing an existing address, the shimmer is always hidden, whatever visible says.
     */
    fun shimmer(visible: Boolean) {
        try {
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

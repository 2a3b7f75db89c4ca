/*
 * Lets the user place a point on a Google Map, shows its reverse-geocoded address, checks it
 * against the served cities' polygons, and then continues as a guest or saves the address details.
 * When the map is ready, the camera moves to the nav-argument coordinates and the cities are
 * requested, and their polygon strings are parsed into allowedLatLngList. A new point goes through
 * callLookupAPI and setAddress to a Geocoder lookup and then to the view model's region check,
 * whose LiveData answer sets isLocationInPolygon. The text fields and radio group fill
 * locationDescription, nationalAddress and selectedTypeId, which gate the save button and feed
 * saveAddress.
 */
package com.privadex.daltalor.features.location.chooselocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentChooseLocationBinding
import com.privadex.daltalor.features.auth.presentation.verification.presentation.VerificationData
import com.privadex.daltalor.features.location.presentation.accesslocation.models.CitiesResponseUIModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.utils.extensions.EditTextInputFilter
import com.privadex.daltalor.utils.extensions.openGpsDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.IOException

/**
 * Lets the user pick a location on a map and fill in the address details for it.
 *
 * Implements LocationListener to move the camera when the location changes and
 * OnMapReadyCallback to set up the map once it is ready. The picked location is checked
 * against the polygon of the served city.
 */
class ChooseLocationFragment : BaseFragment<FragmentChooseLocationBinding, ChooseLocationViewModel>(), LocationListener,
    OnMapReadyCallback {

    override val viewModel: ChooseLocationViewModel by viewModel()
    val args: ChooseLocationFragmentArgs by navArgs()

    /**
     * The point the address refers to: seeded from the nav arguments in onViewCreated and replaced
     * by each GPS fix through callLookupAPI. Its coordinates are sent as the saved latitude and
     * longitude.
     */
    var pickedLatLong: LatLng? = null

    var googleMap: GoogleMap? = null
    /**
     * One LatLng list per served city that has polygon data, rebuilt from each cities response in
     * handleSuccess and passed to the region checks.
     */
    val allowedLatLngList = arrayListOf<List<LatLng>>()

    /** flag holds value whether the location is in polygon or not */
    var isLocationInPolygon = false

    /**
     * Fetched in onViewCreated and fetched again on every tap of the current-location button.
     */
    var locationManager: LocationManager? = null
    var locationDescription: String = ""
    private var nationalAddress: String = ""
    /**
     * Null until a radio button is checked, then 1, 2 or 3 for home, work and other, or -1 for a
     * button whose text matches none of these strings.
     */
    var selectedTypeId: Int? = null

    override fun inflate(inflater: LayoutInflater): FragmentChooseLocationBinding =
        FragmentChooseLocationBinding.inflate(inflater)

    /**
     * Starts the shimmer, attaches the map asynchronously, wires the LiveData observers and view
     * listeners, and seeds pickedLatLong from the nav arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startShimmer()
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.map_fragment_container, mapFragment).commit()
        // onMapReady runs once the map is available. Until then googleMap is null, and every map
        // call on it is skipped by the safe calls.
        mapFragment.getMapAsync(this)

        // The drag hint shows until the repo records that it was shown once.
        binding?.tvDragInfo?.visibility = if (viewModel.chooseLocationRepo.shouldShowToolTip()) View.GONE else View.VISIBLE
        binding?.ivTooltipArrow?.visibility = if (viewModel.chooseLocationRepo.shouldShowToolTip()) View.GONE else View.VISIBLE
        viewModel.chooseLocationRepo.showToolTip()

        // "Edit mobile" on the OTP screen comes back here and reopens it with the new number.
        navigator.getBackStackResult<VerificationData?>("verification_data", null) { it?.let(ChooseLocationFunction(this, 0)) }

        // Each cities response rebuilds the polygons and rechecks the picked point.
        viewModel.citiesObserver.observe(viewLifecycleOwner) { it ->
            handleSuccess(it)
        }

        viewModel.locationNameObserver.observe(viewLifecycleOwner) { it ->
            binding?.tvAddress?.text = it
        }

        // A saved address ends the location flow.
        viewModel.addressObserver.observe(viewLifecycleOwner) {
            openMainActivity()
        }

        viewModel.isTokenGenerated.observe(viewLifecycleOwner) {
            // A guest goes on with the cached location; a user saves the address details with the
            // token first.
            if (it == true && args.isGuestLogin) {
                viewModel.updateClientLanguage()
                openMainActivity()
            } else if (it == true) {
                viewModel.saveAddress(
                    title = getTypeText(),
                    nationalAddress = nationalAddress,
                    note = locationDescription,
                    building = binding?.etBldg?.text.toString(),
                    floor = binding?.etFloor?.text.toString(),
                    apartment = binding?.etApt?.text.toString(),
                    latitude = pickedLatLong?.latitude.toString(),
                    longitude = pickedLatLong?.longitude.toString(),
                    isDefault = true,
                    hasPlayServices = false
                )
            }
        }

        viewModel.isInRegionObserver.observe(viewLifecycleOwner) {
            // A null answer counts as outside the region, so the not-allowed label shows.
            isLocationInPolygon = it == true
            binding?.tvNotAllowed?.visibility = if (isLocationInPolygon) View.GONE else View.VISIBLE
        }



        locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        addListenersToViews()

        pickedLatLong =
            LatLng(args.latitude.toDouble(), args.longitude.toDouble())

        binding?.apply {
            etBldg.filters = arrayOf(EditTextInputFilter(1))
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The fragment's own current-location button replaces the map's built-in one.
        this.googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        animateCameraToLocation(
            LatLng(
                args.latitude.toDouble(),
                args.longitude.toDouble()
            ), args.zoom
        )
        // The answer arrives through citiesObserver and ends in handleSuccess.
        viewModel.getDaltalorCities()

        // Called a second time because the call in onViewCreated ran while googleMap was null, so
        // the camera idle listener could not be attached then.
        addListenersToViews()
    }

    /**
     * Returns early on an empty or null city list, before the clear, so allowedLatLngList keeps
     * whatever it held and no region check runs.
     */
    private fun handleSuccess(response: CitiesResponseUIModel) {
        // No served city means the service is not available anywhere yet.
        if (response.cities.isNullOrEmpty()) {
            binding?.tvNotAllowed?.text = getString(R.string.service_not_available)
            return
        }
        // Cleared first so that a repeated response replaces the polygons instead of adding to
        // them.
        allowedLatLngList.clear()
        response.cities?.forEach { city ->
            city.json?.let { json ->
                // Points come as "[[lng,lat],[lng,lat],...]".
                val polygon = json.substring(2, json.length - 2).split(Regex("],\\[")).map { point ->
                    val lngLat = point.split(",")
                    // Example: "[[46.6,24.7],[46.7,24.8]]" is trimmed to "46.6,24.7],[46.7,24.8",
                    // split into "46.6,24.7" and "46.7,24.8", and the first becomes LatLng(24.7,
                    // 46.6), since the second number is the latitude.
                    LatLng(lngLat[1].toDouble(), lngLat[0].toDouble())
                }
                // A city whose json is null adds no polygon, so it cannot match any point.
                allowedLatLngList.add(polygon)
            }
        }
        //showing error if the location not inside the selected Area(Country) polygon
        pickedLatLong?.let { viewModel.checkIfLocationInRegion(it, allowedLatLngList) }
    }


    private fun addListenersToViews() {
        binding?.csContainer?.setOnClickListener {
            //To activate clicking map
        }
        // Attached only once googleMap is set, which is why onMapReady calls this method again.
        googleMap?.setOnCameraIdleListener(ChooseLocationListener(this))

        binding?.ivCurrentLocation?.setOnClickListener {
            locationManager =
                requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) { // Permission is granted. You can use location services here.
                // The search bar and the not-allowed label are hidden while the fix is fetched,
                // and the region check after the lookup shows the label again if needed.
                binding?.layoutSearch?.visibility = View.GONE
                binding?.tvNotAllowed?.visibility = View.GONE
                // A null locationManager gives null here, which is not true, so it also leads to
                // the GPS dialog.
                if (locationManager?.let { LocationManagerCompat.isLocationEnabled(it) } == true) {
                    // A single GPS fix is requested with location services on. It is delivered on
                    // the main looper, so the listener may touch views directly.
                    locationManager?.requestSingleUpdate(
                        LocationManager.GPS_PROVIDER,
                        object :
                            LocationListener {
                            override fun onLocationChanged(location: Location) {
                                pickedLatLong = LatLng(
                                    location.latitude, location.longitude
                                )
                                callLookupAPI(pickedLatLong)
                                // Zoom 15 frames a GPS fix closer than the zoom of 12 that the
                                // fragment's own onLocationChanged uses.
                                animateCameraToLocation(pickedLatLong, 15f)
                            }

                            // Called below API 29 as the provider's status changes; nothing to do.
                            override fun onStatusChanged(
                                provider: String?,
                                status: Int,
                                extras: Bundle?
                            ) {
                            }
                        }, requireContext().mainLooper
                    )
                } else {
                    // With location services off, the GPS dialog asks to turn them on.
                    requireActivity().openGpsDialog()
                }
            } else { // Permission is not granted. You can request the permission.
                // Either permission is enough to pass the check above. This tap ends after the
                // request, so a location is fetched only on a later tap once one of them is
                // granted.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    114
                )
            }
        }

        // Confirm: guest inside the city, user inside the city (address details), or outside.
        binding?.btAllowLocation?.setOnClickListener(ChooseLocationClickListener(this, 2))

        binding?.ivEdit?.setOnClickListener(ChooseLocationClickListener(this, 3))

        binding?.tvSearch?.setOnClickListener {
            // The Places autocomplete result carries only these fields, including the place's
            // coordinates.
            val fields = listOf(
                Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG
            )

            val intent =
                Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(
                    requireContext()
                )

            // The chosen place or the cancel result comes back through autoCompleteResultLauncher.
            autoCompleteResultLauncher.launch(intent)
        }

        binding?.etLocationDescription?.doOnTextChanged { text, _, _, _ ->
            locationDescription = text.toString()
            // Each of the three inputs re-runs the same validation, so the save button always
            // reflects all of them together.
            enableSaveButton()
        }

        binding?.etNationalAddress?.doOnTextChanged { text, _, _, _ ->
            nationalAddress = text.toString()
            enableSaveButton()
        }


        binding?.btSaveAddress?.setOnClickListener(ChooseLocationClickListener(this, 4))

        binding?.ivBack?.setOnClickListener(ChooseLocationClickListener(this, 5))
        binding?.viewArrow?.setOnClickListener(ChooseLocationClickListener(this, 3))
        binding?.ivConfirmBack?.setOnClickListener(ChooseLocationClickListener(this, 6))

        binding?.rgLocationType?.setOnCheckedChangeListener { group, checkedId ->
            // This will get the radiobutton that has changed in its check state
            val checkedRadioButton = group.findViewById(checkedId) as RadioButton

            // The match is by the displayed text against localized strings. Example: checking the
            // button labelled with R.string.work gives 2, and a label matching none gives -1.
            selectedTypeId = when(checkedRadioButton.text){
                getString(R.string.home) -> 1
                getString(R.string.work) -> 2
                getString(R.string.other) -> 3
                else -> -1
            }
            enableSaveButton()
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, which registerForActivityResult requires before the fragment is created.
     */
    val autoCompleteResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChooseLocationListener(this))



    /**
     * Reverse-geocodes latlng into the address label and the view model, stops the shimmer, then
     * runs the region check against polyLatLngList.
     */
    fun setAddress(latlng: LatLng, polyLatLngList: ArrayList<List<LatLng>>) {
        val gcd = Geocoder(requireContext())
        try {

            // At most one result is asked for, and only its first address line is used.
            val addresses = gcd.getFromLocation(latlng.latitude, latlng.longitude, 1)
            if (!addresses.isNullOrEmpty()) {

                val getGeocodeReversedAddress = addresses.first()?.getAddressLine(0)
                binding?.tvAddress?.text = getGeocodeReversedAddress
                // The view model keeps the same text that the label shows.
                viewModel.geocodeReversedAddress = getGeocodeReversedAddress
            }
            // The shimmer stops after every lookup, also one that found no address or threw.
            binding?.shimmerView?.visibility = View.GONE
            binding?.shimmerView?.stopShimmer()
        } catch (e: IOException) {
            // A failing lookup, such as one with no network available for the Geocoder, leaves the
            // previous address text in place, and the region check below still runs.
            e.printStackTrace()
            binding?.shimmerView?.visibility = View.GONE
            binding?.shimmerView?.stopShimmer()
        }
        //showing error if the location not inside the selected Area(Country) polygon
        viewModel.checkIfLocationInRegion(latlng, allowedLatLngList = polyLatLngList)
    }

    /**
     * A null target returns before the camera position is built, so the camera does not move.
     */
    fun animateCameraToLocation(lng: LatLng?, zoomLevel: Float) {
        val cameraPosition =
            CameraPosition.Builder().target(lng ?: return).zoom(zoomLevel).build()
        // Does nothing while the map is not ready yet.
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }


    /**
     * Only moves the camera at zoom 12. It does not change pickedLatLong, look up an address or
     * check the region.
     */
    override fun onLocationChanged(location: Location) {
        val lng = LatLng(location.latitude, location.longitude)
        animateCameraToLocation(lng, 12f)

    }

    /**
     * Both provider callbacks only defer to the LocationListener defaults.
     */
    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
    }

    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
    }

    /**
     * Puts the screen back in map-picking mode: the search bar, current-location button and
     * confirm button show, the details, edit icon and save button hide, and map gestures work
     * again.
     */
    fun resetViewsWhenConfirm(){
        handleMapConstrain(confirmed = true)
        binding?.layoutSearch?.visibility = View.VISIBLE
        binding?.tvNotAllowed?.visibility = View.GONE
        binding?.ivCurrentLocation?.visibility = View.VISIBLE
        binding?.ivEdit?.visibility = View.GONE
        binding?.layoutAllowedLocation?.visibility = View.GONE
        binding?.btAllowLocation?.visibility = View.VISIBLE
        binding?.btSaveAddress?.visibility = View.GONE
        googleMap?.uiSettings?.isScrollGesturesEnabled = true
        googleMap?.uiSettings?.setAllGesturesEnabled(true)
    }

    /** Pins the location details card to the bottom when confirmed, otherwise the touch view to the top. */
    fun handleMapConstrain(confirmed: Boolean) {
        // Cloned from the current layout so only the one connection below changes and all other
        // constraints are kept.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding?.csContainer)

        if (confirmed)
            constraintSet.connect(
                R.id.cvLocationDetails,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        else
            constraintSet.connect(R.id.viewEnableTouch, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

        // Applying to the same container changes the layout in place.
        constraintSet.applyTo(binding?.csContainer)

    }

    /**
     * Stores the point in the field before the lookup, so the saved coordinates and the region
     * check refer to the same location. A null point only starts the shimmer.
     */
    private fun callLookupAPI(pickedLatLong: LatLng?) {
        this.pickedLatLong = pickedLatLong
        startShimmer()
        pickedLatLong?.let { setAddress(it, allowedLatLngList) }
    }

    private fun startShimmer() {
        binding?.shimmerView?.visibility = View.VISIBLE
        binding?.shimmerView?.startShimmer()
    }

    /**
     * Example: an id of 2 gives the work string, while null or -1 both give the other string.
     */
    private fun getTypeText() = when (selectedTypeId) {
        1 -> getString(R.string.home)
        2 -> getString(R.string.work)
        else -> getString(R.string.other)
    }

    /**
     * NEW_TASK with CLEAR_TASK removes this screen's task, so Back from MainActivity cannot return
     * to the location flow.
     */
    private fun openMainActivity() {
        startActivity(Intent(requireContext(), MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * Enables saving only when the description and national address pass the view model's
     * validators and a location type has been checked.
     */
    fun enableSaveButton() {
        val isLocationDescriptionValid = viewModel.validateLocationDescription(locationDescription)
        // Any checked type counts, including -1, because only null fails this test.
        val isLocationTypeValid = selectedTypeId != null
        val isNationalAddressValid = viewModel.validateNationalAddress(nationalAddress)

        binding?.btSaveAddress?.isEnabled = isLocationDescriptionValid && isNationalAddressValid && isLocationTypeValid
    }

}

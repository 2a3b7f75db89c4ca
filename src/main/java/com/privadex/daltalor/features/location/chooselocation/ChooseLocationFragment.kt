package com.privadex.daltalor.features.location.chooselocation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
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
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentChooseLocationBinding
import com.privadex.daltalor.utils.extensions.EditTextInputFilter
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
    private val args: ChooseLocationFragmentArgs by navArgs()

    private var pickedLatLong: LatLng? = null

    private var googleMap: GoogleMap? = null
    private val allowedLatLngList = arrayListOf<LatLng>()

    /** flag holds value whether the location is in polygon or not */
    private var isLocationInPolygon = false

    private var locationManager: LocationManager? = null
    private var locationDescription: String = ""
    private var nationalAddress: String = ""
    private var selectedTypeId: Int? = null

    override fun inflate(inflater: LayoutInflater): FragmentChooseLocationBinding =
        FragmentChooseLocationBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shimmer covers the address area until the first lookup result comes in.
        startShimmer()
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.map_fragment_container, mapFragment).commit()
        mapFragment.getMapAsync(this)

        binding?.tvDragInfo?.visibility = if (viewModel.showToolTip_2()) View.GONE else View.VISIBLE
        binding?.ivTooltipArrow?.visibility = if (viewModel.showToolTip_2()) View.GONE else View.VISIBLE
        viewModel.showToolTip()

        navigator.getBackStackResult<VerificationDto>("verification_data") {
            when (val data = it?.data) {
                // The back-stack result is matched by equality against a value with only that
                // channel flag set. Both channels then wait for the validated address and re-check
                // its geolocation against the city polygon.
                VerificationDto(isSms = true) -> {
                    navigator.getBackStackResult<Address>(VALIDATED_ADDRESS) { avrVar ->
                        val address = avrVar?.data
                        binding?.tvAddress?.text = address?.text
                        viewModel.checkIfLocationInRegion(
                            address?.fields?.geolocation,
                            polygonAreaCoordinates = allowedLatLngList
                        )
                    }
                }

                VerificationDto(isWhatsApp = true) -> {
                    navigator.getBackStackResult<Address>(VALIDATED_ADDRESS) { avrVar ->
                        val address = avrVar?.data
                        binding?.tvAddress?.text = address?.text
                        viewModel.checkIfLocationInRegion(
                            address?.fields?.geolocation,
                            polygonAreaCoordinates = allowedLatLngList
                        )
                    }
                }

                else -> {

                }
            }
        }

        viewModel.citiesObserver.observe(viewLifecycleOwner) { it ->
            when (it) {
                is DaltalorCitiesSuccess -> {
                    handleSuccess(it)
                }

                is DaltalorCitiesFailed -> {
                    binding?.tvNotAllowed?.text = getString(R.string.service_not_available)
                }
            }
        }

        viewModel.addressObserver.observe(viewLifecycleOwner) { it ->
            when (it) {
                is DaltalorLookupSuccess -> {
                    handleLookUpSuccess(it)
                }

                is DaltalorLookupFailed -> {
                    binding?.tvAddress?.setText(R.string.address_not_found)
                }
            }
        }

        viewModel.isTokenGenerated.observe(viewLifecycleOwner) {

            when (it) {
                // Only a successful token result stores the saved app token. Start leaves it as it
                // is, and any other result clears it.
                ApiResult.Success -> APP_TOKEN = PreferencesManager.getInstance().appToken
                ApiResult.Start -> {}
                else -> APP_TOKEN = ""
            }
        }

        viewModel.isInRegionObserver.observe(viewLifecycleOwner) {
            // Any result other than Success, including one still in progress, counts as outside
            // the polygon.
            isLocationInPolygon = when (it) {
                ApiResult.Success -> true
                else -> false
            }
        }



        locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        addListenersToViews()

        // The initial pick comes from the nav args, the same point the camera first moves to.
        pickedLatLong =
            LatLng(args.latitude.toDouble(), args.longitude.toDouble())

        binding?.apply {
            etBldg.filters = arrayOf(EditTextInputFilter(1))
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        this.googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        animateCameraToLocation(
            LatLng(
                args.latitude.toDouble(),
                args.longitude.toDouble()
            ), args.zoom
        )
        // Cities, and with them the polygon and the first region check, load only once the map is
        // ready.
        viewModel.getDaltalorCities()

        // This second call matters because during onViewCreated googleMap is still null, so the
        // camera-idle listener can only be attached once the map exists.
        addListenersToViews()
    }

    private fun handleSuccess(it: DaltalorCitiesSuccess) {
        it.result?.let { response ->
            if (!response.nationalCities.isNullOrEmpty()) {
                // Only the first national city is used. If it is hidden, the user sees "not
                // available" and no region check is made.
                if (response.nationalCities[0].isDisplayed == false) {
                    binding?.tvNotAllowed?.text = getString(R.string.service_not_available)
                    return
                }
                // An id that matches no known city returns from handleSuccess entirely, so no
                // polygon is loaded and no region check runs. A null id only skips this block, and
                // the check below still runs.
                response.nationalCities[0].id?.let { id ->
                    viewModel.cityEnum = when (id) {
                        BAHRAIN_CITY_ID -> BahrainCityEnum
                        SAUDI_CITY_ID -> SaudiCityEnum
                        UAE_CITY_ID -> UaeCityEnum
                        else -> return
                    }
                    // Polygon points come from the chosen city enum, not from the response.
                    allowedLatLngList.addAll(LatLngParserUtil.parseStringLatLngToList(viewModel.cityEnum.polygonCoordinates))
                    //fill real selected city
                    tinyDb.putString("city", response.nationalCities[0].cityName)

                }
                //showing error if the location not inside the selected Area(Country) polygon
                viewModel.checkIfLocationInRegion(
                    pickedLatLong,
                    polygonAreaCoordinates = allowedLatLngList
                )
            }
        }
    }

    private fun handleLookUpSuccess(success: DaltalorLookupSuccess) {
        // An empty address text makes this ask for the same point again; the details sheet opens
        // only once text arrives.
        if (!success.address?.getFullAddressText().isNullOrEmpty()) {
            binding?.tvAddress?.text = success.address!!.getFullAddressText()

            bottomSheetDialog()

            if (!pickedLatLong?.longitude.toString().isNullOrEmpty())
                viewModel.checkIfLocationInRegion(
                    pickedLatLong,
                    polygonAreaCoordinates = allowedLatLngList
                )

        } else {
            val latitude: String = pickedLatLong?.latitude.toString()
            val longitude: String = pickedLatLong?.longitude.toString()

            viewModel.getAddress(longitude, latitude)
        }
    }


    private fun addListenersToViews() {
        binding?.csContainer?.setOnClickListener {
            //To activate clicking map
        }
        // Every pan or zoom that settles looks up the address at the camera centre, and that
        // centre becomes the picked location.
        googleMap?.setOnCameraIdleListener {
            callLookupAPI(googleMap?.cameraPosition?.target)
        }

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
                binding?.layoutSearch?.visibility = View.GONE
                binding?.tvNotAllowed?.visibility = View.GONE
                // Below API 31 the search and warning views are still hidden, but no fix is
                // requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (LocationUtil.isLocationEnabled(requireContext())) {
                        // A single GPS fix is requested only on API 31+ with location services on.
                        // It is delivered on the main looper, so the listener may touch views
                        // directly.
                        locationManager?.requestSingleUpdate(
                            LocationManager.GPS_PROVIDER,
                            object :
                                LocationListener {
                                override fun onLocationChanged(location: Location) {
                                    pickedLatLong = LatLng(
                                        location.latitude, location.longitude
                                    )
                                    callLookupAPI(pickedLatLong)
                                    animateCameraToLocation(pickedLatLong, 15f)
                                }

                                override fun onStatusChanged(
                                    provider: String?,
                                    status: Int,
                                    extras: Bundle?
                                ) {
                                    TODO("onStatusChanged")
                                }
                            }, requireContext().mainLooper
                        )
                    }
                }
            } else { // Permission is not granted. You can request the permission.
                // Both permissions are asked for together; the location is not fetched in this
                // click after the grant.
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

        binding?.btAllowLocation?.setOnClickListener {
            isLocationInPolygon = true
            handleMapConstrain(false)
            val geoLocation = arrayListOf<Double>()
            // A pick is treated as allowed here no matter what the last region check said.
            geoLocation.add(pickedLatLong?.longitude ?: 0.0)
            // Geolocation goes to verification as longitude first, then latitude; a missing pick
            // sends 0.0 for both.
            geoLocation.add(pickedLatLong?.latitude ?: 0.0)

            navigator.navigateWithSuffixAndDirections(
                VERIFICATION_FORGOT_ACTIONS,
                ChooseLocationFragmentDirections.actionLocationToVerification(
                    geolocation = geoLocation.toTypedArray(),
                    address = binding?.tvAddress?.text.toString(),
                    city = "args.cityName",
                    isFromSignUp = args.isFromSignUp,
                    isLogin = args.isLogin,
                    formVertical = args.formVertical,
                    fullAddressText = binding?.tvAddress?.text.toString()
                )
            )
        }

        binding?.ivEdit?.setOnClickListener {
            handleMapConstrain(false)

            navigator.navigateWithSuffixAndDirections(
                SEARCH_LOCATION,
                ChooseLocationFragmentDirections.actionLocationToSearchlocation(
                    args.latitude,
                    args.longitude,
                    args.zoom,
                    args.isFromSignUp,
                    args.isLogin,
                    args.formVertical
                )
            )
        }

        binding?.tvSearch?.setOnClickListener {
            val fields = listOf(
                Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG
            )

            val intent =
                Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(
                    requireContext()
                )

            autoCompleteResultLauncher.launch(intent)
        }

        binding?.etLocationDescription?.doOnTextChanged { text, _, _, _ ->
            locationDescription = text.toString()
            enableSaveButton()
        }

        binding?.etNationalAddress?.doOnTextChanged { text, _, _, _ ->
            nationalAddress = text.toString()
            enableSaveButton()
        }


        binding?.btSaveAddress?.setOnClickListener {
            NewAddressesAdapter(requireContext()).showSubmittedDialog(requireContext())
        }

        binding?.ivBack?.setOnClickListener {
            // Back from details also disables saving until the fields are re-validated.
            handleMapConstrain(confirmed = false)
            resetViewsWhenConfirm()
            binding?.layoutSearch?.visibility = View.VISIBLE
            binding?.layoutDetails?.visibility = View.GONE
            binding?.btSaveAddress?.isEnabled = false

        }
        binding?.viewArrow?.setOnClickListener {
            handleMapConstrain(confirmed = false)
            resetViewsWhenConfirm()
            binding?.layoutSearch?.visibility = View.VISIBLE
            binding?.layoutDetails?.visibility = View.GONE
        }
        binding?.ivConfirmBack?.setOnClickListener {
            handleMapConstrain(confirmed = false)
            binding?.layoutDetails?.visibility = View.GONE
            resetViewsWhenConfirm()
        }

        binding?.rgLocationType?.setOnCheckedChangeListener { group, checkedId ->
            // This will get the radiobutton that has changed in its check state
            val checkedRadioButton = group.findViewById(checkedId) as RadioButton

            // The type is mapped from the button label, so it must equal one of these localized
            // strings: 1 is home, 2 is work, 3 is other, and -1 is anything else.
            selectedTypeId = when(checkedRadioButton.text){
                getString(R.string.home) -> 1
                getString(R.string.work) -> 2
                getString(R.string.other) -> 3
                else -> -1
            }
            enableSaveButton()
        }
    }

    private val autoCompleteResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An Autocomplete success becomes the picked point, gets an address lookup and
                // moves the camera at zoom 15.
                val autocompleteResult = result.data?.let { Autocomplete.getPlaceFromIntent(it) }
                pickedLatLong = autocompleteResult?.latLng
                callLookupAPI(pickedLatLong)
                animateCameraToLocation(
                    LatLng(
                        autocompleteResult?.latLng?.latitude!!,
                        autocompleteResult.latLng?.longitude!!
                    ), 15f
                )
            } else if (result.resultCode == AutocompleteActivity.RESULT_ERROR) {
                val status = result.data?.let { Autocomplete.getStatusFromIntent(it) }
                Log.i(TAG, status?.statusMessage!!)
            }
        }



    private fun setAddress(latlng: LatLng, polyLatLngList: ArrayList<LatLng>) {
        val gcd = Geocoder(requireContext())
        try {

            // Asks the geocoder for at most one result and uses its first address line.
            val addresses = gcd.getFromLocation(latlng.latitude, latlng.longitude, 1)
            if (!addresses.isNullOrEmpty()) {

                val getGeocodeReversedAddress = addresses.first()?.getAddressLine(0)
                binding?.tvAddress?.text = getGeocodeReversedAddress
                viewModel.geocodeReversedAddress = getGeocodeReversedAddress
                //showing error if the location not inside the selected Area(Country) polygon
                viewModel.checkIfLocationInRegion(latlng, polygonAreaCoordinates = polyLatLngList)
            }
            // The shimmer stops only after a lookup that didn't throw, even when it found no
            // address.
            binding?.shimmerView?.visibility = View.GONE
            binding?.shimmerView?.stopShimmer()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun animateCameraToLocation(lng: LatLng?, zoomLevel: Float) {
        val cameraPosition =
            CameraPosition.Builder().target(lng).zoom(zoomLevel).build()
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }


    override fun onLocationChanged(location: Location) {
        val lng = LatLng(location.latitude, location.longitude)
        // Location updates move the camera at a wider zoom (12) than explicit picks (15) and do
        // not change the picked point.
        animateCameraToLocation(lng, 12f)

    }

    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
    }

    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
    }

    /**
     * Returns to search mode: constraints in the confirmed layout, search and current-location
     * controls shown, all map gestures on again.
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
    private fun handleMapConstrain(confirmed: Boolean) {
        // Copies the container's current constraints, changes one connection and applies it back,
        // so all other constraints stay as they are.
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

        constraintSet.applyTo(binding?.csContainer)

    }

    private fun callLookupAPI(pickedLatLong: LatLng?) {
        this.pickedLatLong = pickedLatLong
        // getAddress takes longitude before latitude, as strings.
        viewModel.getAddress(
            pickedLatLong?.longitude.toString(), pickedLatLong?.latitude.toString()
        )

        startShimmer()
    }

    private fun startShimmer() {
        binding?.shimmerView?.visibility = View.VISIBLE
        binding?.shimmerView?.let { shimmerView ->
            if (shimmerView.mShimmerDrawable.mValueAnimator != null && !shimmerView.mShimmerDrawable.mValueAnimator.isStarted && shimmerView.mShimmerDrawable.callback != null) {
                shimmerView.mShimmerDrawable.mValueAnimator.start()
            }
        }
    }


    private fun bottomSheetDialog() {
            NewAddressesAdapter(requireContext()).showEnterDetailsDialog(requireContext(), radioCallback = object : TypeSelectedListener{
                override fun typeInterface(typeId: Int) {
                    // The sheet maps by view id to the same 1/2/3 numbering as the radio group.
                    selectedTypeId = when(typeId){
                        R.id.rbHome -> 1
                        R.id.rbWork -> 2
                        R.id.rbOther -> 3
                        else -> -1
                    }
                }

            }, okCallback = {
            }
            )
        handleMapConstrain(confirmed = true)
    }

    private fun enableSaveButton() {
        val isLocationDescriptionValid = viewModel.validateLocationDescription(locationDescription)
        // Any checked type, even -1, passes this null check.
        val isLocationTypeValid = selectedTypeId != null
        val isNationalAddressValid = viewModel.validateNationalAddress(nationalAddress)

        // Saving needs a valid description, a valid national address and a chosen type all at
        // once.
        binding?.btSaveAddress?.isEnabled = isLocationDescriptionValid && isNationalAddressValid && isLocationTypeValid
    }

}

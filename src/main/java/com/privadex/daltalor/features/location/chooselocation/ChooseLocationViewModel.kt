/*
 * Backs a location-picking screen. It asks the backend whether coordinates are supported, caches
 * the answer and makes sure an access token exists. It also tests a point against allowed
 * polygons, reverse-geocodes coordinates to a display name, loads cities and saves an address.
 * Each method reports to the UI through its own SingleLiveEvent field. The backend-bound methods
 * go through the shared apiCall builder, and several of them switch setLoading on at start and off
 * once a result arrives.
 */
package com.privadex.daltalor.features.location.chooselocation

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.data.models.requests.AddressRequest
import com.privadex.daltalor.data.models.requests.LocationBody
import com.privadex.daltalor.data.models.requests.ReverseGeocodingRequest
import com.privadex.daltalor.domain.interactors.ICacheLocationUseCase
import com.privadex.daltalor.domain.interactors.UpdateClientLanguageUseCase
import com.privadex.daltalor.features.address.domain.AddressRepo
import com.privadex.daltalor.features.auth.presentation.token.IGenerateNewTokenUseCase
import com.privadex.daltalor.features.auth.presentation.verification.domain.isValid
import com.privadex.daltalor.features.location.domain.ICheckLocationSupportUseCase
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.CitiesResponseUIModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.mapToAddressUIModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.mapToCitiesUIModel
import com.privadex.daltalor.features.location.presentation.chooselocation.mapToLocationSupportUIModel
import com.privadex.daltalor.utils.PolyUtil
import com.privadex.daltalor.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChooseLocationViewModel
(
    val chooseLocationRepo: AddressRepo,
    private val checkLocationSupportUseCase: ICheckLocationSupportUseCase,
    private val updateClientLanguageUseCase: UpdateClientLanguageUseCase,
    private val generateNewTokenUseCase: IGenerateNewTokenUseCase,
    private val cacheLocationUseCase: ICacheLocationUseCase
) :
    BaseMviViewModel() {

    val citiesObserver = SingleLiveEvent<CitiesResponseUIModel>()

    val addressObserver = SingleLiveEvent<AddressResponseUiModel>()

    // Posted true when a token is already stored or a new one passes isValid, and false when it
    // fails; not posted at all if the response or its uuId is null.
    val isTokenGenerated = SingleLiveEvent<Boolean>()
    val isInRegionObserver = SingleLiveEvent<Boolean>()

    val locationNameObserver = SingleLiveEvent<String>()
    var geocodeReversedAddress: String? = null


    // The region label defaults to a fixed string and is passed as-is to the support check.
    fun checkLocation(
        latitude: String,
        longitude: String,
        region: String = "My Current Location"
    ) {

        apiCall(this) {
            checkLocationSupportUseCase(latitude, longitude, region)
        }.onStart {
            setLoading(true)
        }.onSuccess {
            setLoading(false)
            // A null response, or a null mapping result, skips both caching and token work.
            it?.mapToLocationSupportUIModel()?.apply {
                val response = this
                uuId?.let { comApiId ->
                    viewModelScope.launch {
                        cacheLocationUseCase.invoke(response, latitude, longitude)
                    }
                    // A new token is only requested when none is stored yet
                    if (chooseLocationRepo.accessToken.isEmpty()) {
                        generateNewTokenUseCase.invoke(
                            comApiId
                        ) {
                            // Logs only whether a token arrived, never the token itself.
                            Timber.d("token received == ${it?.accessToken != null}")
                            if (it.isValid()) {
                                isTokenGenerated.postValue(true)
                            } else {
                                isTokenGenerated.postValue(false)
                            }
                        }
                    } else {
                        isTokenGenerated.postValue(true)
                    }
                }
            }
        }.execute()
    }

    fun checkIfLocationInRegion(
        latLng: LatLng,
        allowedLatLngList: ArrayList<List<LatLng>>
    ) {
        // viewModelScope runs on the main dispatcher, so the polygon tests run there and the
        // observer can be set with value rather than postValue.
        viewModelScope.launch {
            var isLocationInCity = false
            for (cityPoly in allowedLatLngList) {
                isLocationInCity = PolyUtil.containsLocation(
                    latLng, cityPoly
                )
                // Stops at the first polygon containing the point; with three polygons and a hit
                // in the second, the third is never tested. An empty list leaves the result false.
                if (isLocationInCity) break
            }
            isInRegionObserver.value = isLocationInCity
        }
    }

    fun validateLocationDescription(location: String): Boolean {
        // The length range alone would accept "   " (three spaces), so isNotBlank is what rejects
        // whitespace-only text.
        return location.isNotBlank() && (location.length in 3..50)
    }

    // Optional; when given, a short national address: four letters then four digits ("ABCD1234").
    fun validateNationalAddress(nationalAddress: String): Boolean {
        // An empty string passes, while "ABCD123" (seven characters) and "ABC12345" fail the
        // pattern.
        return nationalAddress.isEmpty() || Regex("^[A-Za-z]{4}[0-9]{4}$").matches(nationalAddress)
    }

    // Longitude comes first here and in LocationBody, so callers must not swap the two.
    fun doReverseGeocode(longitude: Double, latitude: Double) {
        apiCall(this) {
            chooseLocationRepo.getSites(
                ReverseGeocodingRequest(
                    LocationBody(longitude, latitude)
                )
            )
        }.onSuccess { response ->
            val sites = response.sites
            // With no sites nothing is posted; otherwise only the first site is used, and a
            // missing formatted address becomes an empty string.
            if (!sites.isNullOrEmpty()) {
                locationNameObserver.postValue(sites[0].formatAddress ?: "")
            }
        }.execute()
    }

    fun getDaltalorCities() {
        apiCall(this) {
            chooseLocationRepo.getCities()
        }.onStart {
            setLoading(true)
        }.onSuccess { response ->
            citiesObserver.value = response.mapToCitiesUIModel()
            // Loading is cleared only after the cities value is set, on both the success and the
            // error path.
            setLoading(false)
        }.onError {
            showErrorMessage(it)
            setLoading(false)
        }.execute()
    }

    fun saveAddress(
        title: String,
        nationalAddress: String,
        note: String,
        building: String,
        floor: String,
        apartment: String,
        latitude: String,
        longitude: String,
        isDefault: Boolean,
        hasPlayServices: Boolean
    ) {
        apiCall(this) {
            chooseLocationRepo.saveAddress(
                AddressRequest(
                    null,
                    title,
                    nationalAddress,
                    note,
                    building,
                    floor,
                    apartment,
                    latitude,
                    longitude,
                    isDefault
                )
            )
        }.onStart {
            setLoading(true)
        }.onSuccess { response ->
            // The FCM token is registered before the saved address is published
            updateFcmToken(hasPlayServices)
            addressObserver.value = response.address.mapToAddressUIModel()
            setLoading(false)
        }.execute()
    }

    fun updateClientLanguage() {
        apiCall(this) {
            updateClientLanguageUseCase.invoke(true)
        }.execute()
    }

    // The repository call runs on IO, and any failure is switched back to Main before handleError
    // sees it.
    private suspend fun updateFcmToken(hasPlayServices: Boolean) {
        withContext(Dispatchers.IO) {
            chooseLocationRepo.updateFcmToken(hasPlayServices).onFailure {
                withContext(Dispatchers.Main) { handleError(it) }
            }
        }
    }
}

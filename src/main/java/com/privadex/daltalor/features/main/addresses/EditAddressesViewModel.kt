/*
 * Backs an address-editing screen. It checks whether a picked point lies inside any allowed
 * polygon, loads cities, saves and updates addresses, and validates two text fields. Results reach
 * the view through single-shot live events, and setLoading marks the shared loading state around
 * each request. Saving takes two steps: the id the server returns is copied into the model, which
 * is then passed to updateAddress. A successful update posts that id paired with true.
 */
package com.privadex.daltalor.features.main.addresses

import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.data.models.requests.AddressRequest
import com.privadex.daltalor.features.address.domain.AddressRepo
import com.privadex.daltalor.features.address.domain.IUpdateAddressUseCase
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.CitiesResponseUIModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.mapToCitiesUIModel
import com.privadex.daltalor.utils.PolyUtil
import com.privadex.daltalor.utils.SingleLiveEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EditAddressesViewModel(
    val addressRepo: AddressRepo,
    val updateAddressUseCase: IUpdateAddressUseCase
) :
    BaseMviViewModel() {
    val addressObserver = SingleLiveEvent<AddressResponseUiModel>()
    val citiesObserver = SingleLiveEvent<CitiesResponseUIModel>()
    val isInRegionObserver = SingleLiveEvent<Boolean>()
    /**
     * Carries an address id and true after a successful update.
     */
    val makeAddressDefaultObserver = SingleLiveEvent<Pair<Int, Boolean>>()


    fun checkIfLocationInRegion(
        lng: LatLng,
        allowedLatLngList: ArrayList<List<LatLng>>
    ) {
        // The search stops at the first polygon that contains the point; an empty list leaves the
        // result false.
        viewModelScope.launch {
            var locationIsInPolygon = false
            for (latLng in allowedLatLngList) {
                locationIsInPolygon = PolyUtil.containsLocation(lng, latLng)
                if (locationIsInPolygon) break
            }
            // Assigned directly because viewModelScope runs on the main thread.
            isInRegionObserver.value = locationIsInPolygon
        }
    }

    fun getDaltalorCities(): Job? = apiCall {
        addressRepo.getCities()
    }.onStart {
        setLoading(true)
    }.onRetry {
        // A retry starts the whole request again, including its loading start.
        getDaltalorCities()
    }.onSuccess {
        val citiesResponse = it.mapToCitiesUIModel()
        citiesObserver.value = citiesResponse
        setLoading(false)
    }.execute()

    fun saveAddress(model: AddressResponseUiModel) {
        apiCall {
            val request = AddressRequest(
                title = model.title,
                nationalAddress = model.nationalAddress ?: "",
                note = model.note ?: "",
                building = model.building ?: "",
                floor = model.floor ?: "",
                apartment = model.apartment ?: "",
                latitude = model.latitude,
                longitude = model.longitude,
                isDefault = model.isDefault ?: false
            )
            addressRepo.saveAddress(request)
        }.onStart {
            setLoading(true)
        }.onSuccess {
            // The local model has no server id yet, so the id from the save response is copied in
            // before the follow-up update.
            model.copy(id = it.address.id).run {
                updateAddress(this)
                setLoading(false)
            }
        }.execute()
    }

    fun updateAddress(addressModel: AddressResponseUiModel) {
        apiCall {
            updateAddressUseCase(addressModel)
        }.errorStrategy(ErrorStrategy.TOAST).onStart {
            setLoading(true)
        }.onSuccess {
            (it as? AddressResponseUiModel)?.id?.let { id ->
                makeAddressDefaultObserver.postValue(id.toInt() to true)
            }
            // Reached even when the result is not an AddressResponseUiModel or has no id; in that
            // case no default event is posted.
            setLoading(false)
        }.execute()
    }

    // Empty, or four letters followed by four digits.
    fun validateNationalAddress(nationalAddress: String): Boolean =
        nationalAddress.isEmpty() || Regex("^[A-Za-z]{4}[0-9]{4}$").matches(nationalAddress)

    /**
     * Blank input fails; otherwise length, whitespace included, must be 3 to 50, so "  ab" (4)
     * passes while "ab" (2) fails.
     */
    fun validateLocationDescription(location: String): Boolean {
        return location.isNotBlank() && location.length >= 3 && location.length <= 50
    }
}

/*
 * Backs the saved-addresses screens by loading, saving, updating and deleting addresses through
 * AddressRepo flows and posting the results to the LiveData fields the UI observes. Each
 * repository call runs in viewModelScope between setIsLoading(true) and setIsLoading(false).
 * saveAddress hands the returned id to updateAddress, which writes the response's store, city and
 * default-address data to shared preferences and, on its default path, reloads the list through
 * getAddressesList. makeAddressDefault and removeAddressFromAddressesScreen only rewrite the
 * cached addressListObserver value and never call the repository. The validation and polygon
 * helpers return plain values, apart from checkIfLocationInRegion, which posts its result.
 */
package com.privadex.daltalor.features.main.addresses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.repos.location.AddressRepo
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.location.accesslocation.models.CitiesResponseUIModel
import com.privadex.daltalor.features.location.accesslocation.models.mapToAddressUIModel
import com.privadex.daltalor.features.location.accesslocation.models.mapToCitiesUIModel
import com.privadex.daltalor.utils.PolyUtil
import com.privadex.daltalor.utils.SingleLiveEvent
import com.privadex.daltalor.utils.extractErrorMessage
import com.daltalor.domain.usecases.order_type.ISetOrderTypeUseCase
import com.daltalor.model.OrderType

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class AddressesViewModel(
    private val addressRepo: AddressRepo,
    private val setOrderTypeUseCase: ISetOrderTypeUseCase,
) : BaseViewModel<AddressRepo>(addressRepo) {
    val citiesObserver = SingleLiveEvent<CitiesResponseUIModel>()
    val addressObserver = SingleLiveEvent<AddressResponseUiModel?>()
    val addressListObserver = MutableLiveData<List<AddressResponseUiModel>?>()
    /**
     * Carries (addressId, result) after a delete, with a null repository result reported as false.
     */
    val deletedAddressObserver = SingleLiveEvent<Pair<Int, Boolean>>()
    /**
     * Carries a string resource id, set only when a delete fails with status code 20.
     */
    val deletedAddressErrorObserver = SingleLiveEvent<Int>()
    /**
     * Carries (id, true) for the address that updateAddress has just saved on its default,
     * non-add-new path.
     */
    val makeAddressDefaultObserver = SingleLiveEvent<Pair<Int, Boolean>>()
    val isInRegionObserver = SingleLiveEvent<Boolean>()
    /**
     * Turns true after the first list emission, even when that emission held no list.
     */
    var isLoaded = false

    /**
     * Set to true only by updateAddress just before it reloads the list; nothing here resets it.
     */
    var scroolToFirstPosition = false

    /**
     * Only the scheduled case is written: when isStoreOnDemand is true the order type is left as
     * it was.
     */
    private fun updateOrderType(isStoreOnDemand: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!isStoreOnDemand) {
                setOrderTypeUseCase.invoke(OrderType.SCHEDULED)
            }
        }
    }

    fun checkIfLocationInRegion(latLng: LatLng, allowedLatLngList: List<List<LatLng>>) {
        viewModelScope.launch {
            // The point counts as in region when any one of the polygon rings contains it, checked
            // with PolyUtil.containsLocation.
            val isLocationInRegion = allowedLatLngList.any { PolyUtil.containsLocation(latLng, it) }
            isInRegionObserver.value = isLocationInRegion
        }
    }

    fun validateNationalAddress(nationalAddress: String): Boolean {
        val shortAddress: String = nationalAddress
        // An empty value is accepted, so the field is optional; a non-empty one must be exactly
        // four letters followed by four digits, for example "ABCD1234" passes and "ABC12345"
        // fails, with no trimming.
        return if (shortAddress.isEmpty()) {
            true
        } else {
            val pattern = "^[A-Za-z]{4}[0-9]{4}$"
            val p: Pattern = Pattern.compile(pattern)
            val m: Matcher = p.matcher(shortAddress)
            m.matches()
        }
    }

    fun validateLocationDescription(location: String): Boolean {
        // Accepts 3 to 50 characters inclusive that are not all whitespace; the length counts
        // spaces, so "  a" passes.
        return !(location.isBlank() || location.length < 3 || location.length > 50)
    }

    fun deleteAddress(addressId: Int) {
        viewModelScope.launch {
            setIsLoading(true)
            addressRepo.deleteAddress(addressId)
                .catch { error ->
                    if (error is DaltalorExceptions && error.statusCode == 20)
                        deletedAddressErrorObserver.value = R.string.error_is_default
                }
                .collect {
                    deletedAddressObserver.value = Pair(addressId, it ?: false)
                }
            // This runs after the flow completes, including when catch has handled an error, so
            // the loading state is cleared either way.
            setIsLoading(false)
        }
    }

    fun getAddressesList() {
        viewModelScope.launch {
            setIsLoading(true)
            addressRepo.getAddressesList()
                .catch { }
                .collect {
                    val addressesList =
                        it?.addressesRemoteResponse?.addressesList?.map {
                            it.mapToAddressUIModel()
                        }
                    // A null list leaves the previously shown list unchanged.
                    addressesList?.let { addressListObserver.value = it }
                    isLoaded = true
                }
            setIsLoading(false)
        }
    }

    fun getPolygonList(latLongsJson: String): List<LatLng> {
        val list = mutableListOf<LatLng>()
        // Strips the two outer characters from each end, so "[[46.7,24.7],[46.8,24.8]]" becomes
        // "46.7,24.7],[46.8,24.8"; the input therefore needs at least four characters.
        val txtCut = latLongsJson.substring(2, latLongsJson.length - 2)

        // Splitting on "],[" gives one "lng,lat" string per point, here "46.7,24.7" and
        // "46.8,24.8".
        val arr = txtCut.split(Regex("],\\["))

        // Each pair is ordered as longitude,latitude
        arr.forEach { text ->
            val latLngList = text.split(Regex(","))
            list.add(LatLng(latLngList[1].toDouble(), latLngList[0].toDouble()))
        }
        return list
    }

    fun getDaltalorCities() {
        viewModelScope.launch {
            setIsLoading(true)
            addressRepo.getCities()
                .catch { }
                .collect {
                    it?.let {
                        citiesObserver.value = it.mapToCitiesUIModel()
                    }
                }
            setIsLoading(false)
        }
    }

    fun makeAddressDefault(addressId: Int) {

        // set the new default address to true
        val addressesList = addressListObserver.value?.toMutableList() ?: mutableListOf()

        // Marks only the matching id as default and clears the flag on all others, so isDefault is
        // non-null for the !! that follows.
        val updatedList = addressesList.map { address ->
            address.copy(isDefault = address.id == addressId)
        }.sortedBy { !it.isDefault!! }

        addressListObserver.value = updatedList
    }

    fun removeAddressFromAddressesScreen(addressId: Int) {
        val addressesList =
            addressListObserver.value?.toMutableList() ?: mutableListOf()
        // Only the first address with that id is removed; the list is posted again even when no
        // address matches.
        val address = addressesList.find { it.id == addressId }
        address?.let { addressesList.remove(it) }
        addressListObserver.value = addressesList
    }

    fun saveAddress(addressModel: AddressResponseUiModel) {
        viewModelScope.launch {
            setIsLoading(true)
            // Null optional fields are sent as empty strings and a null isDefault as false.
            addressRepo.saveAddress(
                title = addressModel.title,
                nationalAddress = addressModel.nationalAddress,
                note = addressModel.note ?: "",
                building = addressModel.building ?: "",
                floor = addressModel.floor ?: "",
                apartment = addressModel.apartment ?: "",
                latitude = addressModel.latitude,
                longitude = addressModel.longitude,
                isDefault = addressModel.isDefault ?: false
            )
                .catch { errorObserver.value = extractErrorMessage(DaltalorApp.application, it) }
                .collect {
                    val id = it?.address?.id
                    val model = addressModel.copy(
                        id = id,
                    )
                    // The saved model goes through updateAddress with fromAddNewAddress left
                    // false, so the list is reloaded instead of addressObserver firing.
                    updateAddress(model)
                }
            setIsLoading(false)
        }
    }
    fun showLocationScreen(show: Boolean) {
        addressRepo.sharedPreference.saveBoolean("is_go_home", show)
    }

    fun updateAddress(addressModel: AddressResponseUiModel, fromAddNewAddress: Boolean = false) {
        val hashMap = hashMapOf<String, Any?>().apply {
            put("id", addressModel.id ?: 0)
            put("title", addressModel.title)
            // A missing note is sent as "-" here, while saveAddress sends "".
            put("note", addressModel.note ?: "-")
            put("national_address", addressModel.nationalAddress)
            put("building", addressModel.building ?: "")
            put("floor", addressModel.floor ?: "")
            put("apartment", addressModel.apartment ?: "")
            put("latitude", addressModel.latitude)
            put("longitude", addressModel.longitude)
            put("is_default", addressModel.isDefault ?: false)
        }
        viewModelScope.launch {
            setIsLoading(true)
            addressRepo.updateAddress(hashMap)
                .catch { errorObserver.value = extractErrorMessage(DaltalorApp.application, it) }
                .collect {
                    val address = it?.address?.mapToAddressUIModel()
                    val isStoreOnDemand = (address?.isStoreOnDemand ?: false)

                    // toString on a null response or null field stores the text "null".
                    addressRepo.sharedPreference.saveString("USER_UUID", it?.uuid.toString())
                    addressRepo.sharedPreference.saveString("STORE_ID", it?.storeID.toString())
                    addressRepo.sharedPreference.saveString("CITY_ID", it?.cityId.toString())
                    addressRepo.sharedPreference.saveString("DEFAULT_ADDRESS", address?.title ?: "")
                    addressRepo.sharedPreference.saveString(
                        "DEFAULT_ADDRESS_NOTE",
                        address?.note ?: ""
                    )
                    addressRepo.sharedPreference.saveBoolean(
                        "STORE_IN_REGION",
                        it?.inRegion ?: false
                    )
                    addressRepo.sharedPreference.saveBoolean(
                        "IS_STORE_ON_Demand",
                        isStoreOnDemand
                    )
                    // The order type is only changed when the returned address is the default one.
                    if (address?.isDefault == true) {
                        updateOrderType(isStoreOnDemand)
                    }

                    address?.let {
                        // A pending user notification is marked as now having a valid address.
                        if (addressRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")) {
                            addressRepo.sharedPreference.saveBoolean(
                                "IS_NOTIFY_USER_WITH_VALID_ADDRESS",
                                true
                            )
                        }

                        // The add-new flow gets the saved address back directly; any other caller
                        // gets a scroll-to-top flag, a default event for the id and a fresh list
                        // load.
                        if (fromAddNewAddress) {
                            addressObserver.value = it
                        } else {
                            scroolToFirstPosition = true
                            it.id?.let { makeAddressDefaultObserver.value = Pair(it, true) }
                            getAddressesList()
                        }
                    }
                }
            setIsLoading(false)
        }
    }
}

/*
 * Converts a remote address response into the UI address model field by field, turning some remote
 * fields into non-null strings where the UI model needs them.
 */
package com.privadex.daltalor.features.location.accesslocation.models

import com.privadex.daltalor.data.models.responses.SetAddressResponseRemote.AddressResponseRemote
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel

/**
 * The string templates turn a null title, latitude or longitude into the text "null" rather than
 * failing, while a null nationalAddress falls back to an empty string; every other field is passed
 * through as it is.
 */
fun AddressResponseRemote.mapToAddressUIModel() = AddressResponseUiModel(
    id = id,
    title = "$title",
    nationalAddress = nationalAddress ?: "",
    note = note,
    latitude = "$latitude",
    longitude = "$longitude",
    apartment = apartment,
    floor = floor,
    building = building,
    isStoreOnDemand = isStoreOnDemand,
    onDemandSla = onDemandSla,
    onDemandFrom = onDemandFrom,
    onDemandTo = onDemandTo,
    isDefault = isDefault,
    inRegion = inRegion,
    storeId = this.storeID,
    cityId = this.cityId
)

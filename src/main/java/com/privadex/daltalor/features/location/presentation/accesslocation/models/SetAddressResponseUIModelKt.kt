/*
 * Extension mappers turn the network SetAddressResponse and its nested AddressResponse into UI
 * models. mapToSetAddressUIModel hands the address to mapToAddressUIModel and each cart and
 * out-of-stock item to mapToProductUIModel, renaming storeID to storeId and onDemandSla to sla.
 */
@file:JvmName("SetAddressResponseUIModelKt")

package com.privadex.daltalor.features.location.presentation.accesslocation.models

import com.privadex.daltalor.data.models.responses.SetAddressResponse
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel

/**
 * A null nationalAddress becomes an empty string.
 */
fun SetAddressResponse.AddressResponse.mapToAddressUIModel(): AddressResponseUiModel {
    // Title, latitude and longitude pass through toString(), so if any of them is null it becomes
    // the text "null" rather than null.
    return AddressResponseUiModel(
        id = id,
        title = title.toString(),
        nationalAddress = nationalAddress ?: "",
        note = note,
        latitude = latitude.toString(),
        longitude = longitude.toString(),
        apartment = apartment,
        floor = floor,
        building = building,
        isStoreOnDemand = isStoreOnDemand,
        onDemandSla = onDemandSla,
        onDemandFrom = onDemandFrom,
        onDemandTo = onDemandTo,
        isDefault = isDefault,
        inRegion = inRegion,
        storeId = storeID,
        cityId = cityId
    )
}

fun SetAddressResponse.mapToSetAddressUIModel(): SetAddressResponseUIModel {
    // A null cartItemsList stays null, while outStockItemsList is mapped without a null check to
    // match the non-null UI field.
    return SetAddressResponseUIModel(
        inRegion = inRegion,
        storeId = storeID,
        cityId = cityId,
        uuid = uuid,
        defaultCustomerAddressId = defaultCustomerAddressId,
        type = type,
        cartItemsList = cartItemsList?.map { it.mapToProductUIModel() },
        outStockItemsList = outStockItemsList.map { it.mapToProductUIModel() },
        address = address.mapToAddressUIModel(),
        isStoreOnDemand = isStoreOnDemand,
        sla = onDemandSla,
        onDemandFrom = onDemandFrom,
        onDemandTo = onDemandTo
    )
}

/*
 * Builds the UI model from a location-support network response by copying all seven fields
 * one-to-one, with no defaults applied and no values changed.
 */
package com.privadex.daltalor.features.location.presentation.chooselocation

import com.privadex.daltalor.data.models.responses.LocationSupportResponse

fun LocationSupportResponse.mapToLocationSupportUIModel(): LocationSupportUIModel {
    return LocationSupportUIModel(
        inRegion = inRegion,
        storeId = storeId,
        cityId = cityId,
        uuId = uuId,
        defaultCustomerAddressId = defaultCustomerAddressId,
        type = type,
        storeOnDemand = storeOnDemand
    )
}

/*
 * Copies each of the seven fields of a remote location-support response into a new
 * LocationSupportUIModel and returns it.
 */
package com.privadex.daltalor.features.location.chooselocation

import com.privadex.daltalor.data.models.responses.LocationSupportResponseRemote

fun LocationSupportResponseRemote.mapToLocationSupportUIModel(): LocationSupportUIModel {
    return LocationSupportUIModel().apply {
        // Inside apply, this is the new model, so the labeled this@mapToLocationSupportUIModel is
        // needed to read the same-named field of the remote response.
        this.inRegion = this@mapToLocationSupportUIModel.inRegion
        this.storeId = this@mapToLocationSupportUIModel.storeId
        this.cityId = this@mapToLocationSupportUIModel.cityId
        this.uuId = this@mapToLocationSupportUIModel.uuId
        this.defaultCustomerAddressId =
            this@mapToLocationSupportUIModel.defaultCustomerAddressId
        this.type = this@mapToLocationSupportUIModel.type
        this.storeOnDemand = this@mapToLocationSupportUIModel.storeOnDemand
    }
}

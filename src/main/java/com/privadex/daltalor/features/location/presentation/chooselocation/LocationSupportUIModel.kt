/*
 * Mutable UI-side holder for location-support data; every field has a default, so any can be
 * omitted.
 */
package com.privadex.daltalor.features.location.presentation.chooselocation

data class LocationSupportUIModel(
    var inRegion: Boolean = false,
    var storeId: Int = 0,
    var cityId: Int = 0,
    var uuId: String? = null,
    var defaultCustomerAddressId: Int = 0,
    var type: String? = null,
    var storeOnDemand: Boolean? = false
)

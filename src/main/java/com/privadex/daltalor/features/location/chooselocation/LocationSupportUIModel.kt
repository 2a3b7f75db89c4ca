/*
 * Holds whether a location is served, with store, city, address and type identifiers and an
 * on-demand flag, defaulting to false, 0 and null until assigned; equals and hashCode cover all
 * seven fields.
 */
package com.privadex.daltalor.features.location.chooselocation

class LocationSupportUIModel {
    var inRegion = false
    var storeId = 0
    var cityId = 0
    var uuId: String? = null
    var defaultCustomerAddressId = 0
    var type: String? = null
    var storeOnDemand: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationSupportUIModel) return false

        if (inRegion != other.inRegion) return false
        if (storeId != other.storeId) return false
        if (cityId != other.cityId) return false
        if (uuId != other.uuId) return false
        if (defaultCustomerAddressId != other.defaultCustomerAddressId) return false
        if (type != other.type) return false
        if (storeOnDemand != other.storeOnDemand) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the Boolean hash, 1231 for true or 1237 for false, adds Int fields as they
        // are and nullable ones as 0 when null; the repeated multiplications by 31 may overflow
        // and wrap, which Int arithmetic allows.
        var result = inRegion.hashCode()
        result = 31 * result + storeId
        result = 31 * result + cityId
        result = 31 * result + (uuId?.hashCode() ?: 0)
        result = 31 * result + defaultCustomerAddressId
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (storeOnDemand?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationSupportUIModel(inRegion=$inRegion, storeId=$storeId, cityId=$cityId, uuId=$uuId, defaultCustomerAddressId=$defaultCustomerAddressId, type=$type, storeOnDemand=$storeOnDemand)"
    }
}

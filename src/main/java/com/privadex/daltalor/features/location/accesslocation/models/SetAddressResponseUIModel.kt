/*
 * Holds the outcome of setting an address: region and store flags, identifiers, cart and
 * out-of-stock product lists, the chosen address and on-demand timing. equals, hashCode and
 * toString all cover the same thirteen fields in the same order, so two instances are equal
 * exactly when every field matches.
 */
package com.privadex.daltalor.features.location.accesslocation.models

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

class SetAddressResponseUIModel {
    var inRegion: Boolean? = null
    var isStoreOnDemand: Boolean? = null
    var storeId: String? = null
    var cityId: String? = null
    var uuid: String? = null
    var defaultCustomerAddressId: String? = null
    var type: String? = null
    /**
     * Nullable, unlike outStockItemsList, so a missing cart list is allowed and hashes as 0.
     */
    var cartItemsList: List<ProductUIModel>? = null
    /**
     * Must be assigned, together with address, before equals, hashCode or toString is called,
     * since each reads both and Kotlin throws UninitializedPropertyAccessException on an
     * unassigned lateinit property; equals also reads the other instance's copies.
     */
    lateinit var outStockItemsList: List<ProductUIModel>
    lateinit var address: AddressResponseUiModel
    var sla: Int? = null
    var onDemandFrom: String? = null
    var onDemandTo: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetAddressResponseUIModel) return false

        if (inRegion != other.inRegion) return false
        if (isStoreOnDemand != other.isStoreOnDemand) return false
        if (storeId != other.storeId) return false
        if (cityId != other.cityId) return false
        if (uuid != other.uuid) return false
        if (defaultCustomerAddressId != other.defaultCustomerAddressId) return false
        if (type != other.type) return false
        // Lists are compared with List.equals, which for standard lists means same size and equal
        // elements in the same order, so ProductUIModel's own equals decides.
        if (cartItemsList != other.cartItemsList) return false
        if (outStockItemsList != other.outStockItemsList) return false
        if (address != other.address) return false
        if (sla != other.sla) return false
        if (onDemandFrom != other.onDemandFrom) return false
        if (onDemandTo != other.onDemandTo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = inRegion?.hashCode() ?: 0
        result = 31 * result + (isStoreOnDemand?.hashCode() ?: 0)
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (defaultCustomerAddressId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (cartItemsList?.hashCode() ?: 0)
        // No null fallback here because both lateinit properties are non-null once assigned.
        result = 31 * result + outStockItemsList.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (sla?.hashCode() ?: 0)
        result = 31 * result + (onDemandFrom?.hashCode() ?: 0)
        result = 31 * result + (onDemandTo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SetAddressResponseUIModel(inRegion=$inRegion, isStoreOnDemand=$isStoreOnDemand, storeId=$storeId, cityId=$cityId, uuid=$uuid, defaultCustomerAddressId=$defaultCustomerAddressId, type=$type, cartItemsList=$cartItemsList, outStockItemsList=$outStockItemsList, address=$address, sla=$sla, onDemandFrom=$onDemandFrom, onDemandTo=$onDemandTo)"
    }
}

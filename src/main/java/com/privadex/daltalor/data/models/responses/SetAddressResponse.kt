/*
 * Models the server's reply after an address is set. It covers whether the address lies in a
 * served region, the on-demand delivery settings, the store and city ids, the cart items and
 * out-of-stock items, and the saved address itself. The top level and the nested address both
 * carry the region, store, city and on-demand fields.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Only inRegion has a default, and only outStockItemsList and address are non-null; every other
 * field is nullable and must be checked before use. The on-demand window arrives as two strings,
 * onDemandFrom and onDemandTo, while the SLA is an integer.
 */
class SetAddressResponse(
    @SerializedName("in_region")
    var inRegion: Boolean = false,

    @SerializedName("store_on_demand")
    var isStoreOnDemand: Boolean?,

    @SerializedName("on_demand_sla")
    var onDemandSla: Int?,

    @SerializedName("on_demand_from")
    var onDemandFrom: String?,

    @SerializedName("on_demand_to")
    var onDemandTo: String?,

    @SerializedName("store_id")
    var storeID: String?,

    @SerializedName("city_id")
    var cityId: String?,

    @SerializedName("uuid")
    var uuid: String?,

    @SerializedName("default_customer_address_id")
    var defaultCustomerAddressId: String?,

    @SerializedName("type")
    var type: String?,

    @SerializedName("cart_items")
    var cartItemsList: List<ProductResponse>?,

    @SerializedName("out_stock_items")
    var outStockItemsList: List<ProductResponse>,

    @SerializedName("address")
    var address: AddressResponse
) {

    /**
     * Latitude and longitude arrive as strings, so they must be parsed before they are used as
     * numbers; isDefault marks the customer's default address.
     */
    class AddressResponse(
        @SerializedName("id")
        var id: Int,

        @SerializedName("title")
        var title: String?,

        @SerializedName("national_address")
        var nationalAddress: String?,

        @SerializedName("note")
        var note: String? = null,

        @SerializedName("latitude")
        var latitude: String?,

        @SerializedName("longitude")
        var longitude: String?,

        @SerializedName("apartment")
        var apartment: String?,

        @SerializedName("floor")
        var floor: String?,

        @SerializedName("building")
        var building: String?,

        @SerializedName("is_default")
        var isDefault: Boolean,

        @SerializedName("in_region")
        var inRegion: Boolean,

        @SerializedName("store_id")
        var storeID: String?,

        @SerializedName("city_id")
        var cityId: String?,

        @SerializedName("store_on_demand")
        var isStoreOnDemand: Boolean,

        @SerializedName("on_demand_sla")
        var onDemandSla: Int?,

        @SerializedName("on_demand_from")
        var onDemandFrom: String?,

        @SerializedName("on_demand_to")
        var onDemandTo: String?
    )
}

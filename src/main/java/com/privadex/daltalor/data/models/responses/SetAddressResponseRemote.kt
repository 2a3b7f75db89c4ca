/*
 * Gson-mapped result of setting an address: whether it falls in a served region, its store, city
 * and on-demand delivery window, the cart items and out-of-stock items as product responses, and
 * the stored address itself. The nested address repeats the region, store, city and on-demand
 * fields, so both levels carry them. Times and coordinates arrive as strings for callers to parse.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so callers may overwrite values after parsing; at this level only
 * inRegion has a default, false, while cartItemsList may be null and outStockItemsList and address
 * are declared non-null.
 */
class SetAddressResponseRemote(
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
    var cartItemsList: List<ProductResponseRemote>?,
    @SerializedName("out_stock_items")
    var outStockItemsList: List<ProductResponseRemote>,
    @SerializedName("address")
    var address: AddressResponseRemote,
) {
    /**
     * Unlike the string ids elsewhere in this response, id here is an Int, and isDefault, inRegion
     * and isStoreOnDemand are non-null Booleans, while onDemandSla stays a nullable Int.
     */
    class AddressResponseRemote(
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

/*
 * Maps a location support reply: whether it is in region, store on-demand status, store and city
 * ids, a uuid, the default customer address id and an optional type.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class LocationSupportResponse (
    @SerializedName("in_region")
    var inRegion:Boolean,
    @SerializedName("store_on_demand")
    var storeOnDemand:Boolean,
    @SerializedName("store_id")
    var storeId:Int,
    @SerializedName("city_id")
    var cityId:Int,
    @SerializedName("uuid")
    var uuId:String?,
    @SerializedName("default_customer_address_id")
    var defaultCustomerAddressId:Int,
    @SerializedName("type")
    var type:String?=null


)

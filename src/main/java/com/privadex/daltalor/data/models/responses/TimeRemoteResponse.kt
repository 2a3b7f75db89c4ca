/*
 * Gson-mapped delivery time slot with its from and to times, capacity, price, slot cutoff and
 * shipping cost, plus five Boolean flags including can_order and time_available.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, Booleans included, so null must be handled apart from false;
 * capacity, price and shipping cost stay strings.
 */
class TimeRemoteResponse(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("from_time")
    var fromTime: String? = null,

    @SerializedName("to_time")
    var toTime: String? = null,

    @SerializedName("capacity")
    var capacity: String? = null,

    @SerializedName("price")
    var price: String? = null,

    @SerializedName("slot_cutoff")
    var slotCutoff: String? = null,
    @SerializedName("shipping_cost")
    var shippingCost: String? = null,
    @SerializedName("available_capacity")
    var availableCapacity: Boolean? = null,
    @SerializedName("can_order")
    var canOrder: Boolean? = null,
    @SerializedName("free_shipping")
    var freeShipping: Boolean? = null,
    @SerializedName("time_available")
    var timeAvailable: Boolean? = null,
    @SerializedName("is_sohour")
    var isSohour: Boolean? = null
)

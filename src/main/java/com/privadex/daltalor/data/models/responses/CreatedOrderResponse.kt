/*
 * Holds one order as its JSON carries it, each property read from the snake_case key named in its
 * Gson annotation, with the ordered items as a list of ProductResponse under product.
 * GeneratePaymentLinkResponse nests it under order.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Only timeSlotId, cityId, customerAddressId and paymentType have no default, so code that
 * constructs one must pass them. orderId defaults to 0 and both prices to 0.0.
 */
class CreatedOrderResponse (
    @SerializedName("store_id")
    var storeId: String? = null,
    @SerializedName("time_slot_id")
    var timeSlotId: Int,
    @SerializedName("city_id")
    var cityId: Int,
    @SerializedName("customer_address_id")
    var customerAddressId: String,
    @SerializedName("payment_type")
    var paymentType: String,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("delivery_address")
    var deliveryAddress: String? = null,
    @SerializedName("order_id")
    var orderId: Int = 0,
    @SerializedName("order_number")
    var orderNumber: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("delivery_date")
    var deliveryDate: String? = null,
    @SerializedName("from_time")
    var fromTime: String? = null,
    @SerializedName("to_time")
    var toTime: String? = null,
    @SerializedName("price")
    var price: Double = 0.toDouble(),
    @SerializedName("total_price")
    var totalPrice: Double = 0.toDouble(),
    @SerializedName("product")
    var product: List<ProductResponse>? = null
)

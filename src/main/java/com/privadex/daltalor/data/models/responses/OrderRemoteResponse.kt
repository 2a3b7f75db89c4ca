/*
 * Describes one order: its store, slot and address, payment type, id, number, status, delivery
 * window, prices and product lines. Time slot, city, address id and payment type have no default,
 * so Kotlin callers must pass them; every other field may be left out.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class OrderRemoteResponse(@field:SerializedName("store_id") var storeId: String? = null,
                          @field:SerializedName("time_slot_id") var timeSlotId: Int,
                          @field:SerializedName("city_id") var cityId: Int,
                          @field:SerializedName("customer_address_id") var customerAddressId: String,
                          @field:SerializedName("payment_type") var paymentType: String,
                          @field:SerializedName("note") var note: String? = null,
                          @field:SerializedName("delivery_address") var deliveryAddress: String? = null,
                          @field:SerializedName("order_id") var orderId: Int = 0,
                          @field:SerializedName("order_number") var orderNumber: String? = null,
                          @field:SerializedName("status") var status: String? = null,
                          @field:SerializedName("delivery_date") var deliveryDate: String? = null,
                          @field:SerializedName("from_time") var fromTime: String? = null,
                          @field:SerializedName("to_time") var toTime: String? = null,
                          @field:SerializedName("price") var price: Double = 0.0,
                          @field:SerializedName("total_price")
                          var totalPrice: Double = 0.0,
                          @field:SerializedName("product") var product: List<ProductResponseRemote>? = null)

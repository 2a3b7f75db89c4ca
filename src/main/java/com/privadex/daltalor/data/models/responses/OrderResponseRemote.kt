/*
 * Holds one order as Gson reads it from JSON. Each property is bound to the snake_case key in its
 * @SerializedName. Nested objects become their own response types: the delivery address, a
 * CartSummaryRemote summary and a list of PaymentsResponseRemote entries. Money values arrive in
 * mixed forms: deducted_wallet_balance is a Double, but total_price, order_total_amount and each
 * paid_amount are Strings, so they must be parsed before any arithmetic. The on-demand timeframe
 * is also a String.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Seven Int parameters have no default, so Kotlin generates no no-argument constructor. Without a
 * registered creator, Gson then builds the object without calling this constructor. As a result,
 * Kotlin defaults such as canCancel = false are not applied. A missing Int key such as status
 * leaves 0, and a missing is_sohour key leaves isSohour null, despite the non-null declarations.
 */
class OrderResponseRemote(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("status")
    var status: Int,

    @SerializedName("payment_title")
    var paymentTitle: String? = null,

    @SerializedName("second_payment_title")
    var secondPaymentTitle: String? = null,

    @SerializedName("second_payment_type_id")
    var secondPaymentTypeId: Int,

    @SerializedName("payment_status")
    var paymentStatus: String? = null,

    @SerializedName("deducted_wallet_balance")
    var deductedWalletBalance: Double? = null,

    @SerializedName("invoice_url")
    var invoiceUrl: String? = null,

    @SerializedName("invoice_barcode")
    var invoiceBarcode: String? = null,

    @SerializedName("total_items_count")
    var totalItemsCount: Int,

    @SerializedName("payment_type_id")
    var paymentTypeId: Int,

    @SerializedName("delivery_address")
    var deliveryAddress: SetAddressResponseRemote.AddressResponseRemote? = null,

    @SerializedName("order_date")
    var orderDate: String? = null,

    @SerializedName("delivery_date")
    var deliveryDate: String? = null,

    @SerializedName("can_cancel")
    var canCancel: Boolean = false,

    @SerializedName("order_number")
    var orderNumber: String? = null,

    @SerializedName("note")
    var note: String? = null,

    @SerializedName("refund_requests_count")
    var refundRequestsCount: Int,

    @SerializedName("out_of_stock_total_count")
    var outOfStockTotalCount: Int,

    @SerializedName("rating")
    var rating: Int,

    @SerializedName("total_price")
    var totalPrice: String? = null,

    @SerializedName("summary")
    var summary: CartSummaryRemote? = null,

    @SerializedName("product_images")
    var productImages: List<String>? = null,

    @SerializedName("payments")
    var payments: List<PaymentsResponseRemote>? = null,

    @SerializedName("from_time")
    var fromTime: String? = null,

    @SerializedName("to_time")
    var toTime: String? = null,

    @SerializedName("order_time_slot_id")
    var orderTimeSlotId: String? = null,

    @SerializedName("rate_list_id")
    var rateListId: Int? = null,

    @SerializedName("rate_note")
    var rateNote: String? = null,

    @SerializedName("order_total_amount")
    var orderTotalAmount: String? = null,

    @SerializedName("cancellation_reason_note")
    var cancellationReasonNote: String? = null,

    @SerializedName("cancellation_reason")
    var cancellationReason: String? = null,

    @SerializedName("is_on_demand")
    var isOnDemand: Boolean = false,

    @SerializedName("on_demand_timeframe_in_minutes")
    var onDemandTimeframe: String? = null,

    @SerializedName("qr_code_base_64")
    var qrCode: String? = null,

    @SerializedName("is_sohour")
    var isSohour: Boolean? = null,

    @SerializedName("sohour_message")
    var sohourMessage: String? = null
)

/*
 * Wraps the network and cache operations for an order's details. Each suspend method forwards its
 * arguments to an OrdersApis call inside ApiClient.invoke, so callers get whatever result type
 * that helper returns. The only method that makes no network call reads cached scale groups as
 * JSON from SharedPreference. The class keeps no state beyond its two constructor dependencies, so
 * the calls can be made in any order.
 */
package com.privadex.daltalor.features.orderdetails.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.requests.PaymentCallbackRequest
import com.privadex.daltalor.data.models.responses.TamaraCheckoutUrlRequest
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.orderslist.data.OrdersApis
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.daltalor.network.client.ApiClient
import java.lang.reflect.Type
import okhttp3.RequestBody

/**
 * sharedPreferences is public, so other code can reach the same store through this repo.
 */
class OrderDetailsRepo(val sharedPreferences: SharedPreference, private val ordersApis: OrdersApis) {

    suspend fun approveOrderReplacement(
        orderId: String, replacementIds: List<RequestBody>,
        removedIds: List<RequestBody>
    ) = ApiClient.invoke { ordersApis.approveOrderReplacement(orderId, replacementIds, removedIds) }

    suspend fun cancelEditOrder(orderId: String) = ApiClient.invoke { ordersApis.cancelEditOrder(orderId) }


    suspend fun cancelOrder(orderId: String, reasonId: String, note: String) =
        ApiClient.invoke { ordersApis.cancelOrder(orderId, reasonId, note) }

    /**
     * The call passes orderId before quantity, which is not this method's parameter order; keep it
     * matching the OrdersApis signature whenever either one changes.
     */
    suspend fun editOrderProductsQuantity(
        orderItemId: Int, quantity: Int, orderId: Int,
        spiderNotes: String, spiderQuantity: Double, isScale: Boolean
    ) = ApiClient.invoke { ordersApis.editOrderProductsQuantity(orderItemId, orderId, quantity, spiderNotes, spiderQuantity, isScale) }

    suspend fun generateInvoicePdfUrl(orderId: String) = ApiClient.invoke { ordersApis.generateInvoicePdfUrl(orderId) }

    /**
     * The order id is sent wrapped in a TamaraCheckoutUrlRequest body instead of as a bare
     * argument.
     */
    suspend fun generateTamaraCheckoutUrl(orderId: String) =
        ApiClient.invoke { ordersApis.generateTamaraCheckoutUrl(TamaraCheckoutUrlRequest(orderId)) }

    suspend fun getCancellationReasons() =
        ApiClient.invoke { ordersApis.getCancellationReasons() }

    suspend fun getOrderDetails(orderId: String) =
        ApiClient.invoke { ordersApis.getOrderDetails(orderId) }

    /**
     * Page size is fixed at 100 items; only the page number comes from the caller.
     */
    suspend fun getOrderProducts(orderId: String, page: Int) =
        ApiClient.invoke { ordersApis.getOrderProducts(orderId, page, 100) }

    suspend fun getOrderReplacement(orderId: String) =
        ApiClient.invoke { ordersApis.getOrderReplacement(orderId) }

    suspend fun getOrderSummaryAfterUpdate(orderId: String) =
        ApiClient.invoke { ordersApis.getOrderSummaryAfterUpdate(orderId) }

    suspend fun getOrderVatInvoice(orderId: String) =
        ApiClient.invoke { ordersApis.getOrderVatInvoice(orderId) }

    suspend fun getRefundDetails(refundId: String) =
        ApiClient.invoke { ordersApis.getRefundDetails(refundId) }

    suspend fun getRefundList(orderId: String) =
        ApiClient.invoke { ordersApis.getRefundList(orderId) }

    /**
     * Returns an empty list when the stored "scales_group" string is empty, without calling Gson.
     */
    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        val json = sharedPreferences.getString("scales_group")
        if (json.isEmpty()) return emptyList()
        // The anonymous TypeToken subclass keeps the generic List<ScaleGroupsUIModel> type at
        // runtime, which a plain class literal would lose to erasure.
        val type: Type = object : TypeToken<List<ScaleGroupsUIModel>>() {}.type
        // Malformed JSON makes Gson throw here instead of returning an empty list.
        return Gson().fromJson(json, type)
    }

    suspend fun paymentCallback(paymentUrl: String) =
        ApiClient.invoke { ordersApis.paymentCallback(PaymentCallbackRequest(paymentUrl)) }

    suspend fun showOrderOutOfStockProducts(orderId: String) =
        ApiClient.invoke { ordersApis.showOrderOutOfStockProducts(orderId) }

    suspend fun showOrderProducts(orderId: String) =
        ApiClient.invoke { ordersApis.showOrderProducts(orderId) }

    suspend fun submitEditingOrder(orderId: String) =
        ApiClient.invoke { ordersApis.submitEditingOrder(orderId, 100) }

    /**
     * A null date is sent as the text "null" because of toString(); arguments go to
     * editDeliveryDate in the order timeSlotId, orderId, date.
     */
    suspend fun updateDeliveryTime(orderId: String, date: String?, timeSlotId: String) =
        ApiClient.invoke { ordersApis.editDeliveryDate(timeSlotId, orderId, date.toString()) }

    suspend fun updateOrderNote(orderId: String, note: String) =
        ApiClient.invoke { ordersApis.updateOrderNote(orderId, note) }

}

/*
 * Declares the order-related HTTP endpoints as suspend functions that Retrofit turns into calls,
 * each returning its parsed body wrapped in ApiResponse. Arguments reach the server in one of four
 * ways: @Query values are appended to the URL, @Path values are substituted into it, @Body objects
 * are serialized by the configured converter, and @Part lists become multipart form parts. Several
 * endpoints share the order/ and edit-cart/ path prefixes, and most of them identify the order by
 * a string order_id. None of these functions holds state, so calls need no particular order.
 */
package com.privadex.daltalor.features.orderslist.data

import com.privadex.daltalor.data.models.requests.PaymentCallbackRequest
import com.privadex.daltalor.data.models.responses.AddRateResponse
import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.data.models.responses.CancelOrderResponse
import com.privadex.daltalor.data.models.responses.CancellationReasonsResponse
import com.privadex.daltalor.data.models.responses.CartResponse
import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.data.models.responses.CreateOrderResponse
import com.privadex.daltalor.data.models.responses.OrderDetailsResponse
import com.privadex.daltalor.data.models.responses.OrderInvoiceResponse
import com.privadex.daltalor.data.models.responses.OrderProductsResponse
import com.privadex.daltalor.data.models.responses.OrderReplacementResponse
import com.privadex.daltalor.data.models.responses.OrdersListResponse
import com.privadex.daltalor.data.models.responses.RateReasonsOptionResponse
import com.privadex.daltalor.data.models.responses.RefundRequestRemote
import com.privadex.daltalor.data.models.responses.RefundRequestsListResponse
import com.privadex.daltalor.data.models.responses.ReorderResponse
import com.privadex.daltalor.data.models.responses.TamaraCheckoutUrlRequest
import com.privadex.daltalor.data.models.responses.TamaraCheckoutUrlResponse
import com.privadex.daltalor.data.models.responses.UpdateCartItemsResponse
import com.privadex.daltalor.data.models.responses.UpdateOrderResponse
import com.daltalor.network.client.ApiResponse
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit resolves each one against the path of the base URL
 * that the Retrofit builder is given.
 */
interface OrdersApis {

    @GET("order/details-information")
    suspend fun getOrderDetails(
        @Query("order_id") orderID: String
    ): ApiResponse<OrderDetailsResponse>

    /**
     * The history, current and scheduled listings take the same three paging parameters and return
     * OrdersListResponse; only the path differs between them.
     */
    @GET("order/historyV2")
    suspend fun getPastOrders(
        @Query("limit") limit: Int,
        @Query("status") status: Int,
        @Query("page") page: Int,
    ): ApiResponse<OrdersListResponse>

    @GET("order/current")
    suspend fun getCurrentOrders(
        @Query("limit") limit: Int,
        @Query("status") status: Int,
        @Query("page") page: Int,
    ): ApiResponse<OrdersListResponse>

    @GET("order/scheduledV2")
    suspend fun getScheduledOrders(
        @Query("limit") limit: Int,
        @Query("status") status: Int,
        @Query("page") page: Int,
    ): ApiResponse<OrdersListResponse>

    /**
     * The cancellation is sent as a DELETE request with no body, so the reason and the free-text
     * note travel URL-encoded in the query string. An empty note is still sent, as
     * "cancellation_reason_note=".
     */
    @DELETE("order")
    suspend fun cancelOrder(
        @Query("order_id") orderId: String,
        @Query("cancellation_reason_id") reasonId: String,
        @Query("cancellation_reason_note") note: String,
    ): ApiResponse<CancelOrderResponse>

    @GET("order/refunds")
    suspend fun getRefundList(
        @Query("order_id") orderId: String
    ): ApiResponse<RefundRequestsListResponse>

    /**
     * Retrofit URL-encodes refundId and puts it in place of the {refund_id} segment; it is not
     * added as a query parameter.
     */
    @GET("order/refunds/{refund_id}")
    suspend fun getRefundDetails(
        @Path("refund_id") refundId: String
    ): ApiResponse<RefundRequestRemote>

    @PUT("order/note")
    suspend fun updateOrderNote(
        @Query("order_id") orderID: String,
        @Query("note") note: String
    ): ApiResponse<UpdateOrderResponse>

    @PUT("order/delivery")
    suspend fun editDeliveryDate(
        @Query("time_slot_id") timeSlotId: String,
        @Query("order_id") orderId: String,
        @Query("date") date: String
    ): ApiResponse<CancelOrderResponse>

    @GET("order/cancellation-reasons")
    suspend fun getCancellationReasons(): ApiResponse<CancellationReasonsResponse>

    @GET("order/vat-invoice")
    suspend fun getOrderVatInvoice(
        @Query("order_id") orderId: String
    ): ApiResponse<OrderDetailsResponse>

    @PUT("order/rate")
    suspend fun rateOrder(
        @Query("order_id") orderId: String,
        @Query("rate") rate: Int,
        @Query("rate_note") rateNote: String,
        @Query("rate_list_id") rateListId: List<Int>
    ): ApiResponse<AddRateResponse>

    @GET("order/rate/list")
    suspend fun getRatingReasons(
        @Query("star") rate: Int
    ): ApiResponse<List<RateReasonsOptionResponse>>

    @GET("order/products")
    suspend fun showOrderProducts(
        @Query("order_id") orderId: String
    ): ApiResponse<OrderProductsResponse>

    @GET("order/out-of-stock-products")
    suspend fun showOrderOutOfStockProducts(
        @Query("order_id") orderId: String
    ): ApiResponse<OrderProductsResponse>

    @POST("order/reorder")
    suspend fun reOrder(
        @Query("order_id") orderId: String
    ): ApiResponse<ReorderResponse>

    /**
     * quantity is written with Double.toString, so 1.5 is sent as "1.5" and 2.0 as "2.0". callMe
     * is sent as "true" or "false".
     */
    @POST("edit-cart/save-v1")
    suspend fun editOrderProductsQuantity(
        @Query("product_id") productId: Int,
        @Query("price_id") priceId: Int,
        @Query("discount_id") discountId: Int,
        @Query("order_id") orderId: String,
        @Query("quantity") quantity: Double,
        @Query("call_me") callMe: Boolean,
    ): ApiResponse<AddToCartResponse>

    @GET("order/download-invoice")
    suspend fun generateInvoicePdfUrl(
        @Query("order_id") orderId: String
    ): ApiResponse<OrderInvoiceResponse>

    /**
     * The request object is serialized into the request body by whichever converter factory the
     * Retrofit instance has, not into the URL.
     */
    @POST("order/generate-tamara-payment-url")
    suspend fun generateTamaraCheckoutUrl(
        @Body tamaraCheckoutUrlRequest: TamaraCheckoutUrlRequest
    ): ApiResponse<TamaraCheckoutUrlResponse>

    @GET("order/editV2")
    suspend fun getOrderProducts(
        @Query("order_id") orderID: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): ApiResponse<CartResponse>

    @POST("order/prepay/payment-done")
    suspend fun paymentCallback(
        @Body paymentCallbackRequest: PaymentCallbackRequest
    ): ApiResponse<CreateOrderResponse>

    @GET("edit-cart/summary")
    suspend fun getOrderSummaryAfterUpdate(
        @Query("order_id") orderId: String
    ): ApiResponse<CartSummaryRemote>

    /**
     * When a Kotlin caller omits limit, the default of 1 is filled in at the call site, so the
     * request always carries a limit parameter.
     */
    @PUT("order/update")
    suspend fun submitEditingOrder(
        @Query("order_id") orderId: String,
        @Query("limit") limit: Int = 1
    ): ApiResponse<UpdateCartItemsResponse>

    @PUT("order/cancelEdit")
    suspend fun cancelEditOrder(
        @Query("order_id") orderId: String
    ): ApiResponse<UpdateOrderResponse>

    @GET("order/replacementsV2")
    suspend fun getOrderReplacement(
        @Query("order_id") orderId: String,
    ) : ApiResponse<OrderReplacementResponse>

    @Multipart
    @POST("order/approve-replacementV2")
    @JvmSuppressWildcards
    suspend fun approveOrderReplacement(
        @Query("order_id") orderId: String,
        @Part("replacement_ids[]") replacementsIds: List<RequestBody>,
        @Part("removed_products[]") removedIds: List<RequestBody>
    ) : ApiResponse<OrderReplacementResponse>
}

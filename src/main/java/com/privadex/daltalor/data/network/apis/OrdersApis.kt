/*
 * Declares the Retrofit endpoints for orders after checkout. They cover paged lists of current,
 * past and scheduled orders, details, invoices and product lists, cancellation, editing,
 * replacements, refunds, rating and a payment checkout URL. The edit-related calls (order/editV2,
 * edit-cart/save-v1, edit-cart/summary, order/update and order/cancelEdit) all key on the same
 * order_id string. Every method is a suspend function returning a Response, so HTTP failures
 * surface as a status on the result.
 */
package com.privadex.daltalor.data.network.apis

import com.privadex.daltalor.data.DaltalorResponse
import com.privadex.daltalor.data.models.responses.AddRateRemoteResponse
import com.privadex.daltalor.data.models.responses.AddToCartRemoteResponse
import com.privadex.daltalor.data.models.responses.CancelOrderRemoteResponse
import com.privadex.daltalor.data.models.responses.CancellationReasonsResponseRemote
import com.privadex.daltalor.data.models.responses.CartResponseRemote
import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.data.models.responses.OrderDetailsResponseRemote
import com.privadex.daltalor.data.models.responses.OrderInvoiceResponse
import com.privadex.daltalor.data.models.responses.OrderProductsRemoteResponse
import com.privadex.daltalor.data.models.responses.OrderReplacementRemoteResponse
import com.privadex.daltalor.data.models.responses.OrdersListResponseRemote
import com.privadex.daltalor.data.models.responses.RateReasonsOptionRemoteResponse
import com.privadex.daltalor.data.models.responses.ReOrderRemoteResponse
import com.privadex.daltalor.data.models.responses.RefundRequestRemote
import com.privadex.daltalor.data.models.responses.RefundRequestsListResponseRemote
import com.privadex.daltalor.data.models.responses.TamaraCheckoutUrlRequest
import com.privadex.daltalor.data.models.responses.TamaraCheckoutUrlResponse
import com.privadex.daltalor.data.models.responses.UpdateCartItemsResponseRemote
import com.privadex.daltalor.data.models.responses.UpdateOrderRemoteResponse
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface OrdersApis {

    /**
     * limit and status have defaults, so callers usually pass only page. For example, page = 2
     * yields limit=100&status=20&page=2.
     */
    @GET("order/current")
    suspend fun getCurrentOrders(
        @Query("limit") limit: Int = 100,
        @Query("status") status: Int = 20,
        @Query("page") page: Int,
    ): Response<DaltalorResponse<OrdersListResponseRemote>>

    /**
     * Unlike the current and scheduled lists, status here defaults to 1 rather than 20.
     */
    @GET("order/historyV2")
    suspend fun getPastOrders(
        @Query("limit") limit: Int = 100,
        @Query("status") status: Int = 1,
        @Query("page") page: Int,
    ): Response<DaltalorResponse<OrdersListResponseRemote>>

    @GET("order/scheduledV2")
    suspend fun getScheduledOrders(
        @Query("limit") limit: Int = 100,
        @Query("status") status: Int = 20,
        @Query("page") page: Int,
    ): Response<DaltalorResponse<OrdersListResponseRemote>>

    @GET("order/details-information")
    suspend fun getOrderDetails(
        @Query("order_id") orderID: String,
    ): Response<DaltalorResponse<OrderDetailsResponseRemote>>

    /**
     * Reuses the order-details model for the VAT invoice payload.
     */
    @GET("order/vat-invoice")
    suspend fun getOrderVatInvoice(
        @Query("order_id") orderId: String,
    ): Response<DaltalorResponse<OrderDetailsResponseRemote>>

    /**
     * Shares OrderProductsRemoteResponse with showOrderProducts; only the path differs.
     */
    @GET("order/out-of-stock-products")
    suspend fun showOrderOutOfStockProducts(
        @Query("order_id") orderId: String,
    ): Response<DaltalorResponse<OrderProductsRemoteResponse>>

    @GET("order/products")
    suspend fun showOrderProducts(
        @Query("order_id") orderId: String,
    ): Response<DaltalorResponse<OrderProductsRemoteResponse>>

    /**
     * Returns the cart model rather than an order model, so an order being edited is read in the
     * same structure as the live cart. It is paged like the cart list, with limit defaulting to
     * 100.
     */
    @GET("order/editV2")
    suspend fun getOrderProducts(
        @Query("order_id") orderID: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 100
    ): Response<DaltalorResponse<CartResponseRemote>>

    @GET("order/cancellation-reasons")
    suspend fun getCancellationReasons(
    ): Response<DaltalorResponse<CancellationReasonsResponseRemote>>

    /**
     * Cancellation uses HTTP DELETE with the reason id and free-text note as query parameters.
     * Retrofit URL-encodes the note, so spaces and non-ASCII text are escaped.
     */
    @DELETE("order")
    suspend fun cancelOrder(
        @Query("order_id") orderId: String,
        @Query("cancellation_reason_id") reasonId: String,
        @Query("cancellation_reason_note") note: String,
    ): Response<DaltalorResponse<CancelOrderRemoteResponse>>

    @PUT("order/cancelEdit")
    suspend fun cancelEditOrder(
        @Query("order_id") orderId: String,
    ): Response<DaltalorResponse<UpdateOrderRemoteResponse>>

    @PUT("order/note")
    suspend fun updateOrderNote(
        @Query("order_id") orderID: String,
        @Query("note") note: String,
    ): Response<DaltalorResponse<UpdateOrderRemoteResponse>>

    /**
     * The new delivery slot is given by both a time_slot_id and a date string, and both go out in
     * the query string of a PUT with no body.
     */
    @PUT("order/delivery")
    suspend fun editDeliveryDate(
        @Query("time_slot_id") timeSlotId: String,
        @Query("order_id") orderId: String,
        @Query("date") date: String,
    ): Response<DaltalorResponse<CancelOrderRemoteResponse>>

    /**
     * limit is sent as a query parameter that defaults to 100. The reply uses the same update-cart
     * model as the cart's out-of-stock update.
     */
    @PUT("order/update")
    suspend fun submitEditingOrder(
        @Query("order_id") orderId: String,
        @Query("limit") limit: Int = 100,
    ): Response<DaltalorResponse<UpdateCartItemsResponseRemote>>

    @POST("order/reorder")
    suspend fun reOrder(
        @Query("order_id") orderId: String,
    ): Response<DaltalorResponse<ReOrderRemoteResponse>>


    /**
     * All six inputs are query parameters on a POST. quantity is a Double written in its string
     * form, so 1.5 sends quantity=1.5 and a whole 2.0 sends quantity=2.0, while callMe sends true
     * or false.
     */
    @POST("edit-cart/save-v1")
    suspend fun editOrderProductsQuantity(
        @Query("product_id") productId: Int,
        @Query("price_id") priceId: Int,
        @Query("discount_id") discountId: Int,
        @Query("order_id") orderId: String,
        @Query("quantity") quantity: Double,
        @Query("call_me") callMe: Boolean,
    ): Response<DaltalorResponse<AddToCartRemoteResponse>>


    @Multipart
    @POST("order/approve-replacementV2")
    @JvmSuppressWildcards
    suspend fun approveOrderReplacement(
        @Query("order_id") orderId: String,
        @Part("replacement_ids[]") replacementsIds: List<RequestBody>,
        @Part("removed_products[]") removedIds: List<RequestBody>,
    ): Response<DaltalorResponse<OrderReplacementRemoteResponse>>

    @GET("order/replacementsV2")
    suspend fun getOrderReplacement(
        @Query("order_id") orderId: String,
    ): Response<DaltalorResponse<OrderReplacementRemoteResponse>>

    /**
     * Unlike most calls here, the input is an object serialized as the request body rather than
     * query parameters.
     */
    @POST("order/generate-tamara-payment-url")
    suspend fun generateTamaraCheckoutUrl(
        @Body tamaraCheckoutUrlRequest: TamaraCheckoutUrlRequest
    ): Response<DaltalorResponse<TamaraCheckoutUrlResponse>>

    @GET("order/download-invoice")
    suspend fun generateInvoicePdfUrl(
        @Query("order_id") orderId: String,
    ): Response<DaltalorResponse<OrderInvoiceResponse>>

    /**
     * Reads the totals for an order under edit by its id, returned in the same summary model as
     * the cart summary.
     */
    @GET("edit-cart/summary")
    suspend fun getOrderSummaryAfterUpdate(
        @Query("order_id") orderId: String,
    ): Response<DaltalorResponse<CartSummaryRemote>>

    @GET("order/refunds")
    suspend fun getRefundList(
        @Query("order_id") orderId: String,
    ): Response<DaltalorResponse<RefundRequestsListResponseRemote>>

    /**
     * refundId is URL-encoded and substituted into the path, so "55" requests order/refunds/55.
     */
    @GET("order/refunds/{refund_id}")
    suspend fun getRefundDetails(
        @Path("refund_id") refundId: String,
    ): Response<DaltalorResponse<RefundRequestRemote>>

    @PUT("order/rate")
    suspend fun rateOrder(
        @Query("order_id") orderId: String,
        @Query("rate") rate: Int,
        @Query("rate_note") rateNote: String,
        @Query("rate_list_id") rateListId: List<Int>,
    ): Response<DaltalorResponse<AddRateRemoteResponse>>

    /**
     * The chosen star count is sent as star, and the reply lists the reason options for that
     * rating.
     */
    @GET("order/rate/list")
    suspend fun getRatingReasons(
        @Query("star") rate: Int,
    ): Response<DaltalorResponse<List<RateReasonsOptionRemoteResponse>>>
}

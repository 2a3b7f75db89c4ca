/*
 * Declares the Retrofit endpoints the cart and checkout flow calls. They list items with their
 * summary, price the cart for a coupon, time slot, wallet flag and payment type, and check coupons
 * and offer days. Others list delivery slots, adjust out-of-stock items and place the order. Every
 * method is a suspend function returning a Response around the shared wrapper, so a failed HTTP
 * status is read from the Response instead of being thrown.
 */
package com.privadex.daltalor.data.network.apis

import com.privadex.daltalor.data.DaltalorResponse
import com.privadex.daltalor.data.models.requests.UpdateOrdersIfOutOfStockRequest
import com.privadex.daltalor.data.models.responses.CartGetMinAmountResponseRemote
import com.privadex.daltalor.data.models.responses.CartResponseRemote
import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.data.models.responses.CheckCouponRemoteResponse
import com.privadex.daltalor.data.models.responses.ClearCartResponseRemote
import com.privadex.daltalor.data.models.responses.CouponRemoteResponse
import com.privadex.daltalor.data.models.responses.CreateOrderRemoteResponse
import com.privadex.daltalor.data.models.responses.DeliveryTimesRemoteResponse
import com.privadex.daltalor.data.models.responses.OfferDaysRemoteResponse
import com.privadex.daltalor.data.models.responses.UpdateCartItemsResponseRemote
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CartApis {
    /**
     * Kotlin fills the defaulted parameters at the call site, so passing only orderType = 2 still
     * sends limit=200, status=1, order_id and order_type=2 on every request.
     */
    @GET("order/checkOutV2")
    suspend fun getMinimumAmount(
        @Query("limit") limit: Int = 200,
        @Query("status") status: Int = 1,
        @Query("order_id") orderId: String = "",
        @Query("order_type") orderType: Int,
    ): Response<DaltalorResponse<CartGetMinAmountResponseRemote>>

    /**
     * page selects which chunk of items comes back, with limit defaulting to 100 items per page.
     */
    @GET("cart/list/items-with-summary")
    suspend fun getCartItems(
        @Query("order_type") orderType: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 100
    ): Response<DaltalorResponse<CartResponseRemote>>

    @DELETE("cart")
    suspend fun clearCart(
    ): Response<DaltalorResponse<ClearCartResponseRemote>>

    @GET("cart/couponV2")
    suspend fun checkCoupon(
        @Query("order_type") orderType: Int,
        @Query("coupon") coupon: String,
    ): Response<DaltalorResponse<CheckCouponRemoteResponse>>

    @GET("check-offer-days")
    suspend fun checkOffers(
        @Query("delivery_day") day: String,
        @Query("delivery_date") date: String,
    ): Response<DaltalorResponse<OfferDaysRemoteResponse>>


    @GET("order/coupons")
    suspend fun getCouponsList(
    ): Response<DaltalorResponse<List<CouponRemoteResponse>>>

    @POST("cart/summary")
    suspend fun getCartSummary(
        @Query("order_type") orderType: Int,
        @Query("coupon") coupon: String,
        @Query("time_slot_id") timeSlotId: String,
        @Query("is_wallet") isWallet: Int,
        @Query("payment_type") paymentType: String,
    ): Response<DaltalorResponse<CartSummaryRemote>>

    /**
     * The payload is typed as Any, so the data field has no fixed model and only the wrapper's
     * shape can be relied on.
     */
    @POST("cart/change-price/customer-notified")
    suspend fun notifyCartPricesChanged(
    ): Response<DaltalorResponse<Any>>


    @GET("order/time-slot-list")
    suspend fun deliveryTimesList(
        @Query("store_id") storeId: String
    ): Response<DaltalorResponse<List<DeliveryTimesRemoteResponse>>>

    /**
     * The list is serialized as the request body by the configured converter, with one element per
     * cart line to update.
     */
    @POST("cart/call/update")
    suspend fun updateProductsIfOutOfStock(@Body params: List<UpdateOrdersIfOutOfStockRequest>?
    ): Response<DaltalorResponse<UpdateCartItemsResponseRemote>>

    @POST("order/storeV2")
    @JvmSuppressWildcards
    suspend fun createOrder(@QueryMap queries: Map<String, Any>
    ): Response<DaltalorResponse<CreateOrderRemoteResponse>>


}

/*
 * Declares the Retrofit endpoints for the cart and checkout flow: cart listing and summary,
 * coupons, delivery time slots, offer days, order creation, prepayment links and clearing the
 * cart. Every method is a suspend function, so it must be called from a coroutine, and each result
 * comes back wrapped in ApiResponse from the network client module rather than as a raw body. Most
 * inputs travel as query parameters, even on POST calls; only the out-of-stock update sends a
 * request body.
 */
package com.privadex.daltalor.features.cart.data

import com.privadex.daltalor.data.models.requests.UpdateOrdersIfOutOfStockRequest
import com.privadex.daltalor.data.models.responses.CartGetMinAmountResponse
import com.privadex.daltalor.data.models.responses.CartResponse
import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.data.models.responses.CheckCouponResponse
import com.privadex.daltalor.data.models.responses.ClearCartResponse
import com.privadex.daltalor.data.models.responses.CouponResponse
import com.privadex.daltalor.data.models.responses.CreateOrderResponse
import com.privadex.daltalor.data.models.responses.DeliveryTimesResponse
import com.privadex.daltalor.data.models.responses.GeneratePaymentLinkResponse
import com.privadex.daltalor.data.models.responses.OfferDaysResponse
import com.privadex.daltalor.data.models.responses.UpdateCartItemsResponse
import com.daltalor.network.client.ApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CartApis {
    /**
     * Despite the method name, this reads order/checkOutV2, sending limit and status as query
     * values alongside the order id and order type.
     */
    @GET("order/checkOutV2")
    suspend fun getMinimumAmount(
        @Query("limit") limit: Int,
        @Query("status") status: Int,
        @Query("order_id") orderId: String,
        @Query("order_type") orderType: Int,
    ): ApiResponse<CartGetMinAmountResponse>

    @GET("cart/list/items-with-summary")
    suspend fun getCartItems(
        @Query("order_type") orderType: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<CartResponse>

    @JvmSuppressWildcards
    @POST("order/storeV2")
    suspend fun createOrder(@QueryMap queries: Map<String, Any?>): ApiResponse<CreateOrderResponse>

    @JvmSuppressWildcards
    @POST("order/prepay")
    suspend fun generatePaymentLink(@QueryMap queries: Map<String, Any?>): ApiResponse<GeneratePaymentLinkResponse>

    /**
     * A POST with no body: the coupon, time slot, wallet flag and payment type all go in the query
     * string.
     */
    @POST("cart/summary")
    suspend fun getCartSummary(
        @Query("order_type") orderType: Int,
        @Query("coupon") coupon: String,
        @Query("time_slot_id") timeSlotId: String,
        @Query("is_wallet") isWallet: Int,
        @Query("payment_type") paymentType: String
    ): ApiResponse<CartSummaryRemote>

    @POST("cart/call/update")
    suspend fun updateProductsIfOutOfStock(@Body params: List<UpdateOrdersIfOutOfStockRequest>?): ApiResponse<UpdateCartItemsResponse>

    @GET("cart/couponV2")
    suspend fun checkCoupon(
        @Query("order_type") orderType: Int,
        @Query("coupon") coupon: String
    ): ApiResponse<CheckCouponResponse>

    /**
     * Typed as ApiResponse<Any>, so the response body is not mapped to any model class.
     */
    @POST("cart/change-price/customer-notified")
    suspend fun notifyCartPricesChanged(): ApiResponse<Any>

    @DELETE("cart")
    suspend fun clearCart(): ApiResponse<ClearCartResponse>

    @GET("order/time-slot-list")
    suspend fun deliveryTimesList(
        @Query("store_id") storeId: String
    ): ApiResponse<List<DeliveryTimesResponse>>

    @GET("check-offer-days")
    suspend fun checkOffers(
        @Query("delivery_day") day: String,
        @Query("delivery_date") date: String
    ): ApiResponse<OfferDaysResponse>

    @GET("order/coupons")
    suspend fun getCouponsList(): ApiResponse<List<CouponResponse>>
}

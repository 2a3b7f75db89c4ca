/*
 * Defines the cart feature's repository contract, which combines three kinds of access. Suspend
 * methods wrap their outcomes in Kotlin Result and largely mirror the CartApis calls. Plain
 * synchronous methods return locally held values such as the store id, default address, city id,
 * guest and region flags and app config. Two StateFlows expose the cart item count and the
 * out-of-stock product list to observers. ClearCartUseCase calls clearCartItems and wipes the
 * locally cached cart only when that call succeeds.
 */
package com.privadex.daltalor.features.cart.domain

import com.privadex.daltalor.data.models.requests.UpdateOrdersIfOutOfStockRequest
import com.privadex.daltalor.data.models.responses.AppConfigResponse
import com.privadex.daltalor.data.models.responses.CartGetMinAmountResponse
import com.privadex.daltalor.data.models.responses.CartResponse
import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.data.models.responses.CheckCouponResponse
import com.privadex.daltalor.data.models.responses.CouponResponse
import com.privadex.daltalor.data.models.responses.CreateOrderResponse
import com.privadex.daltalor.data.models.responses.DeliveryTimesResponse
import com.privadex.daltalor.data.models.responses.GeneratePaymentLinkResponse
import com.privadex.daltalor.data.models.responses.OfferDaysResponse
import com.privadex.daltalor.data.models.responses.UpdateCartItemsResponse
import com.privadex.daltalor.features.checkout.domain.GetCartSummaryRequest
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import kotlinx.coroutines.flow.StateFlow

interface CartRepo {
    /**
     * Takes only the order id and order type, while CartApis.getMinimumAmount also needs limit and
     * status, so this signature leaves those values to the implementation.
     */
    suspend fun getMinimumAmount(orderID: String, orderType: Int): Result<CartGetMinAmountResponse>
    suspend fun getCartItemsList(orderType: Int, page: Int): Result<CartResponse>
    suspend fun createOrder(queries: Map<String, Any?>): Result<CreateOrderResponse>
    suspend fun getCoupons(): Result<List<CouponResponse>>
    suspend fun generatePaymentLink(queries: Map<String, Any?>): Result<GeneratePaymentLinkResponse>
    suspend fun getSummary(request: GetCartSummaryRequest): Result<CartSummaryRemote>
    suspend fun updateOrderItemsIfOutOfStock(params: List<UpdateOrdersIfOutOfStockRequest>): Result<UpdateCartItemsResponse>
    suspend fun notifyCartPricesChanged(): Result<Any>
    fun clearOutOfStock()
    fun getScalesGroups(): List<ScaleGroupsUIModel>
    fun isNotifyMe(): Boolean
    fun isGuest(): Boolean
    fun updateOutOfStock(outStockItems: ArrayList<ProductUIModel>)
    suspend fun clearCartItems(): Result<Any>
    /**
     * Takes no arguments, whereas CartApis.deliveryTimesList requires a store id.
     */
    suspend fun getDeliveryTime(): Result<List<DeliveryTimesResponse>>
    suspend fun checkOffers(day: String, date: String): Result<OfferDaysResponse>
    fun getStoreID(): String
    fun getDefaultAddress(): String
    fun getCityId(): String
    /**
     * Emits Int?, so collectors must handle a null count as well as zero.
     */
    fun getCartTotalItemsCount(): StateFlow<Int?>
    fun getOutStockItemsList(): StateFlow<List<ProductUIModel>>
    fun checkIfInRegion(): Boolean
    fun getDefaultAddressNote(): String
    fun removeOutOfStockFromCash()
    fun saveStoreOnDemand(value: Boolean)
    suspend fun checkCoupon(coupon: String, orderType: Int): Result<CheckCouponResponse>
    fun getAppConfigData(): AppConfigResponse
}

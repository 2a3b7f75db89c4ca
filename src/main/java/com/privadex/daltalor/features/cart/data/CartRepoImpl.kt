/*
 * Gives the cart feature its data by wrapping each cart API call in ApiClient, reading saved
 * flags, address and config strings from shared preferences, and taking city and store ids from
 * the session. It also holds two state flows: one with the cart item count and one with the cart's
 * out-of-stock products. The count flow is filled in the background from the first moment the
 * object exists. The out-of-stock list is replaced by updateOutOfStock and emptied by
 * clearOutOfStock. removeOutOfStockFromCash writes a zero count for each listed product into the
 * local product cache.
 */
package com.privadex.daltalor.features.cart.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.requests.UpdateOrdersIfOutOfStockRequest
import com.privadex.daltalor.data.models.responses.AppConfigResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.cart.domain.IGetCartCachedItemsCountUseCase
import com.privadex.daltalor.features.checkout.domain.GetCartSummaryRequest
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.daltalor.network.client.ApiClient
import com.daltalor.preferences.session.SessionService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CartRepoImpl(
    private val cacheProductUseCase: CacheProductUseCase,
    private val getLocalCartItemsCountUseCase: IGetCartCachedItemsCountUseCase,
    private val sessionService: SessionService,
    private val sharedPreferences: SharedPreference,
    private val cartApis: CartApis
) : CartRepo, CoroutineScope {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Each read builds a new SupervisorJob on the IO dispatcher, so coroutines launched here do
     * not share one parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + SupervisorJob()

    /**
     * Holds the current out-of-stock products. Starts empty and is exposed to callers only as a
     * read-only StateFlow.
     */
    private val _outStockItemsList = MutableStateFlow<List<ProductUIModel>>(emptyList())

    /**
     * Stays null until the local count flow emits, so a null value means no count has arrived yet,
     * which is not the same as an empty cart.
     */
    private val _totalItemsCount = MutableStateFlow<Int?>(null)

    private val outStockItemsList: StateFlow<List<ProductUIModel>> = _outStockItemsList.asStateFlow()
    private val cartTotalItemsCount: StateFlow<Int?> = _totalItemsCount.asStateFlow()


    init {
        // Runs in the background at construction and follows the cached cart count for as long as
        // that flow emits. If the use case returns no flow, the count stays null.
        launch {
            getLocalCartItemsCountUseCase.invoke()?.collect {
                _totalItemsCount.value = it
            }
        }
    }

    /**
     * Passes all arguments straight to the cache use case. removeOutOfStockFromCash calls it with
     * a count of 0.0 and an empty order id.
     */
    fun cacheProduct(
        productId: Int,
        productsCount: Double,
        isFavoriteProduct: Boolean,
        isProductAddedToCart: Boolean, orderId: String
    ) {
        cacheProductUseCase.invoke(
            productId, productsCount, isFavoriteProduct, isProductAddedToCart, orderId
        )
    }

    /**
     * The call to the cart items API always uses the fixed value 100 as its third argument, along
     * with the given order type and page.
     */
    override suspend fun getCartItemsList(
        orderType: Int,
        page: Int
    ) = ApiClient {
        cartApis.getCartItems(
            orderType, page,
            100
        )
    }

    override suspend fun getCoupons() = ApiClient { cartApis.getCouponsList() }

    override suspend fun checkCoupon(coupon: String, orderType: Int) = ApiClient {
        cartApis.checkCoupon(
            orderType,
            coupon
        )
    }

    override fun getCityId() = sessionService.cityId

    override suspend fun createOrder(queries: Map<String, Any?>) =
        ApiClient { cartApis.createOrder(queries) }

    override fun saveStoreOnDemand(storeOnDemand: Boolean) {
        sharedPreferences.saveBoolean("IS_STORE_ON_Demand", storeOnDemand)
    }

    /**
     * Replaces the whole list rather than adding to it. Collectors are notified only if the new
     * list differs from the current one.
     */
    override fun updateOutOfStock(items: ArrayList<ProductUIModel>) {
        _outStockItemsList.value = items
    }

    override suspend fun getSummary(requestSummary: GetCartSummaryRequest) = ApiClient {
        cartApis.getCartSummary(
            requestSummary.orderType,
            requestSummary.coupon,
            requestSummary.timeSlotId,
            requestSummary.isWallet,
            requestSummary.paymentType
        )
    }

    override suspend fun checkOffers(day: String, date: String) =
        ApiClient { cartApis.checkOffers(day, date) }

    override suspend fun clearCartItems() = ApiClient { cartApis.clearCart() }

    override suspend fun generatePaymentLink(queries: Map<String, Any?>) =
        ApiClient { cartApis.generatePaymentLink(queries) }

    override suspend fun getMinimumAmount(orderId: String, orderType: Int) =
        ApiClient { cartApis.getMinimumAmount(200, 1, orderId, orderType) }

    override fun isGuest() = sharedPreferences.getBoolean("IS_GUEST_USER")

    override fun getDefaultAddress() = sharedPreferences.getString("DEFAULT_ADDRESS")
    override fun getDefaultAddressNote() =
        sharedPreferences.getString("DEFAULT_ADDRESS_NOTE")

    /**
     * The store id is read from the session each time this is called, so delivery times follow the
     * currently selected store.
     */
    override suspend fun getDeliveryTime() = ApiClient { cartApis.deliveryTimesList(getStoreID()) }

    override fun getCartTotalItemsCount() = cartTotalItemsCount

    override fun getOutStockItemsList() = outStockItemsList

    override fun checkIfInRegion() = sharedPreferences.getBoolean("STORE_IN_REGION")

    override suspend fun updateOrderItemsIfOutOfStock(params: List<UpdateOrdersIfOutOfStockRequest>) =
        ApiClient { cartApis.updateProductsIfOutOfStock(params) }

    /**
     * Builds a new Gson and parses the stored config JSON on every call, so nothing is cached
     * between calls.
     */
    override fun getAppConfigData(): AppConfigResponse {
        val gson = Gson()
        return gson
            .fromJson(
                sharedPreferences.getString("CONFIG_DATA"),
                AppConfigResponse::class.java
            )
    }

    override fun isNotifyMe() = sharedPreferences.getBoolean("IS_NOTIFY_USER")

    override fun getScalesGroups(): List<ScaleGroupsUIModel> {
        val scaleData = sharedPreferences.getString("scales_group")

        // An empty stored string is treated as having no scale groups and skips parsing.
        return if (scaleData.isEmpty()) emptyList()
        else {
            // The TypeToken keeps the List element type at runtime, so Gson builds
            // ScaleGroupsUIModel objects.
            val scaleItemType = object : TypeToken<List<ScaleGroupsUIModel>>() {}.type
            val scaleItemList =
                Gson().fromJson<List<ScaleGroupsUIModel>>(scaleData, scaleItemType)
            scaleItemList
        }
    }

    override fun clearOutOfStock() {
        _outStockItemsList.value = emptyList()
    }

    override suspend fun notifyCartPricesChanged() = ApiClient { cartApis.notifyCartPricesChanged() }

    override fun getStoreID(): String = sessionService.storeId

    /**
     * Works on the current snapshot of the list and does not clear it. Call this before
     * clearOutOfStock, or there will be nothing to iterate. Each product keeps its favorite and
     * added-to-list flags.
     */
    override fun removeOutOfStockFromCash() {
        _outStockItemsList.value.forEach {
            cacheProduct(it.productId, 0.0, it.isFavorite, it.isAddedToList, "")
        }
    }
}

/*
 * Holds the cart screen's state and loads the cart from CartRepo page by page, publishing results
 * through LiveData fields that the view reads via getter methods. Both init and getCartItemsList
 * request the page in pageNumber and pass the response to onCartItemsLoaded, which either replaces
 * the list and summary or appends a page, and always advances pageNumber. getMinimumAmount sets
 * orderType, and later cart loads send its rawValue. Quantity, favorite, price and delete edits
 * rebuild the in-memory list without calling the repo.
 */
package com.privadex.daltalor.features.main.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.CartGetMinAmountResponseRemote
import com.privadex.daltalor.data.models.responses.CartResponseRemote
import com.privadex.daltalor.data.repos.main.CartRepo
import com.privadex.daltalor.domain.interactors.GetOrderMinimumAmountUseCase
import com.privadex.daltalor.domain.interactors.IGetCouponsListUseCase
import com.privadex.daltalor.features.common.coupons.CouponAction
import com.privadex.daltalor.features.common.coupons.CouponUIModel
import com.privadex.daltalor.features.common.coupons.mapToCouponUIModelList
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.domain.usecases.order_type.ISetOrderTypeUseCase
import com.daltalor.model.OrderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CartViewModel constructor(
    private val cartRepo: CartRepo,
    private val getOrderMinimumAmountUseCase: GetOrderMinimumAmountUseCase,
    private val getCouponsListUseCase: IGetCouponsListUseCase,
    private val setOrderTypeUseCase: ISetOrderTypeUseCase,
) : BaseViewModel<CartRepo>(cartRepo) {
    //region fields
    private var pageNumber: Int = 1
    /**
     * Starts as SCHEDULED and only getMinimumAmount changes it.
     */
    private var orderType = OrderType.SCHEDULED

        fun getOrderType(): OrderType {
            return orderType
        }

    private val cartSummaryObserver = SingleLiveEvent<CartSummaryUiModel>()
    fun getCartSummaryObserver() = cartSummaryObserver

    private val cartItemsObserver = MutableLiveData<List<ProductUIModel>>()
    fun getCartItemsObserver() = cartItemsObserver

    private val cartPricesChangedObserver = SingleLiveEvent<Boolean>()
    fun getCartPricesChangedObserver() = cartPricesChangedObserver

    /**
     * Pair of item count and price text; an empty first page sets it to (0, "").
     */
    private val totalItemPriceObserver = SingleLiveEvent<Pair<Int, String>>()
    fun getTotalItemPriceObserver() = totalItemPriceObserver

    /**
     * Pair of canOrder and limitMinimumAmount, filled from a successful minimum-amount response or
     * from a 405 error payload.
     */
    private val canOrderObserver = SingleLiveEvent<Pair<Boolean, Double>>()
    fun getCanOrderObserver() = canOrderObserver

    private val cartTabCountObserver = SingleLiveEvent<Int>()
    fun getCartTabCountObserver() = cartTabCountObserver

    private val emptyProductObserver = SingleLiveEvent<Boolean>()
    fun getEmptyProductObserver() = emptyProductObserver

    private val openLoginScreenObserver = SingleLiveEvent<Boolean>()
    fun getOpenLoginScreenObserver() = openLoginScreenObserver

    /**
     * Pair of a string resource id and its argument text.
     */
    private val errorMessagesObserver = SingleLiveEvent<Pair<Int, String>>()
    fun getErrorMessagesObserver() = errorMessagesObserver

    private var couponsListObserver = MutableLiveData<List<CouponUIModel>>()
    fun getCouponsListObserver() = couponsListObserver
    //endregion

    //region init
    fun init() {
        viewModelScope.launch {
            pageNumber = 1
            setIsWhiteLoading(true)
            // Errors are absorbed by the empty catch, so no item callback runs on failure. The
            // reset flag is worked out for each emission: the first emission sees 1, but
            // onCartItemsLoaded increments pageNumber, so any later emission from the same flow is
            // appended.
            cartRepo.getCartItemsList(orderType.rawValue, pageNumber, true)
                .catch { }
                .collect { onCartItemsLoaded(pageNumber == 1, it) }
        }
    }
    //endregion

    //region onCartItemsLoaded
    private fun onCartItemsLoaded(shouldReset: Boolean, cartResponseRemote: CartResponseRemote?) {
        // Null when the response or its itemsList is null, and then isEmpty() == true is false. So
        // such a reset load takes the non-empty branch and posts an empty list.
        val productsList = cartResponseRemote?.itemsList?.map { it.mapToProductUIModel() }
        // Advanced on every response, so after page 1 loads, loadNextPage requests page 2, then
        // page 3.
        pageNumber++
        if (shouldReset) {
            if (productsList?.isEmpty() == true) {
                emptyProductObserver.postValue(true)
                totalItemPriceObserver.value = Pair(0, "")
            } else {
                emptyProductObserver.postValue(false)
                // The summary is published only when the response carries one. Without it, neither
                // cartSummaryObserver nor totalItemPriceObserver changes.
                cartResponseRemote?.cartSummaryRemote?.let {
                    mapToCartSummaryResponseUiModel(
                        it
                    )
                }?.also {
                    cartSummaryObserver.value = it
                    totalItemPriceObserver.value = Pair(it.totalItem, it.price.toString())
                }
            }
            // Replaces any earlier list, discarding pages appended before the reset.
            cartItemsObserver.postValue(productsList ?: emptyList())
            cartResponseRemote?.cartPricesChanged?.let {
                cartPricesChangedObserver.postValue(it)
            }
        } else {
            productsList?.let {
                addNewProducts(it)
            }
            cartItemsObserver.value?.let { oldProductList ->
                cartItemsObserver.postValue((oldProductList + (productsList ?: emptyList())))
            } ?: cartItemsObserver.postValue((productsList ?: emptyList()))
        }
    }
    //endregion

    //region addNewProducts
    private fun addNewProducts(data: List<ProductUIModel>) {
        // Appends to a copy so the LiveData receives a new list instance. With no current value,
        // the page itself is posted.
        val previousList = cartItemsObserver.value?.toMutableList()
        previousList?.run {
            addAll(data)
        }
        cartItemsObserver.postValue(previousList ?: data)
    }

    /**
     * flowOn(Dispatchers.IO) moves the use case, catch and map onto IO, while collection stays in
     * viewModelScope on the main thread.
     */
    fun getCoupons() {
        viewModelScope.launch {
            // This catch sits upstream of map and emits an empty list, so a failing use case
            // yields no coupons rather than an error.
            getCouponsListUseCase().catch {
                emit(emptyList())
            }.map { couponRemoteResponse ->
                couponRemoteResponse?.mapToCouponUIModelList(CouponAction.COPY, "") ?: emptyList()
            }.flowOn(Dispatchers.IO).collect { couponList -> couponsListObserver.value = couponList }
        }
    }

    /**
     * With resetPageNumber it restarts at page 1 and shows the white loading state. The same flag
     * tells onCartItemsLoaded whether to replace or append.
     */
    private fun getCartItemsList(
        resetPageNumber: Boolean = false,
        showToastCaseException: Boolean = true,
    ) {
        if (resetPageNumber) {
            pageNumber = 1
            setIsWhiteLoading(true)
        }
        viewModelScope.launch {
            cartRepo.getCartItemsList(orderType.rawValue, pageNumber,showToastCaseException)
                .catch {}
                .collect { onCartItemsLoaded(resetPageNumber, it) }
        }
    }
    //endregion

    //region addProductToCart
    fun addProductToCart(productId: Int, productQuantity: Double) {
        // Copies every item and gives the matching id the new quantity. If no list is loaded, the
        // result is null and null is assigned.
        cartItemsObserver.value?.map {
            if (it.id == productId) {
                it.copy(productQuantity = productQuantity)
            } else {
                it.copy()
            }
        }.also {
            cartItemsObserver.value = it
        }
    }
    //endregion

    //region deleteProduct
    fun deleteProduct(productId: Int) {
        // Works on a copy and falls back to an empty list, so an empty list is posted when nothing
        // was loaded.
        val newProductList = cartItemsObserver.value?.toMutableList() ?: mutableListOf()
        // Removes only the first item with this id. For an unknown id, the unchanged copy is still
        // posted.
        newProductList.find { it.id == productId }?.let {
            newProductList.remove(it)
        }
        cartItemsObserver.postValue(newProductList)
    }
    //endregion

    fun getMinimumAmount(orderType: OrderType) {
        // Stored before the request, so later cart loads use this order type even if the request
        // fails.
        this.orderType = orderType
        viewModelScope.launch {
            setIsLoading(true)
            getOrderMinimumAmountUseCase.invoke("", orderType.rawValue)
                .catch {
                    // The catch keeps the flow from failing, so setIsLoading(false) below still
                    // runs. Errors other than DaltalorExceptions 405 and 406 are dropped.
                    if (it is DaltalorExceptions) {
                        when (it.statusCode) {
                            // When the 405 error's data is a CartGetMinAmountResponseRemote, its
                            // values are published just as on success.
                            405 -> {
                                it.data?.let { data ->
                                    if(data is CartGetMinAmountResponseRemote){
                                        canOrderObserver.value =
                                        Pair(data.canOrder,data.limitMinimumAmount)
                                    }
                                }
                            }
                            // Shows can_not_order with maxCountPerOrder as its argument and leaves
                            // canOrderObserver untouched.
                            406 -> {
                                it.data?.let { data ->
                                    if(data is CartGetMinAmountResponseRemote){
                                        errorMessagesObserver.value =
                                            Pair(R.string.can_not_order, data.maxCountPerOrder.toString())
                                    }
                                }

                            }
                        }
                    }
                }
                .collect {
                    // A null result leaves canOrderObserver unchanged.
                    it?.also {
                        canOrderObserver.value = Pair(it.canOrder, it.limitMinimumAmount)
                    }
                }
            // Runs once the flow completes, whether a value was emitted or the catch absorbed an
            // error.
            setIsLoading(false)
        }
    }

    fun notifyCartPricesChanged() {
        viewModelScope.launch {
            // Collected only to trigger the repo call; values and errors are both dropped.
            cartRepo.notifyCartPricesChanged().catch { }.collect {}
        }
    }

    fun clearCartItems() {
        viewModelScope.launch {
            setIsLoading(true)
            // On error only the loading state is cleared. The empty flag, tab count and cached
            // products change only when a value is emitted.
            cartRepo.clearCartItems().catch { setIsLoading(false) }.collect {
                emptyProductObserver.value = true
                cartTabCountObserver.postValue(0)
                clearCachedProducts()
                setIsLoading(false)
            }
        }
    }

    fun loadNextPage() {
        // Uses the defaults, so the page is appended and showToastCaseException is true.
        getCartItemsList()
    }

    fun makeProductFavorite(isFavorite: Boolean, productId: Int) {
        // Same copy-and-replace pattern as addProductToCart, changing isFavorite.
        cartItemsObserver.value?.map {
            if (it.id == productId) {
                it.copy(isFavorite = isFavorite)
            } else {
                it.copy()
            }
        }.also {
            cartItemsObserver.value = it
        }
    }

    /**
     * Same pattern for totalPricePerItem, but published with postValue, so the new list is applied
     * later on the main thread.
     */
    fun updateProduct(productId: Int, totalPricePerItem: String) {
        cartItemsObserver.value?.map {
            if (it.id == productId) {
                it.copy(
                    totalPricePerItem = totalPricePerItem
                )
            } else {
                it.copy()
            }
        }.also {
            cartItemsObserver.postValue(it)
        }
    }

    /**
     * These getters query shared preferences on every access, so they reflect later saves such as
     * saveStoreOnDemand, which writes the key isStoreOnDemand reads.
     */
    val defaultAddress: String
        get() = cartRepo.sharedPreference.getString("DEFAULT_ADDRESS")
    val defaultAddressNote: String
        get() = cartRepo.sharedPreference.getString("DEFAULT_ADDRESS_NOTE")
    val currentLanguage: String
        get() = cartRepo.sharedPreference.getString("language")
    val scalesGroups: List<ScaleGroupsUIModel>
        get() = cartRepo.getScalesGroups()

    val isNotifyMe: Boolean
        get() = cartRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")

    val isGuest: Boolean
        get() = cartRepo.sharedPreference.getBoolean("IS_GUEST_USER")

    val isStoreOnDemand: Boolean
        get() = cartRepo.sharedPreference.getBoolean("IS_STORE_ON_Demand")

    val isAddressInRegion: Boolean
        get() = cartRepo.sharedPreference.getBoolean("STORE_IN_REGION")

    fun saveStoreOnDemand(isOnDemand: Boolean) {
        cartRepo.sharedPreference.saveBoolean("IS_STORE_ON_Demand", isOnDemand)
    }

    /**
     * Only the non-on-demand case saves an order type, SCHEDULED, on the IO dispatcher. The
     * orderType field used for cart loads is not changed here.
     */
    fun updateOrderType(isStoreOnDemand : Boolean){
        viewModelScope.launch(Dispatchers.IO) {
            if(!isStoreOnDemand)
                setOrderTypeUseCase.invoke(OrderType.SCHEDULED)
        }
    }
}

/*
 * Drives the cart screen as an MVI view model. Screen actions arrive through handleActions.
 * Repository and use-case calls run through apiCall chains, and their results are folded into an
 * immutable CartUiState with updateState or sent once as a CartUiEffect. Flows from the address
 * and product-actions repositories are collected from construction onward: a default-address
 * change reloads the cart and coupons, and per-item price changes patch the shown list. pageNumber
 * is kept in step with the loaded list, since loadInitialCartItems resets it to 1 and LoadNextPage
 * advances it. orderType records the last order type whose minimum amount was requested.
 */
package com.privadex.daltalor.features.cart.presentation

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.R
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.data.models.responses.CartResponse
import com.privadex.daltalor.domain.interactors.GetOrderMinimumAmountUseCase
import com.privadex.daltalor.domain.interactors.IGetCouponsListUseCase
import com.privadex.daltalor.domain.interactors.ISetOrderTypeUseCase
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.address.domain.AddressRepo
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.cart.domain.IClearCartUseCase
import com.privadex.daltalor.features.cart.domain.IGetCartTotalItemsCountUseCase
import com.privadex.daltalor.features.cart.presentation.CartUiEffect.NavigateToLoginScreen
import com.privadex.daltalor.features.cart.presentation.CartUiEffect.ShowError
import com.privadex.daltalor.features.cart.presentation.CartUiEffect.ShowRegionUnAvailableDialog
import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException
import com.privadex.daltalor.features.products.domain.repo.ProductActionsRepo
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel
import com.daltalor.shared.models.Message
import kotlinx.coroutines.launch

class CartViewModel(
    val cartRepo: CartRepo,
    val addressRepo: AddressRepo,
    val getOrderMinimumAmountUseCase: GetOrderMinimumAmountUseCase,
    val getCouponsListUseCase: IGetCouponsListUseCase,
    val setOrderTypeUseCase: ISetOrderTypeUseCase,
    val getCartTotalItemsCountUseCase: IGetCartTotalItemsCountUseCase,
    val clearCartUseCase: IClearCartUseCase,
    val addProductToCartUseCase: IAddProductToCartUseCase,
    val favouriteProductUseCase: IFavouriteProductUseCase,
    val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
    val productActionsRepo: ProductActionsRepo,
): MviViewModel<CartUiState,CartUiAction,CartUiEffect>(CartUiState()) {

    // fetch page number
    var pageNumber = 1
    /**
     * Starts as ON_DEMAND and is overwritten by getMinimumAmount with the requested type; the
     * checkout path in this class only ever requests SCHEDULED.
     */
    var orderType = OrderType.ON_DEMAND

    /**
     * Each subscription starts its own coroutine in viewModelScope, so all three collect until the
     * view model is cleared and none blocks the others.
     */
    init {
        subscribeToDefaultAddressChangeEvents()
        subscribeCartState()
        subscribeProductActionsState()
    }

    private fun subscribeToDefaultAddressChangeEvents() {
        viewModelScope.launch {
            // Every default-address event runs a full fetchData, reloading the first cart page and
            // the coupon list.
            addressRepo.defaultAddressUpdateEvents.collect { fetchData() }
        }
    }

    private fun subscribeCartState() {
        viewModelScope.apply {
            // The badge count and the out-of-stock list follow the repository's flows.
            launch { observeCartTotalItemsCount() }
            launch { observeOutStockItems() }
        }
    }

    private fun subscribeProductActionsState() {
        viewModelScope.apply {
            launch {
                // The free-delivery progress of the last cart change is mirrored into the state.
                productActionsRepo.freeDelivery.collect { freeDelivery ->
                    updateState { copy(freeDelivery = freeDelivery) }
                }
            }
            launch {
                // Null emissions are skipped. A non-null price goes through
                // ProductPriceStateUpdate with classId 0, which rewrites totalPrice on the list
                // item whose id equals price.productId. The cast is required because the update is
                // typed (Any?) -> Any?.
                productActionsRepo.totalPricePerItem.collect { price ->
                    if (price != null) updateState { ProductPriceStateUpdate(price, 0)(this) as CartUiState }
                }
            }
        }
    }

    // isFirstPage: the response replaces the list instead of extending it
    fun onCartItemsLoaded(isFirstPage: Boolean, response: CartResponse?) {
        // products is null when the response or its itemsList is null, and the branches below
        // treat that differently from an empty list.
        val products = response?.itemsList?.map { it.mapToProductUIModel() }
        if (isFirstPage) {
            // Only a non-null empty list marks the cart empty. A null response falls to the else
            // branch, keeps isCartEmpty false and then gets an empty product list from orEmpty
            // below.
            if (products != null && products.isEmpty()) {
                updateState { copy(isLoading = false, isCartEmpty = true) }
            } else {
                updateState { copy(isLoading = false, isCartEmpty = false) }
                val cartSummary = response?.cartSummaryRemote?.mapToCartSummaryResponseUiModel()
                // Without a summary, the previous cartSummary and totalItemsPrice stay in the
                // state.
                if (cartSummary != null) {
                    updateState { copy(cartSummary = cartSummary) }
                    // The items count and total shown at the bottom follow the latest summary.
                    updateState { copy(totalItemsPrice = cartSummary.totalItem to cartSummary.totalPrice.toString()) }
                }
            }
            updateState { copy(cartProductsList = products.orEmpty()) }
            // isCartPricesChanged is only overwritten when the response carries a value, so a null
            // keeps the earlier flag.
            response?.cartPricesChanged?.let { pricesChanged ->
                updateState { copy(isCartPricesChanged = pricesChanged) }
            }
        } else if (products != null) {
            // Later pages append to the list already shown. For example, 20 loaded items plus a
            // page of 10 gives 30. A null page leaves the list unchanged.
            updateState { copy(cartProductsList = cartProductsList + products) }
        }
    }

    /**
     * The cart and coupon requests are started independently. A retry of the coupon call reruns
     * the whole fetchData, so the cart's first page is reloaded as well.
     */
    fun fetchData(){
        loadInitialCartItems()
        apiCall { getCouponsListUseCase() }
            .onRetry(::fetchData)
            .onSuccess { coupons -> updateCoupons(coupons) }
        .execute()
    }

    fun getMinimumAmount(type: OrderType) {
            apiCall { getMinimumAmountResult(type) }
                .onStart {
                    // Once set here, orderType keeps the new type even if the request then fails,
                    // because onError only resets the loading flag.
                    orderType = type
                    updateState { copy(isLoading = true) }
                }
                .onError { updateState { copy(isLoading = false) } }
                .onSuccess { minimumAmount ->
                    // orderType was set to type in onStart, so the response is judged for the
                    // requested type.
                    handleMinimumAmountResponse(minimumAmount)
                }
                .execute()
    }

    /**
     * Dispatches each CartUiAction. Network work goes through apiCall chains whose onStart,
     * onError and onSuccess blocks toggle isLoading. Plain repository calls run directly and
     * change no state here.
     */
    override fun handleActions(action: CartUiAction) {
        when(action){
            is CartUiAction.SaveStoreOnDemand ->cartRepo.saveStoreOnDemand(action.isOnDemand)

            is CartUiAction.AddProductToCart ->
                apiCall { addProductToCartUseCase(action.request) }
                    .onStart { updateState { copy(isLoading = true) } }
                    .onError {
                        updateState { copy(isLoading = false) }
                        // A refused add (out of stock, over a limit) is shown with its own message.
                        if (it is AddProductToCartException) sendSideEffect { CartUiEffect.AddProductFailed(it.resId, it.args) }
                    }
                    .onSuccess {
                        updateState { copy(isLoading = false) }
                        // After a successful add, the cart is reloaded from page one, which also
                        // resets pageNumber to 1 in loadInitialCartItems.
                        loadInitialCartItems()
                    }
                    .execute()

            is CartUiAction.AddProductToFavorite -> apiCall {
                favouriteProductUseCase(action.id, action.cartProductQuantity, action.isAddedToList)
            }
                .onStart { updateState { copy(isLoading = true) } }
                .onSuccess {
                    updateState { copy(isLoading = false) }
                    // classId 0 makes ProductFlagStateUpdate work on CartUiState. It sets
                    // isFavorite on the item with action.id without refetching the cart.
                    updateState { ProductFlagStateUpdate(action.id, 0, true)(this) as CartUiState }
                }
                .onError { updateState { copy(isLoading = false) } }
                .execute()

            is CartUiAction.RemoveProductFromFavorites -> apiCall {
                unFavouriteProductUseCase(
                    action.id,
                    action.cartProductQuantity,
                    action.isAddedToList
                )
            }
                .onStart { updateState { copy(isLoading = true) } }
                .onSuccess {
                    updateState { copy(isLoading = false) }
                    // This is the same in-place update as for favouriting, with the flag set to
                    // false.
                    updateState { ProductFlagStateUpdate(action.id, 0, false)(this) as CartUiState }
                }
                .onError { updateState { copy(isLoading = false) } }
                .execute()


            // clearCartItems is a suspend function, so it is launched in viewModelScope rather
            // than called directly.
            CartUiAction.ClearCartItems ->
               viewModelScope.launch { clearCartItems() }

            CartUiAction.ClearOutStockItems -> cartRepo.clearOutOfStock()
            CartUiAction.FetchData -> fetchData()
            CartUiAction.Init -> loadInitialCartItems()
            CartUiAction.LoadNextPage ->{
                // The page counter is advanced before the request and rolled back on error. For
                // example, 3 becomes 4 and returns to 3, so pageNumber again names the last page
                // that loaded.
                pageNumber++
                apiCall { fetchNextPage() }
                    .onError {
                        pageNumber--
                        setLoading(false)
                        handleError(it)
                    }
                    .onSuccess { handleNextPageResponse(it) }
                    .execute()
            }

            // No start, error or success handlers are attached, so the outcome does not change the
            // state here.
            CartUiAction.NotifyCartPricesChanged -> apiCall{cartRepo.notifyCartPricesChanged()}.execute()
            CartUiAction.OnCheckOutClicked -> {
                // The checks run in order and the first match wins. Guests are sent to login
                // before the region is checked, and the minimum amount is only requested once a
                // default address exists.
                when{
                    cartRepo.isGuest()-> navigateToLoginScreen()

                    !cartRepo.checkIfInRegion() -> sendSideEffect { ShowRegionUnAvailableDialog }

                    // no default address selected yet
                    cartRepo.getDefaultAddress().isEmpty() -> sendSideEffect { ShowError(Message(R.string.no_address)) }

                    else -> getMinimumAmount(OrderType.SCHEDULED)
                }
            }
            CartUiAction.RemoveOutOfStockFromCash -> {
                cartRepo.removeOutOfStockFromCash()
            }
        }
    }

    suspend fun clearCartItems() = clearCartItemsResult(viewModelScope)

    fun loadInitialCartItems() {
        apiCall { fetchInitialCartItems() }
            .onRetry(::fetchData)
            .onStart {
                // Resetting pageNumber here keeps later LoadNextPage calls counting from page 1
                // after any reload.
                pageNumber = 1
                updateState { copy(isLoading = true) }
            }
            .onError {
                updateState { copy(isLoading = false) }
                setLoading(false)
                // The error handler gets fetchData as its retry action, matching onRetry above.
                handleError(it, onRetry = ::fetchData)
            }
            .onSuccess { handleInitialCartItemsResponse(it) }
            .execute()
    }

    fun navigateToLoginScreen() {
        // The highlight key depends only on isNotifyMe; the effect just carries that key to the
        // screen.
        val highLight = if (cartRepo.isNotifyMe()) "open_access_location"
        else "open_login"
        val effect = NavigateToLoginScreen(highLight)

        sendSideEffect { effect }
    }
}

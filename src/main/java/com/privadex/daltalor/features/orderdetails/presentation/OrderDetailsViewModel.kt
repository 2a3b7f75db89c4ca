/*
 * A view model for an order-details screen: it turns UI actions and direct calls from the screen
 * into repository and use-case requests, and publishes the results through LiveData fields. Most
 * requests go through the apiCall builder: a request lambda, an optional error strategy, onStart,
 * onRetry, onSuccess and onError callbacks, and then execute. Many success callbacks pass the
 * response to helper functions or handler classes that take this view model. State shared across
 * calls is pageNumber, which pages order products, and orderProductsObserver, whose current list
 * is read and rewritten both by paging and by favourite updates.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.data.models.responses.AppConfigResponse
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetOrderMinimumAmountUseCase
import com.privadex.daltalor.domain.interactors.UpdateOrderProductQuantityUseCase
import com.privadex.daltalor.features.cart.domain.IGetCartTotalItemsCountUseCase
import com.privadex.daltalor.features.cart.presentation.CartSummaryUiModel
import com.privadex.daltalor.features.checkout.models.CreateOrderUIModel
import com.privadex.daltalor.features.home.data.HomeRepo
import com.privadex.daltalor.features.orderdetails.data.OrderDetailsRepo
import com.privadex.daltalor.features.orderslist.presentation.models.OrdersUIModel
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel
import com.privadex.daltalor.features.refundrequests.RefundRequestUiModel
import com.privadex.daltalor.features.splash.AppConfigUIModel
import com.privadex.daltalor.features.splash.mapToAppConfigUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.privadex.daltalor.utils.extensions.replaceFirst
import com.daltalor.analytics.AnalyticsData
import com.daltalor.download_file.downlaod_service.PDFDownloaderService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * MviViewModel is given Any as its state type and a fresh Any() as the initial state; in this
 * class, results are published through the LiveData fields below rather than through that state.
 */
class OrderDetailsViewModel(
   val orderDetailsRepo: OrderDetailsRepo,
   val cacheProductUseCase: CacheProductUseCase,
    val getOrderMinimumAmountUseCase: GetOrderMinimumAmountUseCase,
    val updateOrderProductQuantityUseCase: UpdateOrderProductQuantityUseCase,
    val getCartTotalItemsCountUseCase: IGetCartTotalItemsCountUseCase,
    val favouriteProductUseCase: IFavouriteProductUseCase,
    val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
    val pdfDownloaderService: PDFDownloaderService,
    val homeRepo: HomeRepo
) : MviViewModel<Any, OrderDetailsUiAction, OrderDetailsUiEffect>(Any()) {

    /**
     * Each action type goes to its private favourite method, with the id, cart quantity and list
     * flag passed through unchanged.
     */
    override fun handleActions(action: OrderDetailsUiAction) {
        when (action) {
            is OrderDetailsUiAction.AddProductToFavorite -> {
                favouriteProduct(action.id,action.cartProductQuantity,action.isAddedToList)
            }

            is OrderDetailsUiAction.RemoveProductFromFavorites -> {
                unFavouriteProduct(action.id,action.cartProductQuantity,action.isAddedToList)
            }
        }
    }

    /**
     * Next page to request from getOrderProducts. A reset load sets it to 1 in onStart and
     * increments it on success, so after a successful reset load it is 2 and the next appending
     * call asks for page 2.
     */
    var pageNumber = 1

    // observer of order details
    val orderDetailsObserver = MutableLiveData<OrdersUIModel>()

    // observer of order status
    val orderStatusObserver = SingleLiveEvent<Pair<String, OrdersUIModel>>()

    // observer of update order note
    val updateOrderNoteObserver = SingleLiveEvent<Pair<String, String>>()

    // observer of order products
    val orderProductsObserver = SingleLiveEvent<List<ProductUIModel>>()

    // observer of cart data
    val totalItemsObserver = SingleLiveEvent<String>()
    /**
     * Set with the order total and item count only by reset loads in getOrderProducts; a null
     * field in the response becomes an empty string.
     */
    val totalPriceObserver = SingleLiveEvent<String>()
    val outOfStockObserver = SingleLiveEvent<String>()
    val addToCartUIModelObserver = SingleLiveEvent<Pair<Int,Double>>()

    // observer of empty product
    val emptyProductObserver = SingleLiveEvent<Boolean>()


    // observer of order summary after update
    val orderSummaryObserver = SingleLiveEvent<CartSummaryUiModel?>()

    // observer of check can order again
    val canOrderObserver = SingleLiveEvent<Pair<Boolean, Double?>>()

    val canCancelOrderObserver = SingleLiveEvent<String?>()

    // model observer of total amount per item before edit order
    val totalPricePerItemObserver = SingleLiveEvent<Pair<Int, String?>>()

    // model observer of total amount of item after edit order
    val totalItemPriceObserver = SingleLiveEvent<Pair<Int, String?>>()

    // observer of success editing order
    val successEditingOrderObserver = SingleLiveEvent<Boolean>()

    // observer of cancellation reasons list
    val cancellationReasonsListObserver = SingleLiveEvent<List<CancellationReasonUiModel>?>()

    // observer of success cancel order
    val cancelOrderObserver = SingleLiveEvent<Boolean>()

    // observer of update order delivery time
    val updateOrderDeliveryTimeObserver = SingleLiveEvent<Boolean>()

    // observer of showing order products
    val showOrderProductsObserver = SingleLiveEvent<Pair<List<ProductUIModel>, String>>()

    // model observer of showing order products if they are empty
    val emptyProductViewObserver = SingleLiveEvent<Boolean>()


    // observer of list of out of stock product list
    val listOutOfStockProductsObserver = SingleLiveEvent<List<ProductUIModel>?>()

    // observer of out of stock product replacement
    val orderReplacementResponseObserver =
        SingleLiveEvent<Pair<List<ProductUIModel>, Long>>()

    // observer of refund requests list
    val refundRequestsListObserver = SingleLiveEvent<List<RefundRequestUiModel>>()
    val refundDetailsObserver = SingleLiveEvent<RefundRequestUiModel>()

    // observer of generate tamara checkout url
    val tamaraCheckoutUrlObserver = SingleLiveEvent<String?>()

    // observer of pre-pay payment
    val prePayPaymentObserver = SingleLiveEvent<CreateOrderUIModel?>()

    // observer of on back press
    val backPressObserver = SingleLiveEvent<Boolean>()

    /**
     * Only a BackPress event clears the pending pre-pay model, because only the first statement
     * falls under the if; backPressObserver is set to true for every event.
     */
    fun reducer(event: OrderDetailsEvent) {
        if (event == OrderDetailsEvent.BackPress) prePayPaymentObserver.value = null
        backPressObserver.value = true
    }


    /**
     * Errors use the SCREEN strategy, and a retry calls this method again with the same order id,
     * so its own onStart turns loading back on.
     */
    fun getOrderDetails(orderId: String) {
        apiCall { orderDetailsRepo.getOrderDetails(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onRetry {
            getOrderDetails(orderId)
        }.onSuccess {
            showOrderDetails(it)
        }.execute()
    }

    /**
     * Unlike getOrderDetails, no onRetry callback is registered here.
     */
    fun getOrderReplacement(orderId: String) {
        apiCall { orderDetailsRepo.getOrderReplacement(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onSuccess {
            showOrderReplacement(it)
        }.execute()
    }

    /**
     * No error strategy is set, so the builder's default strategy applies.
     */
    fun cancelEditOrder(orderId: String) {
        apiCall { cancelEditOrderRequest(orderId) }.onStart {
            setLoading(true)
        }.onSuccess {
            handleCancelEditOrderResponse(it)
        }.execute()
    }

    /**
     * Loading is turned off on both the error path and the success path; only success emits to
     * cancelOrderObserver, and the only value it emits is true.
     */
    fun cancelOrder(orderId: String, reasonId: String, note: String) {
        apiCall { orderDetailsRepo.cancelOrder(orderId, reasonId, note) }.onStart {
            setLoading(true)
        }.onError {
            setLoading(false)
        }.onSuccess {
            setLoading(false)
            cancelOrderObserver.value = true
        }.execute()
    }

    fun downloadInvoice(orderId: String, orderNumber: String) {
        apiCall { generateInvoicePdfUrlRequest(orderId) }.onStart {
            setLoading(true)
        }.onSuccess {
            // The invoice URL is handed to the downloader with the order number as file name.
            handleInvoiceResponse(it, orderNumber)
        }.execute()
    }

    /**
     * The product, quantity and order id go to the request and also to the success handler, so the
     * handler can relate the response to the product that was edited.
     */
    fun editOrderProducts(orderId: String, quantity: Double, product: ProductUIModel) {
        apiCall { updateProductQuantity(product, orderId, quantity) }.onStart {
            setLoading(true)
        }.onSuccess {
            handleAddToCartResponse(it, product, quantity, orderId)
        }.execute()
    }

    /**
     * Loading is cleared before the response is passed on, on both the success path and the error
     * path.
     */
    fun generateTamaraCheckoutUrl(orderId: String) {
        apiCall { orderDetailsRepo.generateTamaraCheckoutUrl(orderId) }.onStart {
            setLoading(true)
        }.onError {
            setLoading(false)
        }.onSuccess {
            setLoading(false)
            tamaraCheckoutUrlResponse(it)
        }.execute()
    }

    /**
     * Runs synchronously on the caller's thread: it reads the JSON string stored under
     * CONFIG_DATA, parses it with Gson into AppConfigResponse, and maps that to the UI model.
     */
    fun getAppConfigData(): AppConfigUIModel {
        return Gson().fromJson(
            orderDetailsRepo.sharedPreferences.getString("CONFIG_DATA"),
            AppConfigResponse::class.java
        ).mapToAppConfigUIModel()
    }

    /**
     * No onStart is registered, so this call never turns loading on itself; its success callback
     * still turns loading off before showing the reasons.
     */
    fun getCancellationReasons() {
        apiCall { orderDetailsRepo.getCancellationReasons() }.onSuccess {
            setLoading(false)
            showCancellationReasons(it)
        }.execute()
    }

    /**
     * Runs in viewModelScope instead of through apiCall, so the builder's loading, retry and error
     * callbacks do not apply, and the coroutine is cancelled when the view model is cleared.
     */
    fun getCartTotalItemsCount() {
        viewModelScope.launch {
            fetchCartTotalItemsCount()
        }
    }

    fun getMinimumAmount(orderId: String) {
        apiCall { fetchMinimumAmount(orderId) }.onStart {
            setLoading(true)
        }.onError {
            setLoading(false)
        }.onSuccess {
            showMinimumAmount(it)
        }.execute()
    }

    /**
     * Returns the Job from execute so the caller can track or cancel a page load. With
     * resetPageNumber true, paging starts again from page 1 and the shown list is replaced; with
     * false, the new page is appended to the current list. For example, a reset load of 20 items
     * shows 20 items, and the next call adds page 2's items after them.
     */
    fun getOrderProducts(
        orderId: String,
        resetPageNumber: Boolean
    ) : Job? {
        // Loading is turned on only for reset loads, but it is turned off after every successful
        // load.
        return apiCall { orderDetailsRepo.getOrderProducts(orderId, pageNumber) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            if (resetPageNumber) {
                pageNumber = 1
                setLoading(true)
            }
        }.onSuccess { response ->
            val products = response.itemsList?.map { it.mapToProductUIModel() }
            // Incremented only on success, so after a failed load the next call asks for the same
            // page number again.
            pageNumber++
            if (resetPageNumber) {
                totalPriceObserver.value = response.price ?: ""
                totalItemsObserver.value = response.orderItem ?: ""
                // A null items list counts as empty, and any pages shown earlier are discarded.
                orderProductsObserver.value = products ?: emptyList()
            } else {
                // append the next page to the products already shown
                val list = orderProductsObserver.value?.toMutableList() ?: mutableListOf()
                // If no list is held yet, the appended page becomes the whole list.
                list.addAll(products ?: emptyList())
                orderProductsObserver.value = list
            }
            setLoading(false)
        }.execute()
    }

    fun getOrderStatus(orderId: String, status: String) {
        apiCall { fetchOrderStatus(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onSuccess {
            // The status string from the caller travels with the response into OrderStatusHandler.
            OrderStatusHandler(this, status).handle(it)
        }.execute()
    }

    // Calls order summary after order product has been updated
    fun getOrderSummaryAfterUpdate(orderId: String) {
        // A retry sends the same summary request again for the same order id.
        apiCall { orderDetailsRepo.getOrderSummaryAfterUpdate(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onRetry {
            getOrderSummaryAfterUpdate(orderId)
        }.onStart {
            setLoading(true)
        }.onSuccess {
            SummaryAfterUpdateHandler(this).handle(it)
        }.execute()
    }

    // Loads the order for its VAT invoice
    fun getOrderVatInvoice(orderId: String) {
        apiCall { orderDetailsRepo.getOrderVatInvoice(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onRetry {
            getOrderVatInvoice(orderId)
        }.onSuccess {
            VatInvoiceHandler(this).handle(it)
        }.execute()
    }

    fun getRefundDetails(refundId: String) {
        // No onStart or onRetry is registered, so this call neither turns loading on nor offers a
        // retry.
        apiCall { orderDetailsRepo.getRefundDetails(refundId) }.errorStrategy(ErrorStrategy.SCREEN).onSuccess {
            RefundDetailsHandler(this).handle(it)
        }.execute()
    }

    // Get refund list of an order requests
    fun getRefundList(orderId: String) {
        apiCall { orderDetailsRepo.getRefundList(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onRetry {
            getRefundList(orderId)
        }.onSuccess {
            RefundListHandler(this).handle(it)
        }.execute()
    }

    private fun favouriteProduct(id: Int, cartProductQuantity: Double, isAddedToList: Boolean) {
        // After success, the matching product in the current list is flagged as favourite in
        // place, so the list does not need to be reloaded.
        apiCall { favouriteProductUseCase(id, cartProductQuantity, isAddedToList) }.onStart { setLoading(true) }.onSuccess {
            setLoading(false)
            onProductFavouriteUpdated(id, true)
        }.onError {
                setLoading(false)
        }.execute()
    }

    private fun unFavouriteProduct(id: Int, cartProductQuantity: Double, isAddedToList: Boolean) {
        // Mirrors favouriteProduct, but clears the favourite flag on success.
        apiCall { unFavouriteProductUseCase(id, cartProductQuantity, isAddedToList) }.onStart { setLoading(true) }.onSuccess {
            setLoading(false)
            onProductFavouriteUpdated(id, false)
        }.onError { setLoading(false)
        }.execute()
    }

    // Marks the matching order product as favourite or not
    fun onProductFavouriteUpdated(productId: Int, isFavourite: Boolean) {
        // The matched product is replaced by a copy with only isFavorite changed; when no list has
        // been loaded, the safe call yields null and null is written back.
        orderProductsObserver.value = orderProductsObserver.value?.replaceFirst(
            { it.id == productId },
            { it.copy(isFavorite = isFavourite) }
        )
    }

    /**
     * The purchase analytics data may be null and is handed to the success handler unchanged.
     */
    fun paymentCallback(orderId: String, purchase: AnalyticsData.Purchase?) {
        apiCall { orderDetailsRepo.paymentCallback(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onError {
            setLoading(false)
        }.onSuccess {
            handlePaymentResponse(purchase, it)
        }.execute()
    }

    // Shows list of out of stock products in current order replacement
    fun showOrderOutOfStockProducts(orderId: String) {
        apiCall { orderDetailsRepo.showOrderOutOfStockProducts(orderId) }.onStart {
            setLoading(true)
        }.onSuccess {
            showOutOfStockProducts(it)
        }.execute()
    }

    fun showOrderProducts(orderId: String) {
        // No onStart is registered, so this request does not turn loading on.
        apiCall { fetchOrderProducts(orderId) }.onSuccess {
            showOrderProducts(it)
        }.execute()
    }

    fun submitEditingOrder(orderId: String) {
        apiCall { submitEditingOrderRequest(orderId) }.onStart {
            setLoading(true)
        }.onSuccess {
            handleEditingOrderResult(it)
        }.execute()
    }

    fun updateDeliveryTime(orderId: String, deliveryTime: String?, deliveryDate: String) {
        // A null delivery time is sent as an empty string. The call object takes the date before
        // the time, the reverse of this method's parameters, and the trailing parentheses invoke
        // that object.
        apiCall { UpdateDeliveryTimeCall(this, orderId, deliveryDate, deliveryTime.orEmpty())() }.onStart {
            setLoading(true)
        }.onSuccess {
            UpdateDeliveryTimeSuccess(this)(it)
        }.execute()
    }

    fun updateOrderNote(orderId: String, note: String) {
        apiCall { orderDetailsRepo.updateOrderNote(orderId, note) }.onStart {
            setLoading(true)
        }.onSuccess {
            // The new note is passed to the success handler together with the response.
            UpdateOrderNoteSuccess(this, note)(it)
        }.execute()
    }

}

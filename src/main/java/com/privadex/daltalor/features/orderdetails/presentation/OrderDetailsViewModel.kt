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

class OrderDetailsViewModel(
   private val orderDetailsRepo: OrderDetailsRepo,
   private val cacheProductUseCase: CacheProductUseCase,
    private val getOrderMinimumAmountUseCase: GetOrderMinimumAmountUseCase,
    private val updateOrderProductQuantityUseCase: UpdateOrderProductQuantityUseCase,
    private val getCartTotalItemsCountUseCase: IGetCartTotalItemsCountUseCase,
    private val favouriteProductUseCase: IFavouriteProductUseCase,
    private val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
    private val pdfDownloaderService: PDFDownloaderService,
    private val homeRepo: HomeRepo
) : MviViewModel<OrderDetailsUiAction, Any>(Any()) {

    /**
     * Only favourite and unfavourite actions arrive here; every other operation is a public method
     * called directly.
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
     * Next page to request for order products; starts at 1.
     */
    private var pageNumber = 1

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
    val totalPriceObserver = SingleLiveEvent<String>()
    val outOfStockObserver = SingleLiveEvent<String>()
    /**
     * Product id paired with its new quantity.
     */
    val addToCartUIModelObserver = SingleLiveEvent<Pair<Int,Double>>()

    // observer of empty product
    val emptyProductObserver = SingleLiveEvent<Boolean>()


    // observer of order summary after update
    val orderSummaryObserver = SingleLiveEvent<CartSummaryUiModel?>()

    // observer of check can order again
    val canOrderObserver = SingleLiveEvent<Pair<Boolean, Double?>>()

    /**
     * Nullable message for whether the order can be cancelled.
     */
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


    fun getOrderDetails(orderId: String) {
        // On a screen-level error, a retry repeats this same request with the same order id.
        apiCall { orderDetailsRepo.getOrderDetails(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onRetry {
            getOrderDetails(orderId)
        }.onSuccess {
            setLoading(false)
            orderDetailsObserver.value = it
        }.execute()
    }

    fun getOrderReplacement(orderId: String) {
        apiCall { orderDetailsRepo.getOrderReplacement(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onSuccess { data ->
            setLoading(false)
                // Pairs the out-of-stock products with the order id from the response.
                orderReplacementResponseObserver.value = Pair(data.outOfStockProductsList,data.orderId)
        }.execute()
    }

    fun cancelEditOrder(orderId: String) {
        apiCall { orderDetailsRepo.cancelEditOrder(orderId) }.onStart {
            setLoading(true)
        }.onSuccess {
            setLoading(false)
        }.execute()
    }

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
        apiCall { orderDetailsRepo.downloadInvoice(orderId) }.onStart {
            setLoading(true)
        }.onSuccess {
            setLoading(false)
            // The downloaded invoice is handed to the downloader with the order number for
            // display.
            pdfDownloaderService.showInvoiceDialog(it, orderNumber)
        }.execute()
    }

    fun editOrderProducts(orderId: String, quantity: Double, product: ProductUIModel) {
        apiCall { orderDetailsRepo.editOrderProducts(orderId, product.id!!, quantity) }.onStart {
            setLoading(true)
        }.onSuccess {

            // The local quantity is updated before any observer is notified, so listeners reacting
            // below see the new value.
            updateOrderProductQuantityUseCase.invoke(product.id!!,quantity)

            setLoading(false)
            if (product.id != null){
                // A quantity of 0.0 means the product was removed. It is dropped from the shown
                // list, and the totals come from the server response rather than being recomputed.
                if (quantity==0.0){
                    val orderProducts = orderProductsObserver.value?.filter { it.id!=product.id }?.toMutableList() ?: mutableListOf()
                    orderProductsObserver.value=orderProducts
                    totalItemsObserver.value = it.orderItem
                    totalPriceObserver.value = it.price
                    emptyProductObserver.value=orderProducts.isEmpty()
                    // Requires order details to have loaded already, or this throws. When the last
                    // product goes, the order is reloaded in both branches, and the cart count is
                    // also refreshed when cartStatus is set.
                    if (orderProducts.isEmpty() && orderDetailsObserver.value!!.cartStatus) {
                        getCartTotalItemsCount()
                        getOrderDetails(orderId)
                    } else if (orderProducts.isEmpty()) {
                        getOrderDetails(orderId)
                    }else{
                        addToCartUIModelObserver.value = Pair(product.id!!, quantity)
                    }
                }else if (orderProductsObserver.value?.any { it.id==product.id }==false){
                    // A product newly added to the order is appended locally instead of reloading
                    // the product pages, and the cart count is refreshed.
                    val list = orderProductsObserver.value?.toMutableList()
                    list?.add(product)
                    orderProductsObserver.value=list
                    getCartTotalItemsCount()
                } else{
                    addToCartUIModelObserver.value = Pair(product.id!!, quantity)
                }
            }
        }.execute()
    }

    fun generateTamaraCheckoutUrl(orderId: String) {
        apiCall { orderDetailsRepo.generateTamaraCheckoutUrl(orderId) }.onStart {
            setLoading(true)
        }.onError {
            setLoading(false)
        }.onSuccess {
            setLoading(false)
            tamaraCheckoutUrlObserver.value = it
        }.execute()
    }

    /**
     * Parses the config JSON cached under "CONFIG_DATA" on every call; this reads local storage
     * only and makes no network request.
     */
    fun getAppConfigData(): AppConfigUIModel {
        return Gson().fromJson(
            orderDetailsRepo.sharedPreferences.getString("CONFIG_DATA"),
            AppConfigResponse::class.java
        ).mapToAppConfigUIModel()
    }

    fun getCancellationReasons() {
        apiCall { orderDetailsRepo.getCancellationReasons() }.onSuccess {
            setLoading(false)
            cancellationReasonsListObserver.value = it
        }.execute()
    }

    fun getCartTotalItemsCount() {
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The result
            // is not posted to any observer here.
            getCartTotalItemsCountUseCase(null)
        }
    }

    fun getMinimumAmount(orderId: String) {
        apiCall { orderDetailsRepo.getOrderMinimumAmount(orderId) }.onStart {
            setLoading(true)
        }.onError {
            setLoading(false)
        }.onSuccess {
            setLoading(false)
            // Only the first element is used; an empty response list throws
            // IndexOutOfBoundsException.
            getOrderMinimumAmountUseCase.invoke(orderId,it[0].total,it[0].vat)
        }.execute()
    }

    fun getOrderProducts(
        orderId: String,
        resetPageNumber: Boolean
    ) : Job? {
        // pageNumber is read when the request block runs, not when getOrderProducts is called, so
        // it picks up any value set before that point.
        return apiCall { orderDetailsRepo.getOrderProducts(orderId, pageNumber) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            // Only a reset shows the loader; appending a page loads silently, though success still
            // clears the loader.
            if (resetPageNumber) {
                pageNumber = 1
                setLoading(true)
            }
        }.onSuccess { response ->
            val products = response.itemsList?.map { it.mapToProductUIModel() }
            // Advanced on every success, including a reset, so after a reset loads page 1 the next
            // append asks for page 2. A failed page leaves it unchanged, so the same page is
            // requested again.
            pageNumber++
            if (resetPageNumber) {
                totalPriceObserver.value = response.price ?: ""
                totalItemsObserver.value = response.orderItem ?: ""
                // A reset replaces the list and totals; a null item list or a null total becomes
                // empty rather than keeping stale values.
                orderProductsObserver.value = products ?: emptyList()
            } else {
                // append the next page to the products already shown
                val list = orderProductsObserver.value?.toMutableList() ?: mutableListOf()
                list.addAll(products ?: emptyList())
                orderProductsObserver.value = list
            }
            setLoading(false)
        }.execute()
    }

    fun getOrderStatus(orderId: String, status: String) {
        apiCall { orderDetailsRepo.getOrderStatus(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onSuccess {
            setLoading(false)
            // The status in the pair is the one the caller passed in, not one read from the
            // response.
            orderStatusObserver.value = Pair(status,it)
        }.execute()
    }

    // Calls order summary after order product has been updated
    fun getOrderSummaryAfterUpdate(orderId: String) {
        apiCall { orderDetailsRepo.getOrderSummaryAfterUpdate(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onRetry {
            getOrderSummaryAfterUpdate(orderId)
        }.onStart {
            setLoading(true)
        }.onSuccess {
            setLoading(false)
            orderSummaryObserver.value = it.mapToCartSummaryUIModel(true)
        }.execute()
    }

    // request call to check if order can be re-orderd again or not
    fun getOrderVatInvoice(orderId: String) {
        apiCall { orderDetailsRepo.getOrderVatInvoice(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onRetry {
            getOrderVatInvoice(orderId)
        }.onSuccess {
            setLoading(false)
            // The minimum order amount may be null.
            canOrderObserver.value = Pair(it.canOrderAgain, it.minimumOrderAmount)
        }.execute()
    }

    fun getRefundDetails(refundId: String) {
        apiCall { orderDetailsRepo.getRefundDetails(refundId) }.errorStrategy(ErrorStrategy.SCREEN).onSuccess {
            refundDetailsObserver.value = it.mapToRefundRequestUIModel()
        }.execute()
    }

    // Get refund list of an order requests
    fun getRefundList(orderId: String) {
        apiCall { orderDetailsRepo.getRefundList(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onRetry {
            getRefundList(orderId)
        }.onSuccess {
            setLoading(false)
            // Only the first element's data is shown; an empty list throws, and a null data posts
            // null.
            refundRequestsListObserver.value = it[0].data?.map { it2 ->
                it2.mapToRefundRequestUIModel()
            }
        }.execute()
    }

    private fun favouriteProduct(id: Int, cartProductQuantity: Int, isAddedToList: Boolean) {
        // The quantity and list flag are passed through unchanged; only the id is used locally
        // once the request succeeds.
        apiCall { favouriteProductUseCase(id, cartProductQuantity, isAddedToList) }.onStart { setLoading(true) }.onSuccess {
            setLoading(false)
            onProductFavouriteUpdated(id, true)
        }.onError {
                setLoading(false)
        }.execute()
    }

    private fun unFavouriteProduct(id: Int, cartProductQuantity: Int, isAddedToList: Boolean) {
        apiCall { unFavouriteProductUseCase(id, cartProductQuantity, isAddedToList) }.onStart { setLoading(true) }.onSuccess {
            setLoading(false)
            onProductFavouriteUpdated(id, false)
        }.onError { setLoading(false)
        }.execute()
    }

    // Marks the matching order product as favourite or not
    private fun onProductFavouriteUpdated(productId: Int, isFavourite: Boolean) {
        // Posts a new list so observers receive a fresh value. If no products are loaded, the
        // value stays null.
        orderProductsObserver.value = orderProductsObserver.value?.replaceFirst(
            { it.id == productId },
            { it.copy(isProductInFavorites = isFavourite) }
        )
    }

    fun paymentCallback(orderId: String, purchase: AnalyticsData.Purchase?) {
        apiCall { orderDetailsRepo.paymentCallback(orderId) }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onError {
            setLoading(false)
        }.onSuccess {
            setLoading(false)
            // A purchase is logged only after the callback succeeds, and only when one was passed
            // in.
            purchase?.let {
                homeRepo.logPurchase(it)
               }

        }.execute()
    }

    // Shows list of out of stock products in current order replacement
    fun showOrderOutOfStockProducts(orderId: String) {
        apiCall { orderDetailsRepo.showOrderOutOfStockProducts(orderId) }.onStart {
            setLoading(true)
        }.onSuccess {
            setLoading(false)
            // Only the first element's data is used; an empty list throws, and a null data posts
            // null.
            listOutOfStockProductsObserver.value = it[0].data?.map { it2 ->
                it2.mapToProductUIModel()
            }
        }.execute()
    }

    fun showOrderProducts(orderId: String) {
        apiCall { orderDetailsRepo.showOrderProducts(orderId) }.onSuccess {
            val list = arrayListOf<ProductUIModel>().apply {
                // Out-of-stock products come first in the combined list, followed by the available
                // ones.
                addAll(it.outOfStockProductsList.map { it2->
                    it2.mapToProductUIModel()
                })
                addAll(it.availableProductsList.map { it2 -> it2.mapToProductUIModel() })
            }
            showOrderProductsObserver.value =
                Pair(list, it.lastPriceUpdated.orEmpty())

            // The out-of-stock products are also posted on their own, so both observers fire from
            // one call.
            listOutOfStockProductsObserver.value = it.outOfStockProductsList.map { it2 ->
                it2.mapToProductUIModel()
            }
        }.execute()
    }

    fun submitEditingOrder(orderId: String) {
        apiCall { orderDetailsRepo.submitEditingOrder(orderId) }.onStart {
            setLoading(true)
        }.onSuccess {
            setLoading(false)
            // Requires the products list to have been loaded, or this throws. An order emptied by
            // editing also refreshes the cart count.
            if (orderProductsObserver.value!!.isEmpty()) getCartTotalItemsCount()
            successEditingOrderObserver.value = true
        }.execute()
    }

    fun updateDeliveryTime(orderId: String, deliveryTime: String?, deliveryDate: String) {
        apiCall { orderDetailsRepo.updateDeliveryTime(orderId, deliveryTime, deliveryDate) }.onStart {
            setLoading(true)
        }.onSuccess {
            setLoading(false)
            updateOrderDeliveryTimeObserver.value = true
        }.execute()
    }

    fun updateOrderNote(orderId: String, note: String) {
        apiCall { orderDetailsRepo.updateOrderNote(orderId, note) }.onStart {
            setLoading(true)
        }.onSuccess {
            setLoading(false)
            updateOrderNoteObserver.value = Pair(note, it)
        }.execute()
    }

}

/*
 * Loads and edits one order for an order-details screen, calling OrderDetailsRepo flows and
 * publishing each result through its own LiveData or SingleLiveEvent field for the UI to observe.
 * Each network method launches in viewModelScope, raises a loading flag from BaseViewModel,
 * handles the Result's success and failure branches, and clears the flag either inside those
 * branches or after collection ends. A failure whose message is "401" sets
 * isShowInvalidUserObserver, and most failures also put the message into errorMessage. Local edits
 * to the product list replace the whole list in orderProductsObserver. The mutable pageNumber is
 * shared by the product and replacement requests.
 */
package com.privadex.daltalor.features.main.orderdetails

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.models.responses.AppConfigRemoteResponse
import com.privadex.daltalor.data.repos.main.OrderDetailsRepo
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetOrderMinimumAmountUseCase
import com.privadex.daltalor.domain.interactors.UpdateOrderProductQuantityUseCase
import com.privadex.daltalor.features.intro.splash.AppConfigUIModel
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.intro.splash.mapToAppConfigUIModel
import com.privadex.daltalor.features.main.cart.CartSummaryUiModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.orderslist.models.OrdersUIModel
import com.privadex.daltalor.features.main.refundrequests.RefundRequestUiModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.download_file.downlaod_service.DownloaderServiceCallback
import com.daltalor.download_file.downlaod_service.IPDFDownloaderService
import com.daltalor.download_file.util.CompleteType
import java.util.UUID
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Takes the repo for the order endpoints, use cases for caching, minimum amount and quantity
 * edits, and a PDF downloader. The same repo is also handed to BaseViewModel, and getMinimumAmount
 * and editOrderProducts reach their repos through the use cases rather than calling the use cases
 * themselves.
 */
@StabilityInferred(parameters = 0)
class OrderDetailsViewModel(
    private val orderDetailsRepo: OrderDetailsRepo,
    val cacheProductUseCase: CacheProductUseCase,
    private val getOrderMinimumAmountUseCase: GetOrderMinimumAmountUseCase,
    private val updateOrderProductQuantityUseCase: UpdateOrderProductQuantityUseCase,
    private val pdfDownloaderService: IPDFDownloaderService,
) : BaseViewModel<OrderDetailsRepo>(orderDetailsRepo) {
    /**
     * Page index sent by getOrderProducts and getOrderReplacement. It starts at 1 and is set back
     * to 1 only when getOrderProducts is called with resetPageNumber; nothing in this class raises
     * it, so any paging must change it from outside.
     */
    var pageNumber = 1
    /**
     * Set only by getOrderDetails; it becomes null when the response has no result.
     */
    val orderDetailsObserver = MutableLiveData<OrdersUIModel>()
    val orderStatusObserver = SingleLiveEvent<Pair<String, OrdersUIModel>>()
    val updateOrderNoteObserver = SingleLiveEvent<Pair<String, String>>()
    /**
     * Holds the product list the screen works on; the local edit methods below read its current
     * value and write back a new list.
     */
    val orderProductsObserver = SingleLiveEvent<List<ProductUIModel>>()
    val totalItemsObserver = SingleLiveEvent<String>()
    val totalPriceObserver = SingleLiveEvent<String>()
    val outOfStockObserver = SingleLiveEvent<String>()
    val limitOrderObserver = SingleLiveEvent<String>()
    val addToCartUIModelObserver = SingleLiveEvent<Pair<Int, Double>>()
    val emptyProductObserver = SingleLiveEvent<Boolean>()
    val orderSummaryObserver = SingleLiveEvent<CartSummaryUiModel>()
    val canOrderObserver = SingleLiveEvent<Pair<Boolean, Double>>()
    val canCancelOrderObserver = SingleLiveEvent<String>()
    val totalPricePerItemObserver = SingleLiveEvent<Pair<Int, String>>()
    val totalItemPriceObserver = SingleLiveEvent<Pair<Int, String>>()
    val successEditingOrderObserver = SingleLiveEvent<Boolean>()
    val cancellationReasonsListObserver = SingleLiveEvent<List<CancellationReasonUiModel>>()
    val cancelOrderObserver = SingleLiveEvent<Boolean>()
    val updateOrderDeliveryTimeObserver = SingleLiveEvent<Boolean>()
    val showOrderProductsObserver = SingleLiveEvent<Pair<List<ProductUIModel>, String>>()
    val emptyProductViewObserver = SingleLiveEvent<Boolean>()
    val listOutOfStockProductsObserver = SingleLiveEvent<List<ProductUIModel>>()
    val orderReplacementResponseObserver = SingleLiveEvent<Pair<List<ProductUIModel>, Long>>()
    val refundRequestsListObserver = SingleLiveEvent<List<RefundRequestUiModel>>()
    val refundDetailsObserver = SingleLiveEvent<RefundRequestUiModel>()
    val tamaraCheckoutUrlObserver = SingleLiveEvent<String>()

    /**
     * Marks a new quantity on the product with the matching id, for example ids [3, 7] with
     * addProductToCart(7, 2.0) gives item 7 an orderQuantity of 2.0. Every other item is copied
     * unchanged. A null list stays null. Because it assigns value directly, it must run on the
     * main thread.
     */
    fun addProductToCart(productId: Int, productQuantity: Double) {
        orderProductsObserver.value = orderProductsObserver.value?.map {
            if (it.id == productId) it.copy(
                orderQuantity = productQuantity,
            )
            else it.copy()
        }
    }

    /**
     * Same rebuild as addProductToCart, but it changes isFavorite on the matching product.
     */
    fun makeProductFavorite(isFavorite: Boolean, productId: Int) {
        orderProductsObserver.value = orderProductsObserver.value?.map {
            if (it.id == productId) it.copy(
                isFavorite = isFavorite,
            )
            else it.copy()
        }
    }

    /**
     * Sets totalPricePerItem on the matching product. It uses postValue, so the new list reaches
     * observers later on the main thread, while the list it maps is the one read at call time.
     */
    fun updateProduct(productId: Int, totalPricePerItem: String) {
        orderProductsObserver.postValue(orderProductsObserver.value?.map {
            if (it.id == productId) it.copy(totalPricePerItem = totalPricePerItem)
            else it.copy()
        })
    }

    /**
     * Hands the product's quantity, favourite and list flags, and the optional order id, to the
     * caching use case.
     */
    fun cacheProduct(productId: Int, quantity: Double, isFavorite: Boolean, addedToList: Boolean, orderId: String = "") {
        cacheProductUseCase.invoke(productId, quantity, isFavorite, addedToList, orderId)
    }

    /**
     * Removes only the first item whose id matches. When nothing matches, the unchanged list is
     * posted again, and a null list is posted as an empty one.
     */
    fun deleteProduct(productId: Int) {
        val items =
            orderProductsObserver.value?.toMutableList() ?: arrayListOf()
        val itemToDelete = items.firstOrNull { it.id == productId }
        itemToDelete?.let { items.remove(it) }
        orderProductsObserver.postValue(items)
    }

    /**
     * Asks for the minimum order amount through the cart repo held by the use case. The UI learns
     * both whether the order may be placed and the minimum amount through canOrderObserver.
     */
    fun getMinimumAmount(orderId: String) {
        viewModelScope.launch {
            setIsLoading(true)
            getOrderMinimumAmountUseCase.cartRepo.getMinimumAmount(orderId, 1)
                .catch {
                    // A thrown error counts as "cannot order" with a zero minimum. A failed
                    // Result, in contrast, leaves canOrderObserver untouched.
                    canOrderObserver.value = Pair(false ,0.0)

                }.collect {
                    // Missing fields fall back to false and 0.0, so a success with no result also
                    // blocks ordering.
                    it.onSuccess {
                        canOrderObserver.value =
                            Pair(it.result?.mobilePlaceOrder ?: false , it.result?.minimumOrderAmount ?: 0.0)
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * Submits the edited order. On success it signals successEditingOrderObserver and shows the
     * server's message through errorMessage. Thrown errors are dropped by the empty catch, and the
     * loading flag is still cleared once collection ends.
     */
    fun submitEditingOrder(orderId: String) {
        viewModelScope.launch {
            setIsLoading(true)
            orderDetailsRepo.submitEditingOrder(orderId)
                .catch { }
                .collect {
                    it.onSuccess { response ->
                        successEditingOrderObserver.value = true
                        errorMessage.value = response?.message
                        setIsLoading(false)
                    }.onFailure {
                        setIsLoading(false)
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.localizedMessage
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * Reports through the same successEditingOrderObserver and errorMessage as submitEditingOrder,
     * so an observer gets the same signal whether the edit was submitted or cancelled.
     */
    fun cancelEditOrder(orderId: String) {
        viewModelScope.launch {
            setIsLoading(true)
            orderDetailsRepo.cancelEditOrder(orderId)
                .catch { }
                .collect {
                    it.onSuccess { response ->
                        successEditingOrderObserver.value = true
                        errorMessage.value = response?.message
                        setIsLoading(false)
                    }.onFailure {
                        setIsLoading(false)
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.localizedMessage
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * Re-parses the JSON stored under CONFIG_DATA with a new Gson instance on every read, then
     * maps it to the UI model. Nothing is cached between reads.
     */
    val appConfigData: AppConfigUIModel
        get() {
            val data = Gson().fromJson(
                orderDetailsRepo.sharedPreference.getString("CONFIG_DATA"),
                AppConfigRemoteResponse::class.java
            ).mapToAppConfigUIModel()
            return data
        }
    /**
     * Read from the repo on every access.
     */
    val currentLanguage: String
        get() = orderDetailsRepo.getCurrentLanguage()
    /**
     * Read from the IS_GUEST_USER preference on every access.
     */
    val isGuest: Boolean
        get() = orderDetailsRepo.sharedPreference.getBoolean("IS_GUEST_USER")

    /**
     * Delegates to the repo on every access.
     */
    val scalesGroups: List<ScaleGroupsUIModel>
        get() = orderDetailsRepo.getScalesGroups()

    /**
     * Sends the chosen date, which may be null, and the time slot. On success it signals
     * updateOrderDeliveryTimeObserver and passes the server message to errorMessage.
     */
    fun updateDeliveryTime(orderId: String, date: String?, timeSlotId: String) {
        viewModelScope.launch {
            setIsLoading(true)
            orderDetailsRepo.updateDeliveryTime(orderId, date, timeSlotId)
                .catch { }
                .collect { apiResult ->
                    apiResult.onSuccess {
                        updateOrderDeliveryTimeObserver.value = true
                        errorMessage.value = it?.message
                        setIsLoading(false)
                    }.onFailure {
                        setIsLoading(false)
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.localizedMessage
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * showWhiteLoading picks which indicator to raise, while every outcome clears both, so either
     * choice is reset. The catch sits after onEach, so it also receives exceptions thrown inside
     * the handlers and reports them through errorMessage, unlike the empty catches used elsewhere.
     */
    fun getOrderDetails(orderId: String, showWhiteLoading: Boolean = false) {
        viewModelScope.launch {
            if (showWhiteLoading) setIsWhiteLoading(true)
            else setIsLoading(true)
            orderDetailsRepo.getOrderDetails(orderId)
                .onEach {
                    it.onSuccess {
                        setIsLoading(false)
                        setIsWhiteLoading(false)
                        orderDetailsObserver.value = it?.result?.mapToUIModel()
                    }.onFailure {
                        setIsLoading(false)
                        setIsWhiteLoading(false)
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.localizedMessage
                    }
                }.catch { throwable ->
                    setIsLoading(false)
                    setIsWhiteLoading(false)
                    errorMessage.value = throwable.localizedMessage
                }.collect()
        }
    }

    /**
     * Reuses the order-details request but pairs the mapped order with the refundId it was given.
     * When the result is missing, nothing is emitted and only the white loading is cleared.
     */
    fun getOrderStatus(orderId: String, refundId: String) {
        viewModelScope.launch {
            setIsWhiteLoading(true)
            orderDetailsRepo.getOrderDetails(orderId)
                .catch { }
                .collect {
                    it.onSuccess {
                        it?.result?.mapToUIModel()?.let { order ->
                            orderStatusObserver.value = Pair(refundId, order)
                        }
                        setIsWhiteLoading(false)
                    }.onFailure {
                        setIsWhiteLoading(false)
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.localizedMessage
                    }
                }
            setIsWhiteLoading(false)
        }
    }

    /**
     * On success the returned data is downloaded as a PDF under a random UUID string.
     * downloadInvoicePdf raises the white loading again, and its completion callback clears it.
     */
    fun getOrderVatInvoice(orderId: String) {
        viewModelScope.launch {
            setIsWhiteLoading(true)
            orderDetailsRepo.getOrderVatInvoice(orderId)
                .catch { }
                .collect {
                    it.onSuccess { response ->
                        response.data?.let { downloadInvoicePdf(it , "${UUID.randomUUID()}") }
                    }.onFailure {
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.localizedMessage
                    }
                }
            setIsWhiteLoading(false)
        }
    }

    /**
     * On success the white loading is left on here and is cleared by downloadInvoicePdf's
     * completion callback. The order number is passed to the download. Errors and failures clear
     * the indicator at once.
     */
    fun downloadInvoice(orderId: String, orderNumber: String) {
        viewModelScope.launch {
            setIsWhiteLoading(true)
            orderDetailsRepo.generateInvoicePdfUrl(orderId)
                .catch { throwable ->
                    setIsWhiteLoading(false)
                    errorMessage.value = throwable.localizedMessage
                }
                .collect {
                    it.onSuccess { response ->
                        response.data?.let { url -> downloadInvoicePdf(url, orderNumber) }
                    }.onFailure {
                        setIsWhiteLoading(false)
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.localizedMessage
                    }
                }
        }
    }

    /**
     * Maps the response data to a CartSummaryUiModel, which becomes null when the data is missing.
     */
    fun getOrderSummaryAfterUpdate(orderId: String) {
        viewModelScope.launch {
            setIsLoading(true)
            orderDetailsRepo.getOrderSummaryAfterUpdate(orderId)
                .catch { }
                .collect {
                    it.onSuccess {
                        orderSummaryObserver.value = it?.data?.mapToUIModel()
                        setIsLoading(false)
                    }.onFailure {
                        setIsLoading(false)
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.localizedMessage
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * Requests the current page of replacements, with the indicator chosen as in getOrderDetails.
     */
    fun getOrderReplacement(orderId: String, showWhiteLoading: Boolean = false) {
        viewModelScope.launch {
            if (showWhiteLoading) setIsWhiteLoading(true)
            else setIsLoading(true)
            orderDetailsRepo.getOrderReplacement(orderId, pageNumber).collect {
                // A failed result is reported through the error message, and the loading flags
                // below are cleared once collection ends.
                it.onSuccess { response ->
                    val parsedResponse = response.mapToReplacementUIModel()
                    // The first element is the mapped product list. The second is converted with
                    // toCountryCurrency before both are emitted together.
                    orderReplacementResponseObserver.value =
                        Pair(
                            parsedResponse.first,
                            parsedResponse.second.toCountryCurrency()
                        )
                }.onFailure { failure ->
                    isShowInvalidUserObserver.value = failure.message == "401"
                    errorMessage.value = failure.localizedMessage
                }
            }
            setIsLoading(false)
            setIsWhiteLoading(false)
        }
    }

    /**
     * Emits the note that was sent, paired with the server message or an empty string. Failures
     * use message rather than localizedMessage.
     */
    fun updateOrderNote(orderId: String, note: String) {
        viewModelScope.launch {
            setIsLoading(true)
            orderDetailsRepo.updateOrderNote(orderId, note)
                .catch { }
                .collect {
                    it.onSuccess {
                        updateOrderNoteObserver.value = Pair(note, it.message ?: "")
                    }.onFailure {
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.message
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * Replaces the whole product list with the requested page's items rather than appending. It
     * never raises the loading flag itself and only clears it. As in getOrderDetails, the catch
     * after onEach also covers exceptions from the handlers.
     */
    fun getOrderProducts(orderId: String, resetPageNumber: Boolean = false) {
        viewModelScope.launch {
            if (resetPageNumber) {
                pageNumber = 1
            }
            orderDetailsRepo.getOrderProducts(orderId, pageNumber)
                .onEach {
                    it.onSuccess {
                        orderProductsObserver.value = it?.result?.items?.map { items ->
                            items.mapToUIModel()
                        }
                        setIsLoading(false)
                    }.onFailure {
                        setIsLoading(false)
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.localizedMessage
                    }
                }.catch { throwable ->
                    setIsLoading(false)
                    errorMessage.value = throwable.localizedMessage
                }.collect()
        }
    }

    /**
     * Appends to the current product list, starting from an empty list when none is set, and
     * assigns on the caller's thread.
     */
    private fun addNewProducts(newProducts: List<ProductUIModel>) {
        val items = orderProductsObserver.value?.toMutableList() ?: arrayListOf()
        items.addAll(newProducts)
        orderProductsObserver.value = items
    }

    /**
     * Runs without a loading indicator. A failure only updates the invalid-user flag and shows no
     * message.
     */
    fun getCancellationReasons() {
        viewModelScope.launch {
            orderDetailsRepo.getCancellationReasons()
                .catch { }
                .collect {
                    it.onSuccess {
                        cancellationReasonsListObserver.value =
                            it.data.mapToAllCancellationReasonsUiModel()
                    }.onFailure {
                        isShowInvalidUserObserver.value = it.message == "401"
                    }
                }
        }
    }

    /**
     * On success the server message, or an empty string, is set before cancelOrderObserver turns
     * true, so both reach observers.
     */
    fun cancelOrder(orderId: String, reasonId: String, note: String) {
        viewModelScope.launch {
            setIsLoading(true)
            orderDetailsRepo.cancelOrder(orderId, reasonId, note)
                .catch { }
                .collect {
                    it.onSuccess {
                        errorMessage.value = it?.message ?: ""
                        cancelOrderObserver.value = true
                        setIsLoading(false)
                    }.onFailure {
                        setIsLoading(false)
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.message
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * Emits an empty list when the result or its items are missing, so the observer never receives
     * null from this path.
     */
    fun showOrderOutOfStockProducts(orderId: String) {
        viewModelScope.launch {
            setIsLoading(true)
            orderDetailsRepo.showOrderOutOfStockProducts(orderId)
                .catch { }
                .collect {
                    it.onSuccess { response ->
                        listOutOfStockProductsObserver.value =
                            response.result?.items?.map { item -> item.mapToUIModel() } ?: emptyList()
                    }.onFailure {
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.localizedMessage
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * Only the first order in the result is used: its items become the list and its status is
     * mapped through the order status enum to a display string. A failure only updates the
     * invalid-user flag.
     */
    fun showOrderProducts(orderId: String) {
        viewModelScope.launch {
            orderDetailsRepo.showOrderProducts(orderId)
                .catch {
                }
                .collect {
                    it.onSuccess {
                        showOrderProductsObserver.value = Pair(
                            it.result?.orders?.firstOrNull()?.orderItems?.map { it.mapToUIModel() }
                                ?: emptyList(),
                            (it.result?.orders?.firstOrNull()?.status
                                ?: "").mapToEnumOrderStatus().mapToString()
                        )
                    }.onFailure {
                        isShowInvalidUserObserver.value = it.message == "401"
                    }
                }
        }
    }

    /**
     * Sends the product's id, discount and price ids, and its callMe flag with the new quantity.
     * On success it also applies the quantity to the local list through addProductToCart, so the
     * screen updates without reloading. On failure the loading flag is cleared after collection.
     */
    fun editOrderProducts(orderId: String, quantity: Double, product: ProductUIModel) {
        viewModelScope.launch {
            setIsLoading(true)
            updateOrderProductQuantityUseCase.orderDetailsRepo.editOrderProductsQuantity(
                product.id,
                product.productDiscountsId,
                product.originPricesId,
                orderId,
                quantity,
                product.callMe
            )
                .catch { }
                .collect {
                    it.onSuccess {
                        errorMessage.value = it?.message ?: ""
                        addProductToCart(product.id, quantity)
                        setIsLoading(false)
                    }.onFailure {
                        isShowInvalidUserObserver.value = it.message == "401"
                        errorMessage.value = it.message
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * Overwrites the cached order_items preference with an empty string.
     */
    fun removeCachedOrderProducts() {
        orderDetailsRepo.sharedPreference.saveString("order_items", "")
    }

    /**
     * Maps each refund request to its UI model, so a missing data list emits null. The white
     * loading is cleared after collection.
     */
    fun getRefundList(orderId: String) {
            viewModelScope.launch {
                setIsWhiteLoading(true)
                orderDetailsRepo.getRefundList(orderId)
                    .catch { }
                    .collect {
                        it.onSuccess {
                            refundRequestsListObserver.value = it.data?.map {
                                it.mapToUIModel()
                            }

                        }.onFailure {
                            isShowInvalidUserObserver.value = it.message == "401"
                            errorMessage.value = it.localizedMessage
                        }
                    }
                setIsWhiteLoading(false)
            }
    }

    /**
     * Runs without a loading indicator and emits the mapped details of a single refund request.
     */
    fun getRefundDetails(refundId: String) {
            viewModelScope.launch {
                orderDetailsRepo.getRefundDetails(refundId)
                    .catch { }
                    .collect {
                        it.onSuccess {
                            refundDetailsObserver.value = it.data.mapToUIModel()
                        }.onFailure {
                            isShowInvalidUserObserver.value = it.message == "401"
                            errorMessage.value = it.localizedMessage
                        }
                    }
            }
    }

    /**
     * Requests a checkout URL for the order and emits it, or null when the result is missing. Here
     * the catch also checks a thrown error's message for "401" and shows it, unlike the empty
     * catches elsewhere.
     */
    fun generateTamaraCheckoutUrl(
        orderId: String
    ) {
        viewModelScope.launch {
            setIsWhiteLoading(true)
            orderDetailsRepo.generateTamaraCheckoutUrl(
                orderId = orderId
            ).catch {
                setIsWhiteLoading(false)
                isShowInvalidUserObserver.value = it.message == "401"
                errorMessage.value = it.message
            }.collect {
                it.onSuccess { data ->
                    setIsWhiteLoading(false)
                    tamaraCheckoutUrlObserver.value = data.result?.checkoutUrl
                }.onFailure { failure ->
                    setIsWhiteLoading(false)
                    isShowInvalidUserObserver.value = failure.message == "401"
                    errorMessage.value = failure.message
                }
            }
        }
    }

    /**
     * Starts the download and ignores progress. Completion clears the white loading whatever the
     * completeType, uri or exception, so success and failure end the same way on screen.
     */
    private fun downloadInvoicePdf(invoiceUrl: String, orderNumber: String) {
        setIsWhiteLoading(true)
        pdfDownloaderService.download(invoiceUrl, orderNumber, object : DownloaderServiceCallback {
            override fun onProgress(downloadedPercentage: Int) {
            }

            override fun onComplete(completeType: CompleteType, uri: Uri?, exception: Exception?) {
                setIsWhiteLoading(false)
            }
        })
    }

}

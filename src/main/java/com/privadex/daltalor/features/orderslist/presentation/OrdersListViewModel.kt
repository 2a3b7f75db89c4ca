/*
 * Drives the orders screen. It loads current, scheduled and past orders page by page through
 * OrdersRepo, and it also handles delivery date edits, ratings and reorders. Most requests are
 * built with apiCall, given onStart and onSuccess callbacks, then executed. Each onStart turns
 * loading on, and each onSuccess publishes its result to the LiveData fields the UI observes
 * before turning loading off. The cart count instead runs a use case in viewModelScope. Each list
 * keeps its own page counter: a reset request clears its list and starts again at page 1, while a
 * non-reset request appends to the list already held.
 */
package com.privadex.daltalor.features.orderslist.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.cart.domain.IGetCartTotalItemsCountUseCase
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.orderslist.data.OrdersRepo
import com.privadex.daltalor.features.orderslist.presentation.models.OrdersUIModel
import com.privadex.daltalor.features.orderslist.presentation.models.RateReasonsOptionUiModel
import com.privadex.daltalor.features.orderslist.presentation.models.mapToOrdersUiModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.shared.models.NetworkError
import kotlinx.coroutines.launch

class OrdersListViewModel(
    private val ordersRepo: OrdersRepo,
    private val cartRepo: CartRepo,
    private val getCartTotalItemsCountUseCase: IGetCartTotalItemsCountUseCase
) : BaseMviViewModel() {

    /**
     * Last page requested for current orders. It is set to 1 on reset and raised by one in onStart
     * for each load-more, so it matches the page the pending request asked for.
     */
    private var currentOrdersPageNumber = 1
    /**
     * Unlike the other two counters, this one holds the next scheduled page to fetch.
     * getScheduledOrders reads it when the request lambda runs and raises it only in onSuccess.
     */
    private var schedulePageNumber = 1
    private var pastPageNumber = 1

    /**
     * Shared by all three list loads and set only by reset requests. It is true when the server
     * returns an empty orders list, and false otherwise, including when orders is null.
     */
    val emptyOrdersObserver = SingleLiveEvent<Boolean>()
    val currentOrdersObserver = MutableLiveData<List<OrdersUIModel>>()
    val scheduledOrdersObserver = MutableLiveData<List<OrdersUIModel>>()
    val pastOrdersObserver = MutableLiveData<List<OrdersUIModel>>()
    val ratingReasonsObserver = SingleLiveEvent<List<RateReasonsOptionUiModel>>()
    val isRatedObserver = SingleLiveEvent<Boolean>()
    val deliveryTimeUpdateObserver = SingleLiveEvent<Boolean>()
    val listOutOfStockProductsObserver = SingleLiveEvent<List<ProductUIModel>>()

    fun editDeliveryDate(selectedDateTime: SelectedDateWithTime) {
        // Both timeId and date must be set: a null throws NullPointerException when the request
        // lambda runs.
        apiCall {
            ordersRepo.editDeliveryDate(
                selectedDateTime.orderId.toString(),
                selectedDateTime.timeId!!,
                selectedDateTime.date!!
            )
        }.apply {
            onStart = {
                setLoading(true)
            }
            // Only true is ever posted here; nothing in this class posts false.
            onSuccess = {
                deliveryTimeUpdateObserver.postValue(true)
                setLoading(false)
            }
        }.execute()
    }

    fun getCartTotalItemsCount() {
        // The use case's success value isn't read here; only the failure branch does anything.
        viewModelScope.launch {
            val result = getCartTotalItemsCountUseCase()
            // Only network failures are reported to the user
            result.onFailure { error ->
                if (error is NetworkError)
                    handleError(error)
            }
        }
    }

    fun getCurrentOrders(resetPageNumber: Boolean) {
        // Taken now: the call goes out later, when a newer call's onStart may have moved the counter.
        val pageNumber = if (resetPageNumber) 1 else currentOrdersPageNumber + 1
        apiCall { ordersRepo.getCurrentOrders(pageNumber) }.apply {
            errorStrategy = ErrorStrategy.SCREEN
            onStart = {
                if (resetPageNumber) {
                    currentOrdersPageNumber = 1
                    currentOrdersObserver.value = emptyList()
                } else {
                    currentOrdersPageNumber += 1
                }
                setLoading(true)
            }
            // A retry restarts from page 1 with a cleared list, even when the failed call was a
            // load-more.
            onRetry = {
                getCurrentOrders(true)
            }
            onSuccess = { response ->
                val ordersList = response.orders?.map { it.mapToOrdersUiModel() }
                if (resetPageNumber) {
                    // A null orders field gives a null ordersList, which posts false yet still
                    // leaves the list empty through orEmpty below.
                    if (ordersList != null && ordersList.isEmpty()) {
                        emptyOrdersObserver.postValue(true)
                    } else {
                        emptyOrdersObserver.postValue(false)
                    }
                    // The list is set with value, which LiveData allows only on the main thread,
                    // while the empty flag above goes through postValue, so observers may see this
                    // list before the flag.
                    currentOrdersObserver.value = ordersList.orEmpty()
                } else {
                    val list = ordersList.orEmpty().toMutableList()
                    // Copies the held list into a new one and appends the page, so observers
                    // receive a new list object; with no prior value, the page becomes the whole
                    // list.
                    val oldValue = currentOrdersObserver.value?.toMutableList() ?: mutableListOf()
                    oldValue.addAll(list)
                    currentOrdersObserver.value = oldValue
                }
                setLoading(false)
            }
        }.execute()
    }

    /**
     * Follows getCurrentOrders step for step for the past list and its own counter, but sets no
     * onRetry.
     */
    fun getPastOrders(resetPageNumber: Boolean) {
        // Taken now: the call goes out later, when a newer call's onStart may have moved the counter.
        val pageNumber = if (resetPageNumber) 1 else pastPageNumber + 1
        apiCall { ordersRepo.getPastOrders(pageNumber) }.apply {
            errorStrategy = ErrorStrategy.SCREEN
            onStart = {
                if (resetPageNumber) {
                    pastPageNumber = 1
                    pastOrdersObserver.value = emptyList()
                } else {
                    pastPageNumber += 1
                }
                setLoading(true)
            }
            onSuccess = { response ->
                val ordersList = response.orders?.map { it.mapToOrdersUiModel() }
                if (resetPageNumber) {
                    if (ordersList != null && ordersList.isEmpty()) {
                        emptyOrdersObserver.postValue(true)
                    } else {
                        emptyOrdersObserver.postValue(false)
                    }
                    pastOrdersObserver.value = ordersList.orEmpty()
                } else {
                    val list = ordersList.orEmpty().toMutableList()
                    val oldValue = pastOrdersObserver.value?.toMutableList() ?: mutableListOf()
                    oldValue.addAll(list)
                    pastOrdersObserver.value = oldValue
                }
                setLoading(false)
            }
        }.execute()
    }

    /**
     * Each returned reason for this rate is copied field for field into a
     * RateReasonsOptionUiModel, and the whole list is published in one assignment.
     */
    fun getRatingReasons(rate: Int) {
        apiCall { ordersRepo.getRatingReasons(rate) }.apply {
            onStart = {
                setLoading(true)
            }
            onSuccess = { rateReasons ->
                ratingReasonsObserver.value = rateReasons.map {
                    RateReasonsOptionUiModel(
                        id = it.id,
                        titleAr = it.titleAr,
                        titleEn = it.titleEn,
                        star = it.star
                    )
                }
                setLoading(false)
            }
        }.execute()
    }

    fun getScheduledOrders(resetPageNumber: Boolean) {
        // The field is read when the lambda runs rather than at call time, so a reset asks for
        // page 1 only if onStart has already reset the counter by then.
        apiCall { ordersRepo.getScheduledOrders(schedulePageNumber) }.apply {
            errorStrategy = ErrorStrategy.SCREEN
            onStart = {
                if (resetPageNumber) {
                    schedulePageNumber = 1
                    scheduledOrdersObserver.value = emptyList()
                }
                setLoading(true)
            }
            onSuccess = { response ->
                val ordersList = response.orders?.map { it.mapToOrdersUiModel() }
                if (resetPageNumber) {
                    // An empty first page leaves the counter at 1. A non-empty one moves it to 2,
                    // so the next load-more fetches page 2 and then sets the counter to 3.
                    if (ordersList != null && ordersList.isEmpty()) {
                        emptyOrdersObserver.postValue(true)
                    } else {
                        emptyOrdersObserver.postValue(false)
                        // The scheduled page number advances after a successful first page
                        schedulePageNumber += 1
                    }
                    scheduledOrdersObserver.value = ordersList.orEmpty()
                } else {
                    val list = ordersList.orEmpty().toMutableList()
                    val oldValue = scheduledOrdersObserver.value?.toMutableList() ?: mutableListOf()
                    oldValue.addAll(list)
                    scheduledOrdersObserver.value = oldValue
                    // The counter advances even when the appended page was empty or null, so each
                    // successful load-more moves on one page.
                    schedulePageNumber += 1
                }
                setLoading(false)
            }
        }.execute()
    }

    fun rateOrder(rate: Int, orderId: String, rateNote: String, rateListId: List<Int>) {
        apiCall { ordersRepo.rateOrder(orderId, rate, rateNote, rateListId) }.apply {
            onStart = {
                setLoading(true)
            }
            // When the response's rate flag is false nothing is posted, so the UI hears only of
            // successful ratings.
            onSuccess = { response ->
                if (response.rate) isRatedObserver.value = true
                setLoading(false)
            }
        }.execute()
    }

    fun reOrder(orderId: String) {
        apiCall { ordersRepo.reOrder(orderId) }.apply {
            onStart = {
                setLoading(true)
            }
            // A null outOfStocksList posts nothing. An empty list is posted without touching the
            // cart. A non-empty one is first passed as an ArrayList copy to
            // cartRepo.updateOutOfStock, then removeOutOfStockFromCash is called, and only then is
            // the list posted.
            onSuccess = { response ->
                val listOutOfStock = response.outOfStocksList?.map {
                    it.mapToProductUIModel()
                }
                if (listOutOfStock != null) {
                    if (listOutOfStock.isNotEmpty()) {
                        cartRepo.updateOutOfStock(ArrayList(listOutOfStock))
                        cartRepo.removeOutOfStockFromCash()
                    }
                    listOutOfStockProductsObserver.value = listOutOfStock
                }
                setLoading(false)
            }
        }.execute()
    }
}

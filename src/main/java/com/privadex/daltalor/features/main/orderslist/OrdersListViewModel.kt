/*
 * Backs an orders screen that shows three paged lists (current, scheduled and past) and also
 * handles rating, reordering and delivery-date edits. Each public method launches a coroutine in
 * viewModelScope and sets the loading flag around a repo flow. Flow errors are dropped by an empty
 * catch. Results are published through LiveData or one-shot SingleLiveEvent fields. A call with
 * resetPageNumber true restarts its list at page 1 and replaces it, while other calls append the
 * fetched page through the add helpers. emptyOrdersObserver is shared by all three lists, so it
 * reflects whichever reset load finished last.
 */
package com.privadex.daltalor.features.main.orderslist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.main.OrdersRepo
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import com.privadex.daltalor.features.main.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.main.orderslist.models.OrdersUIModel
import com.privadex.daltalor.features.main.orderslist.models.RateReasonsOptionUiModel
import com.privadex.daltalor.features.main.orderslist.models.mapToOrdersUiModel
import com.privadex.daltalor.features.main.orderslist.models.mapToRateReasonsOptionUiModel
import com.privadex.daltalor.utils.SingleLiveEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OrdersListViewModel(private val ordersRepo: OrdersRepo) :
    BaseViewModel<OrdersRepo>(ordersRepo) {
    /**
     * Each counter holds the page number sent with the latest request for its list.
     */
    private var currentOrdersPageNumber = 1
    internal var schedulePageNumber = 1
    private var pastPageNumber = 1
    val emptyOrdersObserver = SingleLiveEvent<Boolean>()
    val currentOrdersObserver = MutableLiveData<List<OrdersUIModel>>()
    val scheduledOrdersObserver = MutableLiveData<List<OrdersUIModel>>()
    val pastOrdersObserver = MutableLiveData<List<OrdersUIModel>>()
    val ratingReasonsObserver = SingleLiveEvent<List<RateReasonsOptionUiModel>>()
    val isRatedObserver = SingleLiveEvent<Boolean>()
    val deliveryTimeUpdateObserver = SingleLiveEvent<Boolean>()
    val listOutOfStockProductsObserver = SingleLiveEvent<List<ProductUIModel>>()

    /**
     * Copies the existing list, or starts empty, then appends the page and assigns the copy, so
     * observers receive a new list instance. It uses value=, which needs the main thread;
     * viewModelScope collects on the main dispatcher.
     */
    private fun addNewCurrentOrders(data: List<OrdersUIModel>) {
        val currentDataList: MutableList<OrdersUIModel> = if (currentOrdersObserver.value != null) {
            currentOrdersObserver.value!!.toMutableList()
        } else {
            ArrayList()
        }
        currentDataList.addAll(data)
        currentOrdersObserver.value = currentDataList
    }

    /**
     * Same append-by-copy as addNewCurrentOrders, applied to the past list.
     */
    private fun addNewPastOrders(data: List<OrdersUIModel>) {
        val currentDataList: MutableList<OrdersUIModel> = if (pastOrdersObserver.value != null) {
            pastOrdersObserver.value!!.toMutableList()
        } else {
            ArrayList()
        }
        currentDataList.addAll(data)
        pastOrdersObserver.value = currentDataList
    }

    /**
     * Same append-by-copy as addNewCurrentOrders, applied to the scheduled list.
     */
    private fun addNewScheduledOrders(data: List<OrdersUIModel>) {
        val currentDataList: MutableList<OrdersUIModel> =
            if (scheduledOrdersObserver.value != null) {
                scheduledOrdersObserver.value!!.toMutableList()
            } else {
                ArrayList()
            }
        currentDataList.addAll(data)
        scheduledOrdersObserver.value = currentDataList
    }

    /**
     * timeId and date are force-unwrapped, so both must be set on the selection before calling.
     * The update event fires once for each value the flow emits, and a failed request sends no
     * event.
     */
    fun editDeliveryDate(selectedDateTime: SelectedDateWithTime) {
        viewModelScope.launch {
            setIsLoading(true)
            ordersRepo.editDeliveryDate(
                selectedDateTime.orderId.toString(),
                selectedDateTime.timeId!!,
                selectedDateTime.date!!
            ).catch { }.collect { deliveryTime ->
                deliveryTimeUpdateObserver.postValue(true)
            }
            // Runs after collect returns, including when catch has swallowed an error, so the
            // spinner is cleared in both cases.
            setIsLoading(false)
        }
    }

    fun getCurrentLanguage(): String {
        // Synchronous read of the stored "language" preference.
        return ordersRepo.sharedPreference.getString("language")
    }

    fun getCurrentOrders(resetPageNumber: Boolean = false) {
        // A reset sets the page to 1 and clears the list at once. Otherwise the counter is
        // incremented before fetching, so the first non-reset call after a reset requests page 2,
        // the next page 3, and so on.
        if (resetPageNumber) {
            currentOrdersPageNumber = 1
            currentOrdersObserver.value = listOf()
        } else {
            currentOrdersPageNumber++
        }
        viewModelScope.launch {
            setIsLoading(true)
            ordersRepo.getCurrentOrders(currentOrdersPageNumber).catch { }
                .collect { currentOrdersResponse ->
                    val orders = currentOrdersResponse?.orders?.map {
                        it.mapToOrdersUiModel()
                    }
                    // On a reset, the empty event is true only when the server returns an empty
                    // orders list. A null response or null orders posts false but still shows an
                    // empty list.
                    if (resetPageNumber) {
                        if (orders != null && orders.isEmpty()) {
                            emptyOrdersObserver.postValue(true)
                        } else {
                            emptyOrdersObserver.postValue(false)
                        }
                        currentOrdersObserver.value = orders ?: listOf()
                    } else {
                        addNewCurrentOrders(orders ?: listOf())
                    }
                }
            setIsLoading(false)
        }
    }

    fun getPastOrders(resetPageNumber: Boolean = false) {
        if (resetPageNumber) {
            pastPageNumber = 1
            pastOrdersObserver.value = listOf()
        } else {
            pastPageNumber++
        }

        viewModelScope.launch {
            setIsLoading(true)
            ordersRepo.getPastOrders(pastPageNumber).catch { }.collect { pastOrdersResponse ->
                val orders = pastOrdersResponse?.orders?.map {
                    it.mapToOrdersUiModel()
                }

                // Same empty-state and replace-or-append rules as getCurrentOrders.
                if (resetPageNumber) {
                    if (orders != null && orders.isEmpty()) {
                        emptyOrdersObserver.postValue(true)
                    } else {
                        emptyOrdersObserver.postValue(false)
                    }
                    pastOrdersObserver.value = orders ?: listOf()
                } else {
                    addNewPastOrders(orders ?: listOf())
                }
            }
            setIsLoading(false)
        }
    }

    fun getRatingReasons(rate: Int) {
        viewModelScope.launch {
            setIsLoading(true)
            // A null result is mapped to null and delivered to the event as null.
            ordersRepo.getRatingReasons(rate).catch { }.collect {
                ratingReasonsObserver.value = (it?.map { it.mapToRateReasonsOptionUiModel() })
            }
            setIsLoading(false)
        }
    }

    /**
     * Unlike the other lists, a non-reset call does not advance the counter here. For example,
     * after a reset load that returned orders, the counter is 2, and every later non-reset call
     * requests page 2.
     */
    fun getScheduledOrders(resetPageNumber: Boolean = false) {
        if (resetPageNumber) {
            schedulePageNumber = 1
            scheduledOrdersObserver.value = listOf()
        }
        viewModelScope.launch {
            setIsLoading(true)
            ordersRepo.getScheduledOrders(schedulePageNumber).catch { }
                .collect { scheduledOrdersResponse ->
                    val orders = scheduledOrdersResponse?.orders?.map {
                        it.mapToOrdersUiModel()
                    }
                    if (resetPageNumber) {
                        if (orders != null && orders.isEmpty()) {
                            emptyOrdersObserver.postValue(true)
                        } else {
                            emptyOrdersObserver.postValue(false)
                            // Only a reset load that returns orders moves the counter forward.
                            schedulePageNumber++
                        }
                        scheduledOrdersObserver.value = orders ?: listOf()
                    } else {
                        addNewScheduledOrders(orders ?: listOf())
                    }
                }
            setIsLoading(false)
        }
    }

    fun rateOrder(orderId: String, rate: Int, rateNote: String, rateListId: List<Int>) {
        viewModelScope.launch {
            setIsLoading(true)
            ordersRepo.rateOrder(orderId, rate, rateNote, rateListId).catch { }
                .collect {
                    // The rated event fires only when the response confirms the rating. A null
                    // response or a false rate leaves the event unsent.
                    if (it != null && it.rate) {
                        isRatedObserver.value = true
                    }
                }
            setIsLoading(false)
        }
    }

    fun reOrder(orderId: String) {
        viewModelScope.launch {
            setIsLoading(true)
            ordersRepo.reOrder(orderId).catch { }.collect {
                // Out-of-stock products are published only when the response carries that list. An
                // empty list still fires the event, with no products.
                if (it?.outOfStocksList != null) {
                    listOutOfStockProductsObserver.value =
                        it.outOfStocksList.map { it.mapToProductUIModel() }
                }
            }
            setIsLoading(false)
        }
    }
}

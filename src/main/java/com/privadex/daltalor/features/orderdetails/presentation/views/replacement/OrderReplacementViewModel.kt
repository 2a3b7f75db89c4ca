/*
 * Loads an order's proposed replacement items, puts them into the shared product-actions
 * repository, and sends the user's decision back to the order details repository.
 * getOrderReplacement publishes the items with their remaining time. The screen edits the
 * repository list and reads it back in three groups. Those groups go to approveOrderReplacement,
 * whose result arrives on approveReplacementObserver. isDetailsLoaded keeps later loads from
 * overwriting the user's edits.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views.replacement

import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.features.orderdetails.data.OrderDetailsRepo
import com.privadex.daltalor.features.products.domain.repo.ProductActionsRepo
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class OrderReplacementViewModel(
        val orderDetailsRepo: OrderDetailsRepo,
        private val productActionsRepo: ProductActionsRepo
): BaseMviViewModel() {

    /**
     * Emits the mapped items paired with the remaining time, which falls back to 0 when the
     * response has none.
     */
    val orderReplacementResponseObserver = SingleLiveEvent<Pair<List<ProductUIModel>, Long>>()
    val approveReplacementObserver = SingleLiveEvent<Boolean>()

    // Flag to check if the order details are loaded
    var isDetailsLoaded = false

    /**
     * Retry calls this method again with the same orderId, so each retry repeats the whole load.
     */
    fun getOrderReplacement(orderId: String): Job? = apiCall {
        orderDetailsRepo.getOrderReplacement(orderId)
    }.errorStrategy(ErrorStrategy.SCREEN).onStart {
        setLoading(true)
    }.onRetry {
        getOrderReplacement(orderId)
    }.onSuccess {
        // A missing or empty item list becomes null, so such a response updates neither the
        // repository nor the observer.
        val items = it.items?.map { item -> item.mapToProductUIModel() }?.takeIf { list -> list.isNotEmpty() }
        if (items != null) {
            /* Load the default products into product actions repo
            only on the first load */
            if (isDetailsLoaded.not()){
                productActionsRepo.updateProductsInReplacement(items.toMutableList())
            }

            val pair = Pair(items, it.remainingTime ?: 0L)
            orderReplacementResponseObserver.value = pair
        }
        // This is set even when items was null, so a later load after an empty first response will
        // not fill the repository either.
        isDetailsLoaded = true
        setLoading(false)
    }.execute()

    fun updateProductsInReplacement(products: List<ProductUIModel>) =
        productActionsRepo.updateProductsInReplacement(products)

    /**
     * Products that have a chosen replacement and were not removed.
     */
    fun getReplaceData() = productActionsRepo.allProductsInReplacement.value
        .filter { it.replacedProductUIModel != null && !it.isRemoved }

    /**
     * Together with getReplaceData and getRemovedData, this splits the list into three groups with
     * no overlap: removed items, and unremoved items with or without a chosen replacement.
     */
    fun getOutOfStockData() = productActionsRepo.allProductsInReplacement.value
        .filter { it.replacedProductUIModel == null && !it.isRemoved }

    fun getRemovedData() = productActionsRepo.allProductsInReplacement.value.filter { it.isRemoved }

    fun approveOrderReplacement(
            orderId: String,
            replacementProductList: List<ProductUIModel>,
            removedProductList: List<ProductUIModel>
    ) {
        // Each id is sent as its own text/plain part: replacements send the chosen replacementId,
        // and removals send the product's own id.
        val newProductIds = arrayListOf<RequestBody>()
        val removedProductIds = arrayListOf<RequestBody>()
        replacementProductList.forEach {
            newProductIds.add(it.replacedProductUIModel?.replacementId.toString().toRequestBody("text/plain".toMediaType()))
        }
        removedProductList.forEach {
            removedProductIds.add(it.id.toString().toRequestBody("text/plain".toMediaType()))
        }
        apiCall {
            orderDetailsRepo.approveOrderReplacement(orderId, newProductIds, removedProductIds)
        }.onStart {
            setLoading(true)
        }.onSuccess {
            approveReplacementObserver.value = it?.isSuccess ?: false
            setLoading(false)
        }.execute()
    }
}

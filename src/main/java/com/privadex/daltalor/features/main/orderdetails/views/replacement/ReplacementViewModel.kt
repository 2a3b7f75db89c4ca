/*
 * Backs the order replacement screen: it loads the proposed replacement products for an order and
 * sends the customer's approval. Loading maps the response items to product UI models and posts
 * them with the remaining time. Approval sends the replacement ids and removed product ids as
 * plain-text request bodies and posts the outcome as a boolean. Each call sets the loading flag
 * before collecting its repository flow and clears it afterward, since errors are caught inside
 * the flow.
 */
package com.privadex.daltalor.features.main.orderdetails.views.replacement

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.main.OrderDetailsRepo
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ReplacementViewModel(
    private val orderDetailsRepo: OrderDetailsRepo
) : BaseViewModel<OrderDetailsRepo>(orderDetailsRepo) {

    /**
     * Carries the mapped replacement products together with the remaining time, which falls back
     * to 0 when the response has none.
     */
    val orderReplacementResponseObserver: SingleLiveEvent<Pair<List<ProductUIModel>, Long>> =
        SingleLiveEvent()

    val approveReplacementObserver: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Becomes true once any response is emitted, even a null or empty one; it stays false if the
     * flow fails or emits nothing.
     */
    var isDetailsLoaded = false

    fun approveOrderReplacement(
        orderId: String,
        replacementProducts: List<ProductUIModel>,
        removedProducts: List<ProductUIModel>
    ) {
        // Each id becomes a separate text/plain body, one per product, in the order of the input
        // lists.
        val replacementProductsIds = mutableListOf<RequestBody>()
        val removedProductsIds = mutableListOf<RequestBody>()
        replacementProducts.map {
            replacementProductsIds.add("${it.replacedProductUIModel?.replacementId}"
                .toRequestBody("text/plain".toMediaTypeOrNull()))
        }
        removedProducts.map { removedProductsIds
            .add("${it.id}".toRequestBody("text/plain".toMediaTypeOrNull()))
        }

        viewModelScope.launch {
            setIsLoading(true)
            orderDetailsRepo.approveOrderReplacement(
                orderId,
                replacementProductsIds,
                removedProductsIds
            ).catch {
                it.toString()
                approveReplacementObserver.value = false
            }.collect {
                // A null response counts as a failure and posts false.
                approveReplacementObserver.value =it?.isSuccess ?: false
            }
            // Runs after the flow completes, including after an error, because catch swallows it;
            // on error false is posted.
            setIsLoading(false)
        }
    }

    fun getCurrentLanguage() = orderDetailsRepo.getCurrentLanguage()

    fun getOrderReplacement(orderId: String) {
        viewModelScope.launch {
            setIsLoading(true)
            orderDetailsRepo.getOrderReplacement(orderId).catch {
                // errors are ignored
            }.collect {
                val replacementList = it?.items?.map { item -> item.mapToProductUIModel() }
                // An empty or null list posts nothing, so observers receive no event for it.
                if (!replacementList.isNullOrEmpty()) {
                    orderReplacementResponseObserver.value =
                        Pair(replacementList, it?.remainingTime ?: 0L)
                }
                isDetailsLoaded = true
            }
            setIsLoading(false)
        }
    }

    fun getScalesGroups(): List<ScaleGroupsUIModel> = orderDetailsRepo.getScalesGroups()
}

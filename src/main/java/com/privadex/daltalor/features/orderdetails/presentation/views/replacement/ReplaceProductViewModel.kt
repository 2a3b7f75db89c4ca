package com.privadex.daltalor.features.orderdetails.presentation.views.replacement

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.features.orderdetails.data.OrderDetailsRepo
import com.privadex.daltalor.features.products.domain.repo.ProductActionsRepo
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import kotlinx.coroutines.launch

/**
 * Keeps a local copy of the replacement list, updated on each change.
 */
class ReplaceProductViewModel(
    val orderDetailsRepo: OrderDetailsRepo,
    private val productActionsRepo: ProductActionsRepo

    ) : BaseMviViewModel() {

    private val allProductsInReplacement = arrayListOf<ProductUIModel>()

    init {
        viewModelScope.launch {
            // Each emission replaces the local copy. Collection ends when viewModelScope is
            // cancelled.
            productActionsRepo.allProductsInReplacement.collect {
                allProductsInReplacement.clear()
                allProductsInReplacement.addAll(it)
            }
        }
    }

    /**
     * Sets the chosen replacement of product productId (null when none is chosen) and clears its
     * removed flag.
     */
    fun replaceProduct(productId: Int?, replacement: ProductUIModel?) =
        productActionsRepo.updateProductsInReplacement(allProductsInReplacement.map {
            if (it.id == productId) it.copy(replacedProductUIModel = replacement, isRemoved = false) else it
        })

    /**
     * Marks product productId as removed and drops any chosen replacement.
     */
    fun removeReplacementProduct(productId: Int?) =
        productActionsRepo.updateProductsInReplacement(allProductsInReplacement.map {
            if (it.id == productId) it.copy(replacedProductUIModel = null, isRemoved = true) else it
        })
}

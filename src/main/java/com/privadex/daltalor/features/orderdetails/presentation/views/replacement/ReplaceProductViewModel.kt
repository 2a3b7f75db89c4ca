package com.privadex.daltalor.features.orderdetails.presentation.views.replacement

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.features.orderdetails.data.OrderDetailsRepo
import com.privadex.daltalor.features.products.domain.repo.ProductActionsRepo
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import kotlinx.coroutines.launch

/**
 * Reads the full replacement list once at creation and keeps a local copy of it.
 */
internal class ReplaceProductViewModel(
    private val orderDetailsRepo: OrderDetailsRepo,
    private val productActionsRepo: ProductActionsRepo

    ) : BaseMviViewModel() {

    private val allProductsInReplacement = arrayListOf<ProductUIModel>()

    init {
        viewModelScope.launch {
            // Each emission is added after the earlier ones and nothing here clears the list.
            // Collection ends when viewModelScope is cancelled.
            productActionsRepo.getAllProductsInReplacement().collect {
                allProductsInReplacement.addAll(it)
            }
        }
    }

}

package com.privadex.daltalor.features.productdetails.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Retry action for the product-details loading state, re-running the fetch. */
internal class ProductDetailsRetry(
    private val model: ProductDetailsViewModel,
    private val productId: Int,
    private val orderId: String,
) : () -> Unit {
    /**
     * Each retry launches a new collection in viewModelScope, which restarts loading and re-reads
     * the order type.
     */
    override fun invoke() {
        model.viewModelScope.launch {
            collectProductDetails(model, productId, orderId)
        }
    }
}

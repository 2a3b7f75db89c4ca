/*
 * Loads product details for the current order type and loads them again whenever the order type
 * changes, storing each result in the view model.
 */
package com.privadex.daltalor.features.main.productdetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

fun ProductDetailsViewModel.getProductDetails(productId: Int, orderId: String) {
    viewModelScope.launch {
        setIsWhiteLoading(true)
        // distinctUntilChanged skips repeated equal order types, and flatMapLatest cancels a
        // pending details request once a newer order type arrives.
        getOrderTypeUseCase.invoke().distinctUntilChanged()
            .flatMapLatest { orderType ->
                repository.getProductDetails(productId, orderId, orderType)
            }.catch {
            }.onEach {
                // Each result replaces the stored details, ends loading and goes to
                // viewCountObserver if one is set.
                productDetails.value = it
                setIsWhiteLoading(false)
                viewCountObserver?.update(it)
            }.collect()
    }
}

/*
 * Loads the notify-me product list from ProductsRepo and publishes its screen state as a read-only
 * StateFlow that starts at Initial. getNotifyMeProducts moves the state through Loading to
 * DataLoaded, Empty or Error, and updateProductQuantity then edits the loaded list in place of the
 * old one.
 */
package com.privadex.daltalor.features.main.notifymeproducts

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.main.ProductsRepo
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class NotifyMeProductsViewModel(private val productsRepo: ProductsRepo) :
    BaseViewModel<ProductsRepo>(productsRepo) {

    private val _productsListStateFlow: MutableStateFlow<NotifyMeViewStates> =
        MutableStateFlow(NotifyMeViewStates.Initial)
    val productsListObserver: StateFlow<NotifyMeViewStates> = _productsListStateFlow.asStateFlow()

    /**
     * Each call launches a new collection in viewModelScope, so repeated calls run alongside each
     * other and each writes the same state flow.
     */
    fun getNotifyMeProducts() {
        viewModelScope.launch {
            // onStart sets Loading before the repo flow emits, and catch turns an upstream
            // exception into Error.
            productsRepo.getNotifiedProducts().onStart {
                _productsListStateFlow.value = NotifyMeViewStates.Loading
            }.catch {
                _productsListStateFlow.value = NotifyMeViewStates.Error
            }.collect {
                // A null response or a null product list falls back to an empty list, which ends
                // as Empty.
                var productsList = it?.productResponseRemoteList?.map { it.mapToProductUIModel() }
                    ?: emptyList<ProductUIModel>()
                if (productsList.isEmpty()) productsList = emptyList()
                _productsListStateFlow.value =
                    if (productsList.isEmpty()) NotifyMeViewStates.Empty else NotifyMeViewStates.DataLoaded(
                        productsList
                    )

            }
        }
    }

    /**
     * Does nothing unless the state is DataLoaded; for example, with productId 5 and quantity 2.0,
     * only items with id 5 get quantity 2.0 before a new DataLoaded is emitted.
     */
    fun updateProductQuantity(productId: Int, productQuantity: Double) {
        val updatedProductsList =
            (_productsListStateFlow.value as? NotifyMeViewStates.DataLoaded)?.productsList?.map { productObj ->
                var updatedProductObj = productObj
                if (productId == productObj.id) {
                    updatedProductObj = updatedProductObj.copy(
                        quantity = productQuantity
                    )
                }
                return@map updatedProductObj
            }

        updatedProductsList?.let {
            _productsListStateFlow.value = NotifyMeViewStates.DataLoaded(it)
        }
    }
}

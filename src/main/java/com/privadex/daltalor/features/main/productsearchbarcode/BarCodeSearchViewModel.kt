/*
 * Looks up a product by barcode through the products repository and posts the mapped result to
 * productDetailsObserver, showing the white loading state while it runs. Each searchByBarCode call
 * starts its own coroutine in viewModelScope.
 */
package com.privadex.daltalor.features.main.productsearchbarcode

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.main.ProductsRepo
import com.privadex.daltalor.utils.SingleLiveEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BarCodeSearchViewModel(private val productsRepo: ProductsRepo) : BaseViewModel<ProductsRepo>(productsRepo) {
    val productDetailsObserver = SingleLiveEvent<BarCodeSearchUiModel>()

    fun searchByBarCode(barCode: String) {
        viewModelScope.launch {
            setIsWhiteLoading(true)
            // A failed lookup posts a false status, as an unknown code does, and the flow still
            // completes.
            productsRepo.getProductByBarCode(barCode = barCode).catch {
                productDetailsObserver.value = BarCodeSearchUiModel(status = false)
            }.collect {
                // A null emission posts nothing, so observers get no update for that value.
                it?.mapToBarCodeSearchUiModel()?.let { model ->
                    productDetailsObserver.value = model
                }
            }
            // This line runs once collection ends, including after a caught failure, so loading
            // stays on for the whole lookup.
            setIsWhiteLoading(false)
        }
    }
}

/*
 * Looks up a product by barcode and posts one result per lookup for the screen to observe.
 * searchByBarCode turns loading on and runs fetchProductByBarCode through apiCall. Both the
 * success path and the error path end in showBarCodeResult, which maps the response into a
 * BarCodeSearchUiModel, posts it and turns loading off.
 */
package com.privadex.daltalor.features.productsearchbarcode

import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.data.models.responses.BarCodeSearchResponse
import com.privadex.daltalor.features.products.data.ProductsRepo
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel
import com.privadex.daltalor.utils.SingleLiveEvent

class BarCodeSearchViewModel(private val productsRepo: ProductsRepo) : BaseMviViewModel() {
    val productDetailsObserver: SingleLiveEvent<BarCodeSearchUiModel> = SingleLiveEvent()

    fun searchByBarCode(barCode: String) {
        setLoading(true)
        apiCall { fetchProductByBarCode(barCode) }
            .onSuccess { showBarCodeResult(it) }
            // A failed lookup shows its error and, like an unknown code, posts a false status,
            // whose dialog resumes scanning.
            .onError {
                handleError(it, ErrorStrategy.TOAST) {}
                showBarCodeResult(BarCodeSearchResponse(status = false))
            }
            .execute()
    }

    suspend fun fetchProductByBarCode(barCode:String)
    = productsRepo.getProductByBarCode(barCode)

    private fun showBarCodeResult(barCode: BarCodeSearchResponse) {
        val product = barCode.product?.mapToProductUIModel()
        productDetailsObserver.value = BarCodeSearchUiModel(barCode.status, product)
        // Loading is cleared only here, so any new exit path from searchByBarCode must pass
        // through this method.
        setLoading(false)
    }
}

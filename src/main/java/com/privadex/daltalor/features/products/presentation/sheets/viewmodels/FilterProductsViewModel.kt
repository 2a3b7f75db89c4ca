/*
 * Loads data for the product filter sheet and copies the results into FilterProductsUiState
 * through updateState. Each public method wraps one repository call in apiCall, may flag loading
 * in onStart, writes the response into state in onSuccess, and sends the request only when
 * execute() is called. The two brand loaders write the same brandsList and isLoading fields. The
 * price loader writes only minPrice and maxPrice.
 */
package com.privadex.daltalor.features.products.presentation.sheets.viewmodels

import androidx.compose.runtime.internal.StabilityInferred
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.features.products.data.ProductsRepo
import com.privadex.daltalor.features.products.presentation.models.mapToBrandsData
import com.privadex.daltalor.features.products.presentation.sheets.FilterProductsUiState

@StabilityInferred(parameters = 0)
class FilterProductsViewModel(
    private val productsRepo: ProductsRepo
) : MviViewModel<FilterProductsUiState, Any, Any>(
    FilterProductsUiState()
) {

    fun getBrandsBySubCategoryId(subCategoryId: String) {
        apiCall {
            productsRepo.getBrandsBySubCategoryId(subCategoryId = subCategoryId)
        }.onStart {
            updateState {
                copy(isLoading = true)
            }
        }.onSuccess { response ->
            updateState {
                copy(
                    isLoading = false,
                    brandsList = response.mapToBrandsData().brandsList
                )
            }
        }.execute()
    }

    fun getPricesRange(
        subCategoryId: String,
        brandId: String,
        isDiscount: Boolean
    ) {
        val queryParams: HashMap<String, Any> = hashMapOf()
        // City and store ids are read from the repo's session service on every call, so each
        // request uses the current session values.
        queryParams["city_id"] = productsRepo.sessionService.cityId
        queryParams["store_id"] = productsRepo.sessionService.storeId

        // An empty brandId means no brand filter is sent. Otherwise a single brand is sent at
        // index 0.
        if (brandId.isNotEmpty()) {
            queryParams["brand_id[0]"] = brandId
        }

        // Some sub-category ids get special handling. "-5" sends sub_category_id "0" with
        // is_discount true, whatever isDiscount is. "-6" sends no sub_category_id and is_discount
        // false. Any other id, such as "12", is sent as it is, together with the caller's
        // isDiscount.
        when (subCategoryId) {
            "-5" -> {
                queryParams["sub_category_id"] = "0"
                queryParams["is_discount"] = true
            }

            "-6" -> {
                queryParams["is_discount"] = false
            }

            else -> {
                queryParams["sub_category_id"] = subCategoryId
                queryParams["is_discount"] = isDiscount
            }
        }

        // There is no onStart here, so price requests never change isLoading.
        apiCall {
            productsRepo.getPricesRange(queries = queryParams)
        }.onSuccess { response ->
            updateState {
                // If the response has no products block, both bounds fall back to 0.0.
                copy(
                    minPrice = response.products?.minPrice ?: 0.0,
                    maxPrice = response.products?.maxPrice ?: 0.0
                )
            }
        }.execute()
    }

    fun getProductGroupsBrands(productGroupId: Int) {
        apiCall {
            productsRepo.getProductGroupsBrands(productGroupId)
        }.onStart {
            updateState {
                copy(
                    isLoading = true
                )
            }
        }.onSuccess { response ->
            updateState {
                copy(
                    isLoading = false,
                    brandsList = response.mapToBrandsData().brandsList
                )
            }
        }.execute()
    }
}

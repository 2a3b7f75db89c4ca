/*
 * Holds a fixed set of product filters and, when given an order type, stores it on the view model
 * and reloads the product list with those filters.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.daltalor.model.OrderType

class ProductsInit(
    private val viewModel: ProductsViewModel,
    private val subCategoryId: String?,
    private val isDiscount: Boolean,
    private val sort: String?,
    private val selectedBrandsList: List<Int?>?,
    private val showFullLoading: Boolean,
    private val fromPrice: String?,
    private val toPrice: String?
) {
    /**
     * The order type is stored before getProductsList is called, and true is always passed as its
     * first argument.
     */
    suspend operator fun invoke(it: OrderType) {
        viewModel.orderType = it
        viewModel.getProductsList(
            true,
            subCategoryId,
            isDiscount,
            sort,
            selectedBrandsList,
            showFullLoading,
            fromPrice,
            toPrice
        )
    }
}

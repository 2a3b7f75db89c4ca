/*
 * Passes ProductsRepo to BaseViewModel and adds no state or behaviour of its own.
 */
package com.privadex.daltalor.features.main.categoryproducts.sheets.viewmodels

import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.main.ProductsRepo

class SortingProductsViewModel constructor(private val productsRepo: ProductsRepo) :
    BaseViewModel<ProductsRepo>(productsRepo) {
}

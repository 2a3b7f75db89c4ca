package com.privadex.daltalor.features.products.presentation

import com.privadex.daltalor.features.brands.presentation.ProductListModel
import com.privadex.daltalor.features.products.data.ProductsRepo

// Query model shared by the products list and count calls: the session's city and store plus the filters; [block] sets the category.
fun buildCommonProductParams(
    productsRepo: ProductsRepo,
    showOnDemandProducts: Boolean,
    is_discount: Boolean,
    from_price: String,
    to_price: String,
    sort: String,
    selectedBrandsList: List<Int>,
    block: ProductListModel.() -> Unit
): ProductListModel = ProductListModel(
    city_id = productsRepo.sessionService.cityId,
    store_id = productsRepo.sessionService.storeId,
    is_discount = is_discount,
    sort = sort,
    brand_id = ArrayList(selectedBrandsList.map { it.toString() }),
    from_price = from_price,
    to_price = to_price,
    showOnDemandProducts = showOnDemandProducts,
).apply(block)

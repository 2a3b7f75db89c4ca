package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.data.models.responses.ProductsResponseRemote
import kotlinx.coroutines.flow.FlowCollector

// Errors while loading the products of a list are ignored.
suspend fun FlowCollector<ProductsResponseRemote?>.handleProductsInListError(
    exception: Throwable
) {
}

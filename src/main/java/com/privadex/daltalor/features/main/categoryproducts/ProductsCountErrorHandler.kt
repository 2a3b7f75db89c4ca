package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.data.models.responses.ProductsResponseRemote
import kotlinx.coroutines.flow.FlowCollector

// Errors while loading the products count are ignored.
suspend fun FlowCollector<ProductsResponseRemote?>.handleProductsCountError(
    exception: Throwable
) {
}

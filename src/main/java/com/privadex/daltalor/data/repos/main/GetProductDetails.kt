/*
 * Fetches product details through productsApis, filling the city and store from ProductsRepo's own
 * cityId and storeID fields.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.getProductDetails(productId: Int, onlyOnDemand: Boolean, orderId: String) =
    apiFactory.productsApis.getProductDetails(
        cityId = cityId,
        storeId = storeID,
        productId = productId,
        onlyOnDemand = onlyOnDemand,
        orderId = orderId
    )

/*
 * Sends an add-to-cart request that combines the caller's product, price, discount and quantity
 * with the repo's storeID and cityId; productId goes before priceId in the call.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.addProductToCartRemote(
    priceId: Int,
    productId: Int,
    quantity: Double,
    discountId: Int
) = apiFactory.productsApis.addToCart(
    productId,
    priceId,
    discountId,
    storeID,
    cityId,
    quantity,
)

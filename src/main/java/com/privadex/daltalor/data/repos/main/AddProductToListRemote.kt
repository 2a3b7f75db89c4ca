/*
 * Adds productId to list listId, sending the repo's storeID and cityId with it.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.addProductToListRemote(
    listId: Int,
    productId: Int
) = apiFactory.productsApis.addProductToList(
    storeID,
    cityId,
    listId,
    productId,
)

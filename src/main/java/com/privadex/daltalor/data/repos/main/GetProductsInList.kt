/*
 * Loads one list's products, adding the repo's storeID and cityId positionally, in that order.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.getProductsInList(listId: Int) =
    apiFactory.productsApis.getProductsInList(storeID, cityId, listId)

/*
 * Deletes list listId; unlike adding a product to a list, it sends no store or city id.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.deleteListRemote(
    listId: Int
) = apiFactory.productsApis.deleteList(listId)

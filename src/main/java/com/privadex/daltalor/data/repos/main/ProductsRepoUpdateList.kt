/*
 * Passes a title and list id to the products API.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.updateList(title: String, listId: Int) = apiFactory.productsApis.updateListApi(title, listId)

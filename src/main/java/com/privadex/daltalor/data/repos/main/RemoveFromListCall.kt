/*
 * Asks the products API to remove one product from the list with the given ID, returning the
 * untyped result.
 */
package com.privadex.daltalor.data.repos.main

class RemoveFromListCall(private val repo: ProductsRepo, private val listId: Int , private val productId : Int) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repo.apiFactory.productsApis.removeProductFromList(listId , productId)
    }
}

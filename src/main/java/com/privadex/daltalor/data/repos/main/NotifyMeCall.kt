/*
 * Sends a notifyMe request built from one product ID and the repo's store ID, and returns the
 * API's untyped result.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.models.requests.NotifyMeRequest

class NotifyMeCall(private val repo : ProductsRepo , private val productId : Long): suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repo.apiFactory.productsApis.notifyMe(
            NotifyMeRequest(productId , repo.storeID.toLong())
        )
    }
}

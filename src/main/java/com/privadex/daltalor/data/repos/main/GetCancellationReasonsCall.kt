/*
 * Defers fetching cancellation reasons; the call takes no order-specific arguments.
 */
package com.privadex.daltalor.data.repos.main

class GetCancellationReasonsCall(private val repo:OrderDetailsRepo): suspend () -> Any {
    override suspend fun invoke(): Any {
        return repo.apiFactory.ordersApis.getCancellationReasons()
    }
}

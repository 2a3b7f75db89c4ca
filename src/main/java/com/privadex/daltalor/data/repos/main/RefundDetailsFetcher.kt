/*
 * Wraps the suspend API call that fetches details for one refund ID.
 */
package com.privadex.daltalor.data.repos.main

class RefundDetailsFetcher(
    private val repo: OrderDetailsRepo, private val refundId: String
) {

    suspend operator fun invoke() =
        repo.apiFactory.ordersApis.getRefundDetails(refundId)
}

/*
 * Holds one order's id and note, so invoking it later sends that note update.
 */
package com.privadex.daltalor.data.repos.main

class UpdateOrderNoteLambda(
    private val repo: OrderDetailsRepo,
    private val orderId: String,
    private val note: String
) {
    suspend operator fun invoke() =
        repo.apiFactory.ordersApis.updateOrderNote(orderId, note)
}

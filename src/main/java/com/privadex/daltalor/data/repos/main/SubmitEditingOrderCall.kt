/*
 * Invoking submits the edited order identified by orderId and returns the server's raw response
 * string.
 */
package com.privadex.daltalor.data.repos.main

class SubmitEditingOrderCall(
    private val repo: OrderDetailsRepo,
    private val orderId: String
) : suspend () -> String {

    override suspend operator fun invoke(): String {
        return repo.apiFactory.ordersApis.submitEditingOrder(orderId)
    }
}

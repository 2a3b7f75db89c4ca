/*
 * Holds an order id and, when invoked, posts it to generateTamaraCheckoutUrl inside a
 * TamaraCheckoutUrlRequest body.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.models.responses.TamaraCheckoutUrlRequest

class GenerateTamaraCheckoutUrlCall(
    private val repo: OrderDetailsRepo,
    private val orderId: String
): suspend () -> Any {
    override suspend fun invoke(): Any {
        return repo.apiFactory.ordersApis.generateTamaraCheckoutUrl(TamaraCheckoutUrlRequest(orderId))
    }

}

/*
 * Invoking sends the order's delivery date edit and returns the raw response; a null date goes as
 * the text "null".
 */
package com.privadex.daltalor.data.repos.main

class DeliveryTimeUpdateCall(
    private val repo: OrderDetailsRepo,
    private val timeSlotId: String,
    private val orderId: String,
    private val date: String?
) : suspend () -> String {

    override suspend operator fun invoke(): String {
        return repo.apiFactory.ordersApis.editDeliveryDate(timeSlotId,orderId,date.toString())
    }
}

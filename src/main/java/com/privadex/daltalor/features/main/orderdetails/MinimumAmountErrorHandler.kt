/*
 * Turns failed minimum-amount requests into view model state by reading the response carried
 * inside a DaltalorExceptions error; any other throwable is dropped.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.CartGetMinAmountResponseRemote

internal class MinimumAmountErrorHandler(private val viewModel: OrderDetailsViewModel) {
    fun handle(e: Throwable) {
        if (e is DaltalorExceptions) {
            when (e.statusCode) {
                // Status 405 publishes the same canOrder pair that a successful response would.
                405 -> (e.data as? CartGetMinAmountResponseRemote)?.let {
                    viewModel.canOrderObserver.value = it.canOrder to it.limitMinimumAmount
                }
                // Status 406 publishes maxCountPerOrder as text on a separate observer; if data
                // has any other type, nothing is published.
                406 -> (e.data as? CartGetMinAmountResponseRemote)?.let {
                    viewModel.limitOrderObserver.value = it.maxCountPerOrder.toString()
                }
                else -> Unit
            }
        }
    }
}

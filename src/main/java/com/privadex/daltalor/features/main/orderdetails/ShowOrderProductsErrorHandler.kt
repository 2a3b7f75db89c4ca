/*
 * Handles errors from the order-products flow by ignoring them and emitting nothing.
 */
package com.privadex.daltalor.features.main.orderdetails

import kotlinx.coroutines.flow.FlowCollector

internal class ShowOrderProductsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        // Errors are swallowed.
    }
}

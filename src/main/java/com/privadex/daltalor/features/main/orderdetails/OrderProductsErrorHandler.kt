package com.privadex.daltalor.features.main.orderdetails

/**
 * Nothing advances pageNumber on failure, since only the collector increments it.
 */
internal class OrderProductsErrorHandler {
    fun handle(e: Throwable) {
        // Errors are ignored; the flow simply completes.
    }
}

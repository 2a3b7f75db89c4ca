package com.privadex.daltalor.features.main.orderdetails

/**
 * Nothing is rethrown, so a failing flow simply completes for its caller.
 */
internal class OrderReplacementErrorHandler {
    fun handle(e: Throwable) {
        // Errors are ignored; the flow simply completes.
    }
}

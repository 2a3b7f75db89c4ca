package com.privadex.daltalor.features.main.orderdetails

/**
 * Because errors are swallowed, the loader still reaches its code that clears loading.
 */
internal class OrderDetailsErrorHandler {
    fun handle(e: Throwable) {
        // Errors are ignored; the flow simply completes.
    }
}

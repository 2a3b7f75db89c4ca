/*
 * Error hook for the edit-order cart flow; failures change no observer or cache.
 */
package com.privadex.daltalor.features.main.productdetails

import kotlinx.coroutines.flow.FlowCollector

class EditOrderProductsErrorHandler() {
    suspend operator fun invoke(collector: FlowCollector<*>, ex: Throwable) {
        // Errors are ignored.
    }
}

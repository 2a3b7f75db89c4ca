package com.privadex.daltalor.features.main.orderdetails

import kotlinx.coroutines.flow.FlowCollector

// Errors are swallowed; the flow simply completes.
internal suspend fun FlowCollector<*>.handleOutOfStockProductsError(e: Throwable) {
}

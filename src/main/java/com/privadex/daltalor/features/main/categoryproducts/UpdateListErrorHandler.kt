package com.privadex.daltalor.features.main.categoryproducts

import kotlinx.coroutines.flow.FlowCollector

// Errors while updating a list are ignored.
suspend fun FlowCollector<*>.handleUpdateListError(
    exception: Throwable
) {
}

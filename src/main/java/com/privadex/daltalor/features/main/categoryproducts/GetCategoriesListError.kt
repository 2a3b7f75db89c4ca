/*
 * A suspend extension on any FlowCollector; it receives the Throwable and does nothing.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<*>.getCategoriesListError(e: Throwable) {

}

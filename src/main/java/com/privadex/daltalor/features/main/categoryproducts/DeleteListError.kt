/*
 * A suspend extension on any FlowCollector that takes the Throwable; its body is empty.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<*>.deleteListError(e: Throwable) {

}

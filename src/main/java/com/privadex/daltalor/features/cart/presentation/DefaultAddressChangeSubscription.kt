/*
 * Suspends while collecting default-address updates, handing each one to a
 * DefaultAddressChangeCollector built from this view model and scope.
 */
package com.privadex.daltalor.features.cart.presentation

import kotlinx.coroutines.CoroutineScope

class DefaultAddressChangeSubscription(private val viewModel: CartViewModel, private val scope: CoroutineScope) {
    suspend fun run() {
        viewModel.addressRepo.defaultAddressUpdateEvents.collect(DefaultAddressChangeCollector(viewModel, scope))
    }
}

/*
 * Suspends while routing each default address update to DefaultAddressChangeCollector.
 */
package com.privadex.daltalor.features.checkout

suspend fun CheckoutViewModel.subscribeToDefaultAddressChangeEvents() {
    addressRepo.defaultAddressUpdateEvents.collect(DefaultAddressChangeCollector(this))
}

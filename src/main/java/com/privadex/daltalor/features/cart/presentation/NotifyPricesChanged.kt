/*
 * Forwards a cart price change notice to the cart repository.
 */
package com.privadex.daltalor.features.cart.presentation

internal suspend fun CartViewModel.notifyPricesChanged() = cartRepo.notifyCartPricesChanged()

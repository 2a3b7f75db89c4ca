/*
 * Requests the first page of cart items for the current order type.
 */
package com.privadex.daltalor.features.cart.presentation

internal suspend fun CartViewModel.fetchInitialCartItems() = cartRepo.getCartItemsList(orderType.rawValue, page = 1)

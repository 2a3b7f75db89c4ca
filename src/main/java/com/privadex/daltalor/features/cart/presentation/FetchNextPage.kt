/*
 * Requests the cart items page held in pageNumber for the order type.
 */
package com.privadex.daltalor.features.cart.presentation

internal suspend fun CartViewModel.fetchNextPage() = cartRepo.getCartItemsList(orderType.rawValue, page = pageNumber)

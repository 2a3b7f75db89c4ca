/*
 * Hands an add-to-cart request to the view model's use case and returns its result.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.products.domain.AddToCartRequest

internal suspend fun HomeViewModel.addProductToCart(request: AddToCartRequest) =
    addProductToCartUseCase(request)

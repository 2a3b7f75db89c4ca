/*
 * Passes the add-to-cart request unchanged to addProductToCartUseCase and returns its result to
 * the suspending caller.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.products.domain.AddToCartRequest

suspend fun ProductDetailsViewModel.requestAddProductToCart(addToCartRequest: AddToCartRequest) = addProductToCartUseCase(addToCartRequest)

/*
 * Contract for persisting a list of cart items, called like a function.
 */
package com.privadex.daltalor.features.auth.presentation.verification.domain

import com.privadex.daltalor.data.models.responses.CartItemsResponse

interface ICacheProductsListUseCase {
    operator fun invoke(items: List<CartItemsResponse>)
}

/*
 * One-shot results the offers screen reacts to: favorite changes, cart additions, failures and a
 * redirect to login.
 */
package com.privadex.daltalor.features.offers

sealed interface OffersUiEffect {
    /**
     * The public constructor sets added to true, and ProductRemovedFromFavourites sets removed to
     * false the same way.
     */
    data class ProductAddedToFavourites private constructor(val added: Boolean, val productId: Int): OffersUiEffect {
        constructor(productId: Int) : this(true, productId)
    }
    data class ProductRemovedFromFavourites private constructor(val removed: Boolean, val productId: Int): OffersUiEffect {
        constructor(productId: Int) : this(false, productId)
    }
    data class ProductAddedToCart(val productId: Int, val quantity: Double): OffersUiEffect
    data class AddProductFailed(val resId:Int, val args: String): OffersUiEffect
    data class NavigateToLoginScreen(val loginKey:String): OffersUiEffect
}

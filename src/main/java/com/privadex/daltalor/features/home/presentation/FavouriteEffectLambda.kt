/*
 * Builds a favourite-change effect for one product on invoke: classId 0 means added to favourites,
 * and any other id means removed.
 */
package com.privadex.daltalor.features.home.presentation

internal class FavouriteEffectLambda(private val productId: Int, private val classId: Int) : () -> HomeUiEffect {

    override fun invoke(): HomeUiEffect = when (classId) {
        0 -> HomeUiEffect.ProductAddedToFavourites(productId)
        else -> HomeUiEffect.ProductRemovedFromFavourites(productId)
    }
}

/*
 * Produces a home UI effect on demand from a stored untyped value, and classId picks both the
 * effect and the cast.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.location.presentation.accesslocation.models.SetAddressResponseUIModel
import com.privadex.daltalor.features.products.domain.AddToCartRequest

internal class AddToCartEffectLambda(private val value: Any, private val classId: Int) : () -> HomeUiEffect {

    override fun invoke(): HomeUiEffect = when (classId) {
        // A value of the wrong type throws ClassCastException only when this is invoked.
        0 -> value.let { it as AddToCartRequest }.run {
            HomeUiEffect.AddToCartModel(productId, quantity)
        }

        else -> HomeUiEffect.AddressUiSaved(value as SetAddressResponseUIModel)
    }
}

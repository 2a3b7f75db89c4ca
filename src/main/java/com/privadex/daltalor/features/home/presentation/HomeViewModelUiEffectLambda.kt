/*
 * Turns a caught throwable into a UI effect when invoked: classId 0 shows a generic error, and any
 * other id casts it to a cart failure.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException

internal class HomeUiEffectLambda(private val e: Throwable, private val classId: Int) : () -> HomeUiEffect {

    override fun invoke(): HomeUiEffect = when (classId) {
        0 -> HomeUiEffect.ShowError(e)
        else -> e.let { it as AddProductToCartException }.run {
            HomeUiEffect.AddProductFailed(resId, args)
        }
    }
}

/*
 * When invoked, supplies an OrderPlacedSuccessfully effect wrapping the held order; classId 0 and
 * every other classId produce the same effect.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.features.checkout.models.OrderUIModel

/* synthetic */ class OrderPlacedEffectProvider(
    @JvmField val order: OrderUIModel,
    @JvmField val classId: Int
) : Function0<Any> {

    override final fun `invoke`(): Any {
        when (this.classId) {
            0 -> return CheckoutUiEffect.OrderPlacedSuccessfully(this.order)
            else -> return CheckoutUiEffect.OrderPlacedSuccessfully(this.order)
        }
    }
}

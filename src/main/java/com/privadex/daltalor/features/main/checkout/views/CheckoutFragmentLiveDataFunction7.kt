/*
 * Binds CheckoutFragment.handleDaysOffersObserver to a receiver as a one-argument function,
 * forwarding each OfferDaysUiModel it is given.
 */
package com.privadex.daltalor.features.main.checkout.views

import com.privadex.daltalor.features.main.checkout.models.OfferDaysUiModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutFragmentLiveDataFunction7(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, CheckoutFragment::class.java, "handleDaysOffersObserver",
        "handleDaysOffersObserver(Lcom/privadex/daltalor/features/main/checkout/models/OfferDaysUiModel;)V", 0
    ), (OfferDaysUiModel) -> Unit {

    /**
     * Throws ClassCastException if the bound receiver is not a CheckoutFragment.
     */
    override fun invoke(p0: OfferDaysUiModel) {
        (receiver as CheckoutFragment).handleDaysOffersObserver(p0)
    }
}

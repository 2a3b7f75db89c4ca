/*
 * Lazily creates one of the checkout list adapters, and the variant is fixed at construction. The
 * adapter is returned as Any.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.adapters.PaymentMethodsAdapter
import com.privadex.daltalor.features.common.coupons.CouponsAdapter

// Creates the payment methods adapter (variant 0) or the coupons adapter.
class CheckoutAdapterFactory(private val fragment: CheckoutFragment, private val variant: Int) : Function0<Any> {

    /**
     * Each invoke builds a new adapter instance.
     */
    override fun invoke(): Any {
        // Only 0 selects the payment methods adapter. Any other value, negative ones included,
        // gives the coupons adapter.
        return when (variant) {
            // The language is fetched from the view model's synced-language use case at the moment
            // the adapter is created.
            0 -> PaymentMethodsAdapter(fragment.viewModel.getSyncedLanguageUseCase.invoke(), CheckoutFragmentCallbacks(fragment, 15))
            else -> CouponsAdapter(CheckoutCouponActionFunction(fragment))
        }
    }
}

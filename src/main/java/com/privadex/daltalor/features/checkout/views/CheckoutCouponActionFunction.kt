/*
 * Connects a coupon list action to the checkout form by filling in the coupon field and then
 * triggering the apply button.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.databinding.FragmentCheckOutBinding
import com.privadex.daltalor.features.common.coupons.CouponUIModel


// Reference to CheckoutFragment.onCouponActionClick: puts the coupon code in the field and applies it.
internal class CheckoutCouponActionFunction(fragment: CheckoutFragment) : Function1<CouponUIModel, Unit> {
    /**
     * The fragment is kept as Any and cast back to CheckoutFragment on every call.
     */
    private val receiver: Any = fragment

    override fun invoke(couponUIModel: CouponUIModel) {
        val checkoutFragment = receiver as CheckoutFragment
        // When the fragment has no binding, the click is silently ignored.
        val fragmentCheckOutBinding = checkoutFragment._binding as FragmentCheckOutBinding?
        if (fragmentCheckOutBinding != null) {
            fragmentCheckOutBinding.etCouponCode.setText(couponUIModel.code)
            // setText runs first, so whatever click listener the apply button has will see the
            // selected coupon's code in the field.
            fragmentCheckOutBinding.btApply.performClick()
        }
    }
}

/*
 * Routes clicks on checkout screen views to the CheckoutFragment handler chosen by classId,
 * passing the clicked view through.
 */
package com.privadex.daltalor.features.main.checkout.views

import android.view.View

// Click listener for the checkout screen views; classId selects which fragment handler runs.
class CheckoutFragmentClickLambda4(val fragment: CheckoutFragment, val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ids 0 through 8 each pick one handler; any other id, for example 9 or -1, reaches
        // onPlaceOrderClick.
        when (classId) {
            0 -> fragment.onBackClick(v)
            1 -> fragment.onChangeAddressClick(v)
            2 -> fragment.onDeliveryNowClick(v)
            3 -> fragment.onScheduleDeliveryClick(v)
            4 -> fragment.onApplyCouponClick(v)
            5 -> fragment.onRemoveCouponClick(v)
            6 -> fragment.onShowCouponsClick(v)
            7 -> fragment.onCashPaymentClick(v)
            8 -> fragment.onCardPaymentClick(v)
            else -> fragment.onPlaceOrderClick(v)
        }
    }
}

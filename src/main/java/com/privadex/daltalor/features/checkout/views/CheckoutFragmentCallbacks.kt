/*
 * One (Any?) -> Unit type covers two checkout callbacks: selector 14 casts to Boolean and opens
 * the addresses screen only on true, and every other selector casts to Int and selects that
 * payment method.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.R

// Callbacks used by CheckoutFragment; the behaviour is selected by classId.
class CheckoutFragmentCallbacks(
    private val fragment: CheckoutFragment,
    private val classId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            // Change of address confirmed (or cart empty): pick another address.
            14 -> if (p1 as Boolean) fragment.navigator.navigateWithAnimation(R.id.go_to_my_addresses_fragment, null)
            // Payment method tapped in the list.
            else -> fragment.onPaymentMethodSelected(p1 as Int)
        }
    }
}

/*
 * Keeps the coupon apply button and the coupon error indicators in step with the typed text. Only
 * onTextChanged does any work. It enables the apply button whenever there is text and, when the
 * field becomes empty, resets the error message, the status icon and the field border. Each step
 * reads _binding again and skips itself when the view is gone.
 */
package com.privadex.daltalor.features.checkout.views

import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.FragmentCheckOutBinding

class CheckoutTextChangedWatcher(private val fragment: CheckoutFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * The enabled state is updated on every keystroke, before the empty-text check.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val fragmentCheckOutBinding = fragment._binding as FragmentCheckOutBinding?
        val btApply = fragmentCheckOutBinding?.btApply
        if (btApply != null) {
            // Example: typing "A" enables the button, and deleting back to nothing disables it
            // again.
            btApply.isEnabled = charSequence.toString().isNotEmpty()
        }
        if (charSequence.toString().isNotEmpty()) {
            // Non-empty text leaves any existing error or status display untouched.
            return
        }
        // Empty input: clear the coupon error state
        val fragmentCheckOutBinding2 = fragment._binding as FragmentCheckOutBinding?
        fragmentCheckOutBinding2?.tvErrorCouponCode?.visibility = 8
        val fragmentCheckOutBinding3 = fragment._binding as FragmentCheckOutBinding?
        val layoutCoupon = fragmentCheckOutBinding3?.layoutCoupon
        if (layoutCoupon != null) {
            // The default border_field background replaces whatever background marked the coupon
            // state.
            layoutCoupon.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.border_field)
        }
        val fragmentCheckOutBinding4 = fragment._binding as FragmentCheckOutBinding?
        fragmentCheckOutBinding4?.ivCouponStatus?.visibility = 8
    }
}

/*
 * Scrolls the checkout scroll view to its bottom with FOCUS_DOWN. Nothing happens when the
 * fragment's binding is null, for example after the view is destroyed.
 */
package com.privadex.daltalor.features.checkout.views

import android.view.View

import com.privadex.daltalor.databinding.FragmentCheckOutBinding

class CheckoutScrollToEndRunnable(private val fragment: CheckoutFragment) : Runnable {

    override fun run() {
        val fragmentCheckOutBinding = fragment._binding as FragmentCheckOutBinding?
        fragmentCheckOutBinding?.scrollView?.fullScroll(View.FOCUS_DOWN)
    }
}

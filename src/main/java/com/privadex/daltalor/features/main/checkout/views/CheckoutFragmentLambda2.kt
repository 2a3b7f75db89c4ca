package com.privadex.daltalor.features.main.checkout.views

// Shared no-argument callback; classId selects which fragment handler runs.
class CheckoutFragmentLambda2(val fragment: CheckoutFragment, val classId: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any classId other than 0, including negatives, calls invokeNavigateOut.
        return when (classId) {
            0 -> fragment.initShakePayPayment()
            else -> fragment.invokeNavigateOut()
        }
    }
}

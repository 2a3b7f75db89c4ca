/*
 * Supplies the fragment's arguments Bundle on demand, failing at once when none were set.
 */
package com.privadex.daltalor.features.main.checkout.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class CheckoutFragmentNavArgsProducer(val thisNavArgs: Fragment) :
    Lambda<Bundle>(0),
    Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = thisNavArgs.arguments
        // Null arguments throw IllegalStateException naming the fragment.
        return arguments ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
    }
}

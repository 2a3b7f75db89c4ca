/*
 * Converts one required string argument between a typed object and the two containers a navigation
 * destination can receive it in: a Bundle and a SavedStateHandle. The to-methods write the value
 * under "invoice_url", and the from-methods read the same key back, so a value written by either
 * to-method can be read by the matching from-method. Both readers throw IllegalArgumentException
 * when the key is absent or holds null, so only a non-null URL survives a round trip.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PayOrderWebViewFragmentArgs(
    val invoiceUrl: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("invoice_url", this.invoiceUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("invoice_url", this.invoiceUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayOrderWebViewFragmentArgs {
            bundle.setClassLoader(PayOrderWebViewFragmentArgs::class.java.classLoader)
            // Checking the key first separates a missing argument from one stored as null, since
            // getString returns null for both.
            if (bundle.containsKey("invoice_url")) {
                val invoiceUrl: String = bundle.getString("invoice_url")
                    ?: throw IllegalArgumentException("Argument \"invoice_url\" is marked as non-null but was passed a null value.")
                return PayOrderWebViewFragmentArgs(invoiceUrl)
            } else {
                throw IllegalArgumentException("Required argument \"invoice_url\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PayOrderWebViewFragmentArgs {
            if (savedStateHandle.contains("invoice_url")) {
                val invoiceUrl: String? = savedStateHandle["invoice_url"]
                // A present key holding null is rejected because invoiceUrl is non-null.
                if (invoiceUrl == null) {
                    throw IllegalArgumentException("Argument \"invoice_url\" is marked as non-null but was passed a null value")
                }
                return PayOrderWebViewFragmentArgs(invoiceUrl)
            } else {
                throw IllegalArgumentException("Required argument \"invoice_url\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

/*
 * Carries the one required order identifier for the delivery VAT invoice screen through
 * navigation. The toBundle and toSavedStateHandle methods write it under "order_id", and the
 * companion readers look up the same key, so that string must match in all four methods. Both
 * readers throw IllegalArgumentException when the key is absent or holds null.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeliveryVatInvoiceFragmentArgs(
    val orderId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("order_id", this.orderId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("order_id", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryVatInvoiceFragmentArgs {
            // Points the bundle at this class's loader before any value is read, so that any
            // unparceling the bundle does uses it.
            bundle.setClassLoader(DeliveryVatInvoiceFragmentArgs::class.java.classLoader)
            val __orderId : String?
            if (bundle.containsKey("order_id")) {
                __orderId = bundle.getString("order_id")
                // containsKey also passes for a key stored with an explicit null, so null needs
                // its own check and its own message.
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            return DeliveryVatInvoiceFragmentArgs(__orderId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeliveryVatInvoiceFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("order_id")) {
                __orderId = savedStateHandle["order_id"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            return DeliveryVatInvoiceFragmentArgs(__orderId)
        }
    }
}

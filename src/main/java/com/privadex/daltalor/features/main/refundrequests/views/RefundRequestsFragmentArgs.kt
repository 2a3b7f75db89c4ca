/*
 * Holds the two required string arguments of the refund requests screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "order_id" and "order_number". The to methods
 * write both keys, and the from methods read the same keys back, so a round trip gives back an
 * equal data class instance. Both readers apply the same rule to each key: it must be present and
 * its value must not be null, otherwise an IllegalArgumentException is thrown. The checks run in a
 * fixed order, order id first.
 */
package com.privadex.daltalor.features.main.refundrequests.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RefundRequestsFragmentArgs(
        val orderId: String,
        val orderNumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("order_id", this.orderId)
        result.putString("order_number", this.orderNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("order_id", this.orderId)
        result.set("order_number", this.orderNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundRequestsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = RefundRequestsFragmentArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("order_id")) {
                __orderId = bundle.getString("order_id")
                if(__orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            val __orderNumber : String?
            if (bundle.containsKey("order_number")) {
                __orderNumber = bundle.getString("order_number")
                if(__orderNumber == null) {
                    throw IllegalArgumentException("Argument \"order_number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_number\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values are non-null. If both keys are absent, only the
            // order_id error is thrown, because that check runs first.
            return RefundRequestsFragmentArgs(__orderId,__orderNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RefundRequestsFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("order_id")) {
                // Reads the value with the same presence and null rules as fromBundle, but through
                // the handle's indexed getter instead of getString.
                __orderId = savedStateHandle["order_id"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            val __orderNumber : String?
            if (savedStateHandle.contains("order_number")) {
                __orderNumber = savedStateHandle["order_number"]
                if (__orderNumber == null) {
                    throw IllegalArgumentException("Argument \"order_number\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_number\" is missing and does not have an android:defaultValue")
            }
            // As in fromBundle, an order_id problem is reported before any order_number problem.
            return RefundRequestsFragmentArgs(__orderId,__orderNumber)
        }
    }
}

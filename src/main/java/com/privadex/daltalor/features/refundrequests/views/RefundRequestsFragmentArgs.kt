/*
 * Reads the refund list screen's two required String arguments, order id and order number, from a
 * Bundle. It throws IllegalArgumentException if either key is missing or holds null.
 */
package com.privadex.daltalor.features.refundrequests.views

import android.os.Bundle
import androidx.navigation.NavArgs

data class RefundRequestsFragmentArgs(val orderId:String, val orderNumber:String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle:Bundle):RefundRequestsFragmentArgs {
            bundle.classLoader = RefundRequestsFragmentArgs::class.java.classLoader
            val orderId: String?
            if (bundle.containsKey("order_id")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, so either case throws below.
                orderId = bundle.getString("order_id")
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }

            // The order number is checked only after the order id, so when both keys are absent
            // the error names order_id.
            val orderNumber: String?
            if (bundle.containsKey("order_number")) {
                orderNumber = bundle.getString("order_number")
                if (orderNumber == null) {
                    throw IllegalArgumentException("Argument \"order_number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_number\" is missing and does not have an android:defaultValue")
            }

            return RefundRequestsFragmentArgs(orderId, orderNumber)
        }
    }
}

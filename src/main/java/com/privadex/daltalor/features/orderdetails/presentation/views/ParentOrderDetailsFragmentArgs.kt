/*
 * Holds the parent order details screen's arguments and rebuilds them from a Bundle. order_id and
 * open_page are required non-null strings, and refund_id is optional. A missing required key, or a
 * null string under any key that is present, makes fromBundle throw IllegalArgumentException.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.os.Bundle
import androidx.navigation.NavArgs

data class ParentOrderDetailsFragmentArgs(
    val orderId: String,
    val openPage: String,
    val refundId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParentOrderDetailsFragmentArgs {
            bundle.classLoader = ParentOrderDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("order_id")) {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            } else {
                val orderId = bundle.getString("order_id")
                    ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                // Only a missing key gives the default. For example, a Bundle with no refund_id
                // key yields refundId "", while a refund_id key holding null throws.
                val refundId = if (bundle.containsKey("refund_id")) {
                    bundle.getString("refund_id")
                        ?: throw IllegalArgumentException("Argument \"refund_id\" is marked as non-null but was passed a null value.")
                } else ""
                if (!bundle.containsKey("open_page")) {
                    throw IllegalArgumentException("Required argument \"open_page\" is missing and does not have an android:defaultValue")
                } else {
                    val openPage = bundle.getString("open_page")
                        ?: throw IllegalArgumentException("Argument \"open_page\" is marked as non-null but was passed a null value.")
                    return ParentOrderDetailsFragmentArgs(orderId, openPage, refundId)
                }
            }
        }
    }
}

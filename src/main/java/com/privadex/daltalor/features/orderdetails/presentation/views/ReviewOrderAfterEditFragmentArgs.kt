/*
 * Holds the single required order_id argument for the review-after-edit screen and rebuilds it
 * from a Bundle.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReviewOrderAfterEditFragmentArgs(
    val orderId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewOrderAfterEditFragmentArgs {
            bundle.classLoader = ReviewOrderAfterEditFragmentArgs::class.java.classLoader
            // A missing order_id key and a present but null value each throw
            // IllegalArgumentException, so orderId is never null.
            if (!bundle.containsKey("order_id")) {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            } else {
                val str = bundle.getString("order_id")
                    ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                return ReviewOrderAfterEditFragmentArgs(str)
            }
        }
    }
}

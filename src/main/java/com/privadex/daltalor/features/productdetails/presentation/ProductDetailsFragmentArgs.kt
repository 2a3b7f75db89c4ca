/*
 * Reads the product-details screen's navigation arguments from a Bundle into typed values. It
 * fails fast when a required key is absent or when order_id is null.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductDetailsFragmentArgs(
    val productId: Int,
    val orderId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
            // The class loader is set before any reads so the bundle unparcels its contents with
            // this app's classes.
            bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
            // Both keys are required and neither has a default. For example, a bundle with
            // product_id 5 but no order_id throws at the order_id check.
            val productId = if (bundle.containsKey("product_id")) {
                bundle.getInt("product_id")
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("order_id")) {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            val orderId = bundle.getString("order_id") ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
            return ProductDetailsFragmentArgs(productId, orderId)
        }
    }
}

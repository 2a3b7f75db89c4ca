/*
 * Holds the product details screen's two navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys product_id and order_id. The to-methods write both
 * keys. The from-methods read them back, require both to be present and non-null, and throw
 * IllegalArgumentException otherwise. A round trip through either container therefore yields an
 * equal instance.
 */
package com.privadex.daltalor.features.main.productdetails.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@Suppress("UNCHECKED_CAST")
data class ProductDetailsFragmentArgs(
    val productId: Int,
    val orderId: String
) : NavArgs {
    /**
     * These keys must match the ones fromBundle reads, or a bundle built here will fail to parse
     * back.
     */
    fun toBundle(): Bundle {
        return Bundle()
            .also {
                it.putInt("product_id", this.productId)
                it.putString("order_id", this.orderId)
            }
    }

    /**
     * Uses the same two keys as toBundle, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle()
            .also {
                it["product_id"] = this.productId
                it["order_id"] = this.orderId
            }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
            // The class loader is set before any read so that values unparcelled from the bundle
            // resolve against this app's classes.
            bundle.setClassLoader(ProductDetailsFragmentArgs::class.java.classLoader)

            val productId: Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // be indistinguishable from a real product id of 0.
            if (bundle.containsKey("product_id")) {
                productId = bundle.getInt("product_id")
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }

            val orderId: String?
            if (bundle.containsKey("order_id")) {
                orderId = bundle.getString("order_id")
                // A present key can still hold null, for example after putString with a null
                // value; orderId is non-null in the data class, so this case is rejected too.
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }

            return ProductDetailsFragmentArgs(
                productId = productId,
                orderId = orderId
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductDetailsFragmentArgs {
            val productId: Int
            if (savedStateHandle.contains("product_id")) {
                // Unlike Bundle.getInt, get returns null for a key stored as null, so that case
                // fails separately from the missing-key case.
                productId = savedStateHandle.get<Int>("product_id") ?: throw IllegalArgumentException(
                    "Argument \"product_id\" of type integer does not support null values"
                )
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }

            val orderId: String?
            if (savedStateHandle.contains("order_id")) {
                orderId = savedStateHandle.get<String>("order_id")
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }

            return ProductDetailsFragmentArgs(
                productId = productId,
                orderId = orderId
            )
        }
    }
}

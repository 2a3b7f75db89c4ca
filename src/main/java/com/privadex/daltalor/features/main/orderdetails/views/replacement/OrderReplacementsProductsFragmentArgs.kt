/*
 * Maps a single non-null order id to and from a Bundle or SavedStateHandle, always under
 * "order_id". A round trip, such as toBundle then fromBundle on an id "A1", gives back an equal
 * object because it is a data class with one field. Both readers throw IllegalArgumentException,
 * with different messages, for a missing key and for a key mapped to null.
 */
package com.privadex.daltalor.features.main.orderdetails.views.replacement

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderReplacementsProductsFragmentArgs(
    val orderId: String
) : NavArgs {
    /**
     * Returns a fresh Bundle on each call, so callers may change it without touching this object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("order_id", this.orderId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("order_id", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderReplacementsProductsFragmentArgs {
            bundle.setClassLoader(OrderReplacementsProductsFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("order_id")) {
                val orderId: String = bundle.getString("order_id")
                    ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                return OrderReplacementsProductsFragmentArgs(orderId)
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OrderReplacementsProductsFragmentArgs {
            // A missing key is reported separately from a null value so the two failures can be
            // told apart.
            if (savedStateHandle.contains("order_id")) {
                val orderId: String? = savedStateHandle["order_id"]
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
                }
                return OrderReplacementsProductsFragmentArgs(orderId)
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

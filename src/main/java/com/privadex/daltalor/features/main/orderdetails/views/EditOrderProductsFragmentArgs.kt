/*
 * Packs three navigation arguments for the product-editing screen: the order id, a boolean order
 * type and the order price kept as text. The two writers put every field under snake_case keys,
 * and the two companion readers look up those same keys. A reader throws IllegalArgumentException
 * when any key is missing or, for the strings, null. A round trip such as
 * fromBundle(args.toBundle()) therefore rebuilds an equal instance. The readers check the keys in
 * the order id, type, price, so the first missing one decides the error message.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditOrderProductsFragmentArgs(
    val orderId: String,
    val orderType: Boolean,
    val orderPrice: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("order_id", this.orderId)
        // putBoolean stores a primitive, so this key never holds null when the bundle comes from
        // toBundle.
        result.putBoolean("order_type", this.orderType)
        result.putString("order_price", this.orderPrice)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("order_id", this.orderId)
        // SavedStateHandle keeps the value boxed, which is why fromSavedStateHandle reads it back
        // as Boolean? and checks it for null.
        result.set("order_type", this.orderType)
        result.set("order_price", this.orderPrice)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditOrderProductsFragmentArgs {
            bundle.setClassLoader(EditOrderProductsFragmentArgs::class.java.classLoader)
            val __orderId : String?
            if (bundle.containsKey("order_id")) {
                __orderId = bundle.getString("order_id")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            // No null check is needed here because getBoolean returns a primitive. If another
            // caller stored a non-boolean under this key, getBoolean returns false instead of
            // failing.
            val __orderType : Boolean
            if (bundle.containsKey("order_type")) {
                __orderType = bundle.getBoolean("order_type")
            } else {
                throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
            }
            // The price stays a String with no format check, so any text, including an empty
            // string, passes through unchanged.
            val __orderPrice : String?
            if (bundle.containsKey("order_price")) {
                __orderPrice = bundle.getString("order_price")
                if (__orderPrice == null) {
                    throw IllegalArgumentException("Argument \"order_price\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_price\" is missing and does not have an android:defaultValue")
            }
            return EditOrderProductsFragmentArgs(__orderId, __orderType, __orderPrice)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditOrderProductsFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("order_id")) {
                __orderId = savedStateHandle["order_id"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            // This is nullable unlike the bundle path, because the handle's indexed get yields a
            // boxed value that can be null, so the explicit null rejection below is required.
            val __orderType : Boolean?
            if (savedStateHandle.contains("order_type")) {
                __orderType = savedStateHandle["order_type"]
                if (__orderType == null) {
                    throw IllegalArgumentException("Argument \"order_type\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
            }
            val __orderPrice : String?
            if (savedStateHandle.contains("order_price")) {
                __orderPrice = savedStateHandle["order_price"]
                if (__orderPrice == null) {
                    throw IllegalArgumentException("Argument \"order_price\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_price\" is missing and does not have an android:defaultValue")
            }
            // By this point each local has been null-checked or the method has thrown, so the
            // nullable locals are smart-cast to the constructor's non-null parameter types.
            return EditOrderProductsFragmentArgs(__orderId, __orderType, __orderPrice)
        }
    }
}

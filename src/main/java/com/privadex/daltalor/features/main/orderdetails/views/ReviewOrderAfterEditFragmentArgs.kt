/*
 * Wraps a required order id string so it can move between a typed object, a Bundle and a
 * SavedStateHandle under the key "order_id". Writing never fails, while both readers throw
 * IllegalArgumentException when the key is missing or holds null. A reader therefore only succeeds
 * on a container that a writer here filled, or that uses the same key with a non-null string.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReviewOrderAfterEditFragmentArgs(
    val orderId: String
) : NavArgs {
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
        fun fromBundle(bundle: Bundle): ReviewOrderAfterEditFragmentArgs {
            // The loader is set before any read because Bundle uses it when unparcelling stored
            // values.
            bundle.setClassLoader(ReviewOrderAfterEditFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("order_id")) {
                val orderId: String = bundle.getString("order_id")
                    ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                return ReviewOrderAfterEditFragmentArgs(orderId)
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReviewOrderAfterEditFragmentArgs {
            if (savedStateHandle.contains("order_id")) {
                val orderId: String? = savedStateHandle["order_id"]
                // contains was checked first because this lookup returns null both for an absent
                // key and for a stored null.
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
                }
                return ReviewOrderAfterEditFragmentArgs(orderId)
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

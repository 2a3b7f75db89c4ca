/*
 * Holds the single required integer order_type navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. Both factory methods throw
 * IllegalArgumentException when the key is absent, so the key written by toBundle or
 * toSavedStateHandle must match the one they read back.
 */
package com.privadex.daltalor.features.main.checkout.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderProductsOutOfStockFragmentArgs(
  public val orderType: Int
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("order_type", this.orderType)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_type", this.orderType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderProductsOutOfStockFragmentArgs {
      bundle.setClassLoader(OrderProductsOutOfStockFragmentArgs::class.java.classLoader)
      val __orderType : Int
      // The key is checked first because getInt returns 0 for an absent key, which could not be
      // told apart from a real order type of 0.
      if (bundle.containsKey("order_type")) {
        __orderType = bundle.getInt("order_type")
      } else {
        throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
      }
      return OrderProductsOutOfStockFragmentArgs(__orderType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OrderProductsOutOfStockFragmentArgs {
      val __orderType : Int?
      if (savedStateHandle.contains("order_type")) {
        __orderType = savedStateHandle["order_type"]
        // The handle can hold an explicit null under the key, which the non-null Int property
        // cannot take, so null is rejected separately from absence.
        if (__orderType == null) {
          throw IllegalArgumentException("Argument \"order_type\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
      }
      return OrderProductsOutOfStockFragmentArgs(__orderType)
    }
  }
}

/*
 * Holds the single required integer orderType for the checkout screen. It converts that value to
 * and from a Bundle or a SavedStateHandle under the key "order_type". Both from-methods throw
 * IllegalArgumentException when the key is absent, so every navigation to this screen must supply
 * it.
 */
package com.privadex.daltalor.features.main.checkout.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CheckoutFragmentArgs(
  val orderType: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("order_type", this.orderType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_type", this.orderType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
      bundle.setClassLoader(CheckoutFragmentArgs::class.java.classLoader)
      val __orderType : Int
      // The key is checked first because getInt returns 0 for a missing key, which could not be
      // told apart from a real order type of 0.
      if (bundle.containsKey("order_type")) {
        __orderType = bundle.getInt("order_type")
      } else {
        throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
      }
      return CheckoutFragmentArgs(__orderType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutFragmentArgs {
      val __orderType : Int?
      if (savedStateHandle.contains("order_type")) {
        __orderType = savedStateHandle["order_type"]
        // A SavedStateHandle can hold the key with a null value, and a non-null Int argument
        // rejects that instead of passing null to the constructor.
        if (__orderType == null) {
          throw IllegalArgumentException("Argument \"order_type\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
      }
      return CheckoutFragmentArgs(__orderType)
    }
  }
}

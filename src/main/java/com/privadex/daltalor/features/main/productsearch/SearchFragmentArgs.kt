/*
 * Carries the order id, order type and id list for the search screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys order_id, order_type and ids_list. The to methods
 * write every field, and the companion readers require every key, throwing
 * IllegalArgumentException at the first missing key or null value, so a set of arguments written
 * by one side is rebuilt unchanged by the other.
 */
package com.privadex.daltalor.features.main.productsearch

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * idsList is an Array, so the generated equals and hashCode compare it by identity, not by
 * contents.
 */
data class SearchFragmentArgs(
  val orderId: String,
  val orderType: Boolean,
  val idsList: Array<String>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("order_id", this.orderId)
    // Stored as a primitive boolean, which fromBundle reads back without a null check.
    result.putBoolean("order_type", this.orderType)
    result.putStringArray("ids_list", this.idsList)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_id", this.orderId)
    result.set("order_type", this.orderType)
    result.set("ids_list", this.idsList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // Setting the class loader before the reads lets unparcelled values resolve against this
      // app's classes.
      bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("order_id")) {
        __orderId = bundle.getString("order_id")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
      }
      val __orderType : Boolean
      if (bundle.containsKey("order_type")) {
        // getBoolean yields false for a value of another type, so for order_type only a missing
        // key throws.
        __orderType = bundle.getBoolean("order_type")
      } else {
        throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
      }
      val __idsList : Array<String>?
      if (bundle.containsKey("ids_list")) {
        // An empty array is accepted; only a missing key or a null array fails.
        __idsList = bundle.getStringArray("ids_list")
        if (__idsList == null) {
          throw IllegalArgumentException("Argument \"ids_list\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ids_list\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__orderId, __orderType, __idsList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("order_id")) {
        __orderId = savedStateHandle["order_id"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
      }
      val __orderType : Boolean?
      if (savedStateHandle.contains("order_type")) {
        // Read as a nullable Boolean, because a handle, unlike a boolean stored in a Bundle, can
        // hold null under the key.
        __orderType = savedStateHandle["order_type"]
        if (__orderType == null) {
          throw IllegalArgumentException("Argument \"order_type\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
      }
      val __idsList : Array<String>?
      if (savedStateHandle.contains("ids_list")) {
        __idsList = savedStateHandle["ids_list"]
        if (__idsList == null) {
          throw IllegalArgumentException("Argument \"ids_list\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ids_list\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__orderId, __orderType, __idsList)
    }
  }
}

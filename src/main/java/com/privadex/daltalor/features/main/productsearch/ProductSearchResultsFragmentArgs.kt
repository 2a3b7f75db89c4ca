/*
 * Carries the five arguments of the product search results screen and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write
 * every field under its key, and the companion's fromBundle and fromSavedStateHandle read the same
 * keys back, so one side's output is rebuilt field for field by the other. Both readers treat
 * every argument as required, with no defaults. The key strings are the only link between writer
 * and reader, so renaming a key on one side alone breaks the round trip.
 */
package com.privadex.daltalor.features.main.productsearch

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * idsList is an Array, so the generated equals and hashCode compare it by array identity: two
 * instances with the same ids in different arrays are not equal.
 */
data class ProductSearchResultsFragmentArgs(
  val keyWord: String,
  val keyWordId: String,
  val orderId: String,
  val orderType: Boolean,
  val idsList: Array<String>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // These keys must match the ones read in fromBundle; orderType goes in as a primitive boolean,
    // so the bundle never holds null for it.
    result.putString("key_word", this.keyWord)
    result.putString("key_word_id", this.keyWordId)
    result.putString("order_id", this.orderId)
    result.putBoolean("order_type", this.orderType)
    result.putStringArray("ids_list", this.idsList)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // The handle keeps each value under its key, and fromSavedStateHandle reads back exactly these
    // keys.
    val result = SavedStateHandle()
    result.set("key_word", this.keyWord)
    result.set("key_word_id", this.keyWordId)
    result.set("order_id", this.orderId)
    result.set("order_type", this.orderType)
    result.set("ids_list", this.idsList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductSearchResultsFragmentArgs {
      // The class loader is set before any read so that values unparcelled from this bundle
      // resolve against this app's classes.
      bundle.setClassLoader(ProductSearchResultsFragmentArgs::class.java.classLoader)
      val __keyWord : String?
      if (bundle.containsKey("key_word")) {
        __keyWord = bundle.getString("key_word")
        if (__keyWord == null) {
          throw IllegalArgumentException("Argument \"key_word\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_word\" is missing and does not have an android:defaultValue")
      }
      val __keyWordId : String?
      if (bundle.containsKey("key_word_id")) {
        __keyWordId = bundle.getString("key_word_id")
        if (__keyWordId == null) {
          throw IllegalArgumentException("Argument \"key_word_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_word_id\" is missing and does not have an android:defaultValue")
      }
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
        // getBoolean returns false rather than null when the stored value is not a boolean, so
        // only a missing key is rejected here.
        __orderType = bundle.getBoolean("order_type")
      } else {
        throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
      }
      val __idsList : Array<String>?
      if (bundle.containsKey("ids_list")) {
        // An empty array passes; only a missing key or a null array is rejected.
        __idsList = bundle.getStringArray("ids_list")
        if (__idsList == null) {
          throw IllegalArgumentException("Argument \"ids_list\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ids_list\" is missing and does not have an android:defaultValue")
      }
      return ProductSearchResultsFragmentArgs(__keyWord, __keyWordId, __orderId,
          __orderType, __idsList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductSearchResultsFragmentArgs {
      val __keyWord : String?
      if (savedStateHandle.contains("key_word")) {
        __keyWord = savedStateHandle["key_word"]
        if (__keyWord == null) {
          throw IllegalArgumentException("Argument \"key_word\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_word\" is missing and does not have an android:defaultValue")
      }
      val __keyWordId : String?
      if (savedStateHandle.contains("key_word_id")) {
        __keyWordId = savedStateHandle["key_word_id"]
        if (__keyWordId == null) {
          throw IllegalArgumentException("Argument \"key_word_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_word_id\" is missing and does not have an android:defaultValue")
      }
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
        // orderType is read as a nullable Boolean here, because a handle can hold null under the
        // key; that null is then rejected.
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
      return ProductSearchResultsFragmentArgs(__keyWord, __keyWordId, __orderId, __orderType, __idsList)
    }
  }
}

/*
 * Rebuilds the search screen's navigation arguments from a Bundle, where order_id, order_type and
 * ids_list are all required. fromBundle checks each key in turn. It throws
 * IllegalArgumentException on the first key that is missing, or on a string or string array value
 * that is null. Callers must therefore put all three into the bundle before navigating.
 */
package com.privadex.daltalor.features.productsearch

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SearchFragmentArgs(
  public val orderId: kotlin.String,
  public val orderType: Boolean,
  public val idsList: kotlin.Array<kotlin.String>,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
      val __orderId : kotlin.String?
      if (bundle.containsKey("order_id")) {
        __orderId = bundle.getString("order_id")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
      }
      val __orderType : kotlin.Boolean
      if (bundle.containsKey("order_type")) {
        // No null check is needed here, because getBoolean returns a primitive, so only the key's
        // presence is required.
        __orderType = bundle.getBoolean("order_type")
      } else {
        throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
      }
      val __idsList : kotlin.Array<kotlin.String>?
      if (bundle.containsKey("ids_list")) {
        __idsList = bundle.getStringArray("ids_list")
        if (__idsList == null) {
          throw IllegalArgumentException("Argument \"ids_list\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ids_list\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__orderId, __orderType, __idsList)
    }
  }

  public override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is SearchFragmentArgs) return false

    if (orderId != other.orderId) return false
    if (orderType != other.orderType) return false
    if (idsList != other.idsList) return false

    return true
  }

  public override fun hashCode(): kotlin.Int {
    // Folds each field into the hash with the usual 31 multiplier, and the array contributes by
    // its elements through contentHashCode.
    var result = orderId.hashCode()
    result = 31 * result + orderType.hashCode()
    result = 31 * result + idsList.contentHashCode()
    return result
  }
}

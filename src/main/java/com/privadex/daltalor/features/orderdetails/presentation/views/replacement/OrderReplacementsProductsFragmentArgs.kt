/*
 * Rebuilds the order replacements screen's navigation arguments from a Bundle, requiring a
 * non-null string under "order_id" and throwing IllegalArgumentException when it is absent or
 * null.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views.replacement

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderReplacementsProductsFragmentArgs(
  val orderId: String,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderReplacementsProductsFragmentArgs {
      // The class loader is set before any read so that values stored in the bundle resolve
      // against this app's classes.
      bundle.classLoader = OrderReplacementsProductsFragmentArgs::class.java.classLoader
      val __orderId : String?
      if (bundle.containsKey("order_id")) {
        __orderId = bundle.getString("order_id")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
      }
      return OrderReplacementsProductsFragmentArgs(__orderId)
    }
  }
}

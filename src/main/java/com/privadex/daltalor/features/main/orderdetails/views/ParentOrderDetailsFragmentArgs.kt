/*
 * Carries the navigation arguments for the parent order details screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys order_id, refund_id and open_page. Both
 * readers require order_id and open_page and reject null for them. refund_id is optional and falls
 * back to an empty string when its key is absent. The writers always put all three keys, so
 * reading back what either one wrote gives an equal object.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ParentOrderDetailsFragmentArgs(
  val orderId: String,
  val openPage: String,
  val refundId: String = ""
) : NavArgs {

  fun toBundle(): Bundle = Bundle().apply {
    putString("order_id", orderId)
    putString("refund_id", refundId)
    putString("open_page", openPage)
  }

  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    set("order_id", orderId)
    set("refund_id", refundId)
    set("open_page", openPage)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParentOrderDetailsFragmentArgs {
      // Points the bundle at this class's loader before any value is read, so values the bundle
      // unparcels are resolved with it.
      bundle.setClassLoader(ParentOrderDetailsFragmentArgs::class.java.classLoader)

      if (!bundle.containsKey("order_id")) {
        throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
      }
      val orderId = bundle.getString("order_id")
        ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")

      // A missing refund_id key gives an empty string, but a key that is present and holds null is
      // rejected. For example, a bundle with only order_id and open_page yields refundId "".
      val refundId = if (bundle.containsKey("refund_id")) {
        bundle.getString("refund_id")
          ?: throw IllegalArgumentException("Argument \"refund_id\" is marked as non-null but was passed a null value.")
      } else ""

      if (!bundle.containsKey("open_page")) {
        throw IllegalArgumentException("Required argument \"open_page\" is missing and does not have an android:defaultValue")
      }
      val openPage = bundle.getString("open_page")
        ?: throw IllegalArgumentException("Argument \"open_page\" is marked as non-null but was passed a null value.")

      // The arguments go in constructor order (orderId, openPage, refundId), which differs from
      // the order the keys were read.
      return ParentOrderDetailsFragmentArgs(orderId, openPage, refundId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParentOrderDetailsFragmentArgs {
      // Applies the same required and optional key rules as fromBundle, but checks the handle
      // instead of a bundle.
      if (!savedStateHandle.contains("order_id")) {
        throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
      }
      val orderId = savedStateHandle.get<String>("order_id")
        ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")

      val refundId = if (savedStateHandle.contains("refund_id")) {
        savedStateHandle.get<String>("refund_id")
          ?: throw IllegalArgumentException("Argument \"refund_id\" is marked as non-null but was passed a null value")
      } else ""

      if (!savedStateHandle.contains("open_page")) {
        throw IllegalArgumentException("Required argument \"open_page\" is missing and does not have an android:defaultValue")
      }
      val openPage = savedStateHandle.get<String>("open_page")
        ?: throw IllegalArgumentException("Argument \"open_page\" is marked as non-null but was passed a null value")

      return ParentOrderDetailsFragmentArgs(orderId, openPage, refundId)
    }
  }
}

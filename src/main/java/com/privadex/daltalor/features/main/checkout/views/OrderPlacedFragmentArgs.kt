/*
 * Holds the order-placed screen's single nullable argument and converts it to and from a Bundle or
 * a SavedStateHandle under the key "order_data". Each conversion checks at run time whether
 * OrderUIModel is Parcelable or Serializable, trying Parcelable first. If it is neither, it throws
 * UnsupportedOperationException. When reading, the key must be present even if its value is null;
 * an absent key throws IllegalArgumentException. A null orderData therefore round-trips as a
 * stored null rather than a missing key.
 */
package com.privadex.daltalor.features.main.checkout.views

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.main.checkout.models.OrderUIModel
import java.io.Serializable

data class OrderPlacedFragmentArgs(
  val orderData: OrderUIModel?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a model implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OrderUIModel::class.java)) {
      // The safe cast turns a null orderData into a stored null entry, keeping the key present for
      // fromBundle.
      result.putParcelable("order_data", this.orderData as? Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderUIModel::class.java)) {
      result.putSerializable("order_data", this.orderData as? Serializable)
    } else {
      throw UnsupportedOperationException(OrderUIModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OrderUIModel::class.java)) {
      // Mirrors toBundle: the same key, the same Parcelable-first order, and the same exception.
      result.set("order_data", this.orderData as? Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderUIModel::class.java)) {
      result.set("order_data", this.orderData as? Serializable)
    } else {
      throw UnsupportedOperationException(OrderUIModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderPlacedFragmentArgs {
      // Sets the class loader so the bundle can rebuild app classes such as OrderUIModel when the
      // value is read.
      bundle.setClassLoader(OrderPlacedFragmentArgs::class.java.classLoader)
      val __orderData : OrderUIModel?
      if (bundle.containsKey("order_data")) {
        if (Parcelable::class.java.isAssignableFrom(OrderUIModel::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderUIModel::class.java)) {
          // A stored null is accepted; a value of another type would fail this cast with
          // ClassCastException.
          __orderData = bundle.get("order_data") as OrderUIModel?
        } else {
          throw UnsupportedOperationException(OrderUIModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // This fires only when the key is absent, not when it maps to null.
        throw IllegalArgumentException("Required argument \"order_data\" is missing and does not have an android:defaultValue")
      }
      return OrderPlacedFragmentArgs(__orderData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderPlacedFragmentArgs {
      val __orderData : OrderUIModel?
      if (savedStateHandle.contains("order_data")) {
        if (Parcelable::class.java.isAssignableFrom(OrderUIModel::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderUIModel::class.java)) {
          // Unlike fromBundle, no class loader is set here; the value is read with a typed get.
          __orderData = savedStateHandle.get<OrderUIModel?>("order_data")
        } else {
          throw UnsupportedOperationException(OrderUIModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_data\" is missing and does not have an android:defaultValue")
      }
      return OrderPlacedFragmentArgs(__orderData)
    }
  }
}

/*
 * Holds the delivery time chosen for the delivery-time screen as a nullable SelectedDateWithTime.
 * It moves that value into and out of a Bundle or SavedStateHandle under the key
 * "select_time_delivery". Each conversion first checks at runtime whether the model class is
 * Parcelable or Serializable, and throws UnsupportedOperationException if it is neither. When
 * reading, the key must be present, but its value may be null.
 */
package com.privadex.daltalor.features.main.checkout.views

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.main.checkout.models.SelectedDateWithTime
import java.io.Serializable

data class DeliveryTimeFragmentArgs(
  val selectTimeDelivery: SelectedDateWithTime?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is stored as a
    // parcel. A null selection is written as null because the argument is nullable.
    if (Parcelable::class.java.isAssignableFrom(SelectedDateWithTime::class.java)) {
      result.putParcelable("select_time_delivery", this.selectTimeDelivery as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SelectedDateWithTime::class.java)) {
      result.putSerializable("select_time_delivery",
          this.selectTimeDelivery as Serializable?)
    } else {
      // This branch depends only on the class, not the value, so even a null selection throws here
      // when SelectedDateWithTime implements neither interface.
      throw UnsupportedOperationException(SelectedDateWithTime::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This follows toBundle's Parcelable-first order, so both containers accept exactly the same
    // class.
    if (Parcelable::class.java.isAssignableFrom(SelectedDateWithTime::class.java)) {
      result.set("select_time_delivery", this.selectTimeDelivery as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SelectedDateWithTime::class.java)) {
      result.set("select_time_delivery", this.selectTimeDelivery as Serializable?)
    } else {
      throw UnsupportedOperationException(SelectedDateWithTime::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryTimeFragmentArgs {
      // Setting this class's loader lets the Bundle unparcel the SelectedDateWithTime value, which
      // the default loader may not be able to find.
      bundle.setClassLoader(DeliveryTimeFragmentArgs::class.java.classLoader)
      val __selectTimeDelivery : SelectedDateWithTime?
      if (bundle.containsKey("select_time_delivery")) {
        if (Parcelable::class.java.isAssignableFrom(SelectedDateWithTime::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectedDateWithTime::class.java)) {
          // bundle.get returns the stored object as is, and the cast throws ClassCastException if
          // the key holds a value of another type.
          __selectTimeDelivery = bundle.get("select_time_delivery") as SelectedDateWithTime?
        } else {
          throw UnsupportedOperationException(SelectedDateWithTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"select_time_delivery\" is missing and does not have an android:defaultValue")
      }
      return DeliveryTimeFragmentArgs(__selectTimeDelivery)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeliveryTimeFragmentArgs {
      val __selectTimeDelivery : SelectedDateWithTime?
      if (savedStateHandle.contains("select_time_delivery")) {
        if (Parcelable::class.java.isAssignableFrom(SelectedDateWithTime::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectedDateWithTime::class.java)) {
          // Unlike the Int argument in CheckoutFragmentArgs, a stored null is accepted here and
          // passed through to the constructor.
          __selectTimeDelivery = savedStateHandle["select_time_delivery"]
        } else {
          throw UnsupportedOperationException(SelectedDateWithTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"select_time_delivery\" is missing and does not have an android:defaultValue")
      }
      return DeliveryTimeFragmentArgs(__selectTimeDelivery)
    }
  }
}

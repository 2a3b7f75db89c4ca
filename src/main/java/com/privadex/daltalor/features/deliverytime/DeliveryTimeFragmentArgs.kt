/*
 * Turns a navigation argument Bundle into a DeliveryTimeFragmentArgs that holds the chosen
 * delivery date and time. fromBundle insists that the "select_time_delivery" key be present, but
 * the value stored under it may be null.
 */
package com.privadex.daltalor.features.deliverytime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import java.io.Serializable

data class DeliveryTimeFragmentArgs(
    val selectTimeDelivery: SelectedDateWithTime?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryTimeFragmentArgs {
            // The Bundle needs the app's class loader set before it can rebuild the parcelled
            // SelectedDateWithTime object.
            bundle.setClassLoader(DeliveryTimeFragmentArgs::class.java.classLoader)
            val __selectTimeDelivery: SelectedDateWithTime?
            if (bundle.containsKey("select_time_delivery")) {
                // The check looks at the declared class, not at the stored value, so a key that
                // holds null still gets past it.
                if (Parcelable::class.java.isAssignableFrom(SelectedDateWithTime::class.java) ||
                    Serializable::class.java.isAssignableFrom(SelectedDateWithTime::class.java)
                ) {
                    __selectTimeDelivery =
                        bundle.get("select_time_delivery") as SelectedDateWithTime?
                } else {
                    throw UnsupportedOperationException(
                        SelectedDateWithTime::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key throws, while a key that is present but holds null yields null.
                throw IllegalArgumentException("Required argument \"select_time_delivery\" is missing and does not have an android:defaultValue")
            }
            return DeliveryTimeFragmentArgs(__selectTimeDelivery)
        }
    }
}

/*
 * Builds the navigation actions that leave the checkout screen. One action carries an
 * order-payment model to a web view screen. The other opens a delivery segmentation sheet with
 * fixed arguments. A NavController reads each action's actionId and arguments when navigating.
 */
package com.privadex.daltalor.features.checkout.views

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.privadex.daltalor.R
import com.privadex.daltalor.features.orderdetails.presentation.models.PayOrderWebViewUiModel
import java.io.Serializable

class CheckoutFragmentDirections {
  data class ActionCheckoutFragmentToPayOrderWebViewFragment(
    val payOrderWebViewData: PayOrderWebViewUiModel?
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_payOrderWebViewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The model's class is checked at runtime, and Parcelable wins over Serializable. A model
        // that implements neither makes reading arguments throw, not constructing the action.
        if (Parcelable::class.java.isAssignableFrom(PayOrderWebViewUiModel::class.java)) {
          // A null payOrderWebViewData is still stored under the key, as a null entry.
          result.putParcelable("payOrderWebViewData", this.payOrderWebViewData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PayOrderWebViewUiModel::class.java)) {
          result.putSerializable("payOrderWebViewData",
              this.payOrderWebViewData as Serializable?)
        } else {
          throw UnsupportedOperationException(PayOrderWebViewUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  // Always carries the default fee and an empty (null) segmentation list.
  class ActionCheckoutFragmentToDeliverySegmentationSheet : NavDirections {
    override val actionId: Int = R.id.deliverySegmentationSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putFloat("on_demand_delivery_fee", 0.0F)
        result.putParcelableArray("delivery_segmentation_list", null)
        return result
      }

    /**
     * The action holds no state, so every instance equals every other.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is ActionCheckoutFragmentToDeliverySegmentationSheet

    /**
     * This stays consistent with equals because it is constant: 0.0F.toBits() is 0, so the hash is
     * always 0.
     */
    override fun hashCode(): Int = 0.0F.toBits() * 31

    override fun toString(): String =
        "ActionCheckoutFragmentToDeliverySegmentationSheet(onDemandDeliveryFee=0.0, deliverySegmentationList=null)"
  }

  companion object {
    /**
     * This is the only factory here; the sheet action is built directly.
     */
    fun actionCheckoutFragmentToPayOrderWebViewFragment(payOrderWebViewData: PayOrderWebViewUiModel?): NavDirections =
        ActionCheckoutFragmentToPayOrderWebViewFragment(payOrderWebViewData)
  }
}

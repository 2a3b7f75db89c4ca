/*
 * Builds the navigation directions the cart screen uses to leave for five destinations. Three
 * directions carry arguments, which each `arguments` getter packs into a fresh Bundle under fixed
 * string keys. The other two are plain `ActionOnlyNavDirections` that carry only a resource action
 * id. The companion functions are the entry points, and each one only forwards its parameters to
 * the matching class.
 */
package com.privadex.daltalor.features.cart.presentation

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.privadex.daltalor.R
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

import java.util.Arrays

public class CartFragmentDirections {
  public companion object {
    /**
     * The array is kept by reference inside the directions object, and the flag it sends is always
     * false.
     */
    public fun actionCartFragmentToOutOfStockProductsSheet(outOfStockProductsList: Array<ProductUIModel>):
        NavDirections = ActionCartFragmentToOutOfStockProductsSheet(outOfStockProductsList)

    /**
     * The list may be null. A null list ends up stored as null under its Bundle key.
     */
    public fun actionCartFragmentToDeliverySegmentationSheet(onDemandDeliveryFee: Float,
        deliverySegmentationList: Array<DeliverySegmentationUiModel>?): NavDirections =
        ActionCartFragmentToDeliverySegmentationSheet(onDemandDeliveryFee, deliverySegmentationList)

    public fun actionCartFragmentToPaymentFragment(paymentScreenType: PaymentScreenType): NavDirections =
        ActionCartFragmentToPaymentFragment(paymentScreenType)

    public fun actionCartFragmentToFragmentMapSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cartFragment_to_fragmentMapSelection)

    public fun actionCartToAccessLocation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cart_to_accessLocation)
  }

  public data class ActionCartFragmentToPaymentFragment(
    public val paymentScreenType: PaymentScreenType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_paymentFragment

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle are not kept.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // `putSerializable` only compiles because `PaymentScreenType` is Serializable; it is sent
        // under the key "payment_screen_type".
        result.putSerializable("payment_screen_type", this.paymentScreenType)
        return result
      }
  }

  public class ActionCartFragmentToOutOfStockProductsSheet(
    public val outOfStockProductsList: Array<ProductUIModel>,
  ) : NavDirections {
    /**
     * The flag is fixed here rather than taken as a constructor parameter, so every instance sends
     * false under "come_order_details".
     */
    public val comeOrderDetails: Boolean = false

    public override val actionId: Int = R.id.action_cartFragment_to_outOfStockProductsSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("come_order_details", this.comeOrderDetails)
        // `putParcelableArray` requires `ProductUIModel` to be Parcelable.
        result.putParcelableArray("out_of_stock_products_list",
            this.outOfStockProductsList)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CartFragmentDirections.ActionCartFragmentToOutOfStockProductsSheet) return false

      if (this.comeOrderDetails != other.comeOrderDetails) return false
      // Arrays are compared by reference
      if (this.outOfStockProductsList != other.outOfStockProductsList) return false
      return true
    }

    public override fun hashCode(): Int {
      // The hash is the flag's hash times 31 plus the array's content hash. For example, false
      // hashes to 1237, giving 31 * 1237 + `Arrays.hashCode(list)`.
      var result = comeOrderDetails.hashCode()
      result = 31 * result + Arrays.hashCode(outOfStockProductsList)
      return result
    }

    public override fun toString(): String =
        "ActionCartFragmentToOutOfStockProductsSheet(comeOrderDetails=$comeOrderDetails, outOfStockProductsList=${Arrays.toString(outOfStockProductsList)})"
  }

  public class ActionCartFragmentToDeliverySegmentationSheet(
    public val onDemandDeliveryFee: Float,
    public val deliverySegmentationList: Array<DeliverySegmentationUiModel>?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_deliverySegmentationSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putFloat("on_demand_delivery_fee", this.onDemandDeliveryFee)
        result.putParcelableArray("delivery_segmentation_list", this.deliverySegmentationList)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CartFragmentDirections.ActionCartFragmentToDeliverySegmentationSheet) return false

      // `compareTo` is used instead of `==`. Under it, two NaN fees count as equal, while 0.0f and
      // -0.0f count as different.
      if (this.onDemandDeliveryFee.compareTo(other.onDemandDeliveryFee) != 0) return false
      // Arrays are compared by reference
      if (this.deliverySegmentationList != other.deliverySegmentationList) return false
      return true
    }

    public override fun hashCode(): Int {
      // `Float.hashCode` works from the value's bits, so -0.0f and 0.0f hash differently, as
      // `compareTo` treats them. A null list adds `Arrays.hashCode(null)`, which is 0.
      var result = onDemandDeliveryFee.hashCode()
      result = 31 * result + Arrays.hashCode(deliverySegmentationList)
      return result
    }

    public override fun toString(): String =
        "ActionCartFragmentToDeliverySegmentationSheet(onDemandDeliveryFee=$onDemandDeliveryFee, deliverySegmentationList=${Arrays.toString(deliverySegmentationList)})"
  }
}

/*
 * Handles clicks in the cart's dialogs and on the delivery-fee view, choosing the action by
 * classId. Code 0 clears the cart, 1 requests the on-demand minimum amount, 2 notifies that prices
 * changed, and 3 opens free delivery; each of these first casts target to an AlertDialog. Any
 * other code expects a CartSummaryUiModel and opens the delivery segmentation sheet.
 */
package com.privadex.daltalor.features.cart.presentation

import android.app.AlertDialog
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.privadex.daltalor.R
import com.privadex.daltalor.domain.models.OrderType
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents

class CartFragmentDialogClickListener private constructor(private val classId: Int, private val target: Any, private val fragment: CartFragment) : View.OnClickListener {
  /**
   * Both public constructors only reorder their arguments into the private one; the caller's
   * choice of overload shows what target holds.
   */
  constructor(dialog: AlertDialog, fragment: CartFragment, classId: Int) : this(classId, dialog, fragment)

  constructor(fragment: CartFragment, target: Any, classId: Int) : this(classId, target, fragment)

  override fun onClick(view: View) {
    when(classId) {
      0 -> {
        (target as AlertDialog).dismiss()
        fragment.viewModel.onAction(fragment, CartUiAction.ClearCartItems)
      }
      1 -> {
        (target as AlertDialog).dismiss()
        fragment.viewModel.getMinimumAmount(OrderType.ON_DEMAND)
      }
      2 -> {
        val dialog = target as AlertDialog
        // Here the action is sent before the dialog is dismissed, the reverse of the order used
        // for codes 0, 1 and 3.
        fragment.viewModel.onAction(fragment, CartUiAction.NotifyCartPricesChanged)
        dialog.dismiss()
      }
      3 -> {
        (target as AlertDialog).dismiss()
        fragment.navigator.navigateToDirection(ActionOnlyNavDirections(R.id.freeDeliveryFragment), null)
      }
      else -> {
        val cartSummaryUiModel = target as CartSummaryUiModel
        // A missing delivery cost is passed as -1f and a missing segmentation list as null.
        fragment.navigator.navigateToDirection(CartFragmentDirections.actionCartFragmentToDeliverySegmentationSheet(cartSummaryUiModel.onDemandDeliveryCost ?: -1f, cartSummaryUiModel.deliverySegmentation?.toTypedArray()), null)
        ClientAnalyticsEvents.fireEvents(AnalyticsData.DeliveryFeesInCartTrack)
      }
    }
  }
}

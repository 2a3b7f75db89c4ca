/*
 * Routes clicks on the cart screen's views by classId: toggle coupons, confirm clearing the cart,
 * change the address, open favorites, list out-of-stock products, or, for any other code, start
 * checkout. The clear-cart branch builds its own dialog and wires both buttons with code 0, so
 * confirming clears the cart and closing only dismisses.
 */
package com.privadex.daltalor.features.cart.presentation

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.privadex.daltalor.R
import com.privadex.daltalor.features.main.MainActivity

class CartFragmentOnClickListener(private val fragment: CartFragment, private val classId: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when(classId) {
      0 -> {
        // The flag is flipped on the fragment first so that collapseExpandCoupons receives the new
        // state.
        fragment.isCouponsExpanded = !fragment.isCouponsExpanded
        fragment.collapseExpandCoupons(fragment.isCouponsExpanded)
      }
      1 -> {
        // Asks for confirmation before clearing the cart
        val root = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_clear_cart, null, false)
        // A NullPointerException naming the resource is thrown if any required child is absent;
        // the icon, message and title are only checked, not kept.
        val btnReview = ViewBindings.findChildViewById<MaterialButton>(root, R.id.bt_clear_cart)
          ?: throw missingView(root, R.id.bt_clear_cart)
        val btnDismiss = ViewBindings.findChildViewById<MaterialButton>(root, R.id.bt_close)
          ?: throw missingView(root, R.id.bt_close)
        ViewBindings.findChildViewById<ImageView>(root, R.id.iv_icon)
          ?: throw missingView(root, R.id.iv_icon)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_message)
          ?: throw missingView(root, R.id.tv_message)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_title)
          ?: throw missingView(root, R.id.tv_title)
        // The cast assumes the layout's root is a MaterialCardView and throws ClassCastException
        // otherwise.
        val dialog = AlertDialog.Builder(fragment.requireContext()).setView(root as MaterialCardView).setCancelable(true).create()
        val back = ColorDrawable(Color.TRANSPARENT)
        val margin = 37
        // A transparent background inset by 37 pixels on every side leaves a margin around the
        // card inside the dialog window.
        val insetDrawable: InsetDrawable = InsetDrawable(back, margin)
        dialog.window?.setBackgroundDrawable(insetDrawable)
        btnReview.setOnClickListener(CartFragmentDialogClickListener(dialog, fragment, 0))
        btnDismiss.setOnClickListener(CartFragmentDismissClickListener(dialog, 0))
        dialog.show()
      }
      2 -> {
        (fragment.getActivity() as MainActivity).changeAddressDialog(CartFragmentCallbacks(fragment, 15))
      }
      3 -> {
        // With the safe cast, nothing happens if the activity is not a MainActivity, while the
        // address branch's hard cast would throw.
        val activity = fragment.getActivity() as? MainActivity
        activity?.navigateToScreensInBottomNavigationView(R.id.favoriteFragment)
      }
      4 -> {
        // With an empty list the click does nothing.
        if (fragment.outOfStockProductsList.isNotEmpty()) {
          fragment.navigator.navigateToDirection(CartFragmentDirections.actionCartFragmentToOutOfStockProductsSheet(fragment.outOfStockProductsList.toTypedArray()), null)
        }
      }
      else -> {
        fragment.viewModel.onAction(fragment, CartUiAction.OnCheckOutClicked)
      }
    }
  }

  private fun missingView(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}

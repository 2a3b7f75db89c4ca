/*
 * Each listener instance is bound to one variant and routes a click to CheckoutFragment. Coupon
 * and wallet clicks rebuild a CheckoutUiAction from the view model's coupon, selected time slot,
 * wallet flag and payment method, and send it through onAction. Other variants navigate, place the
 * order or build a dialog on the spot. Reads of _binding tolerate a view that is already gone.
 */
package com.privadex.daltalor.features.checkout.views

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.SwitchCompat

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.DialogLayoutTamaraBinding
import com.privadex.daltalor.databinding.FragmentCheckOutBinding
import com.privadex.daltalor.features.checkout.CheckoutUiAction
import com.privadex.daltalor.features.checkout.CheckoutUiState
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.main.MainActivity

// Click handlers of the checkout screen; the variant selects which action runs.
class CheckoutFragmentClickListener(private val fragment: CheckoutFragment, private val variant: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                // Forwards the click to the root view. Nothing happens when the binding is null.
                val binding = fragment._binding as FragmentCheckOutBinding?
                binding?.rootView?.performClick()
            }
            1 -> {
                // If the host activity is not a MainActivity, the safe cast gives null and no
                // dialog is shown.
                val activity = fragment.activity as? MainActivity
                activity?.changeAddressDialog(CheckoutFragmentCallbacks(fragment, 14))
            }
            2 -> {
                val viewModel = fragment.viewModel
                // The coupon field's current text is sent for checking, and the keyboard is hidden
                // only after the action has been dispatched.
                val binding = fragment._binding as FragmentCheckOutBinding?
                viewModel.onAction(fragment, CheckoutUiAction.CheckCoupon(binding?.etCouponCode?.text.toString()))
                fragment.hideKeyboard(fragment)
            }
            3 -> {
                // The coupon is reset first. The summary is then requested again with an empty
                // coupon code, keeping the current slot, wallet flag and payment method.
                fragment.resetCoupon()
                val viewModel = fragment.viewModel
                val selectedDateWithTime: SelectedDateWithTime? = fragment.viewModel.selectedDateWithTime
                // When no date and time is selected, the time id falls back to an empty value.
                val timeId = selectedDateWithTime?.timeId ?: ""
                val isUsingWallet = fragment.viewModel.isUsingWallet
                val selectedPaymentMethod = fragment.viewModel.selectedPaymentMethod
                viewModel.onAction(fragment, CheckoutUiAction.FetchCartSummary("", timeId, isUsingWallet, selectedPaymentMethod))
            }
            4 -> {
                // The clicked view must be a SwitchCompat, or this cast throws.
                val isChecked = (view as SwitchCompat).isChecked
                val viewModel = fragment.viewModel
                val couponCode = fragment.viewModel.coupon.first
                val selectedDateWithTime: SelectedDateWithTime? = fragment.viewModel.selectedDateWithTime
                val timeId = selectedDateWithTime?.timeId ?: ""
                val selectedPaymentMethod = fragment.viewModel.selectedPaymentMethod
                // The request uses the new checked state directly, because isUsingWallet still
                // holds the old value until the next line runs.
                viewModel.onAction(fragment, CheckoutUiAction.FetchCartSummary(couponCode, timeId, isChecked, selectedPaymentMethod))
                // The wallet flag is stored only after the summary request has been dispatched.
                fragment.viewModel.isUsingWallet = isChecked
            }
            5 -> {
                // Places the order and then reports device info. This is the same pair of calls
                // that the dialog confirm path in CheckoutPlaceOrderListener makes.
                fragment.placeOrder()
                fragment.viewModel.onAction(fragment, CheckoutUiAction.SetDeviceInfo)
            }
            6 -> {
                val bundle = Bundle()
                // The state must be a CheckoutUiState. Its order type is handed to the address
                // screen under "order_type".
                bundle.putInt("order_type", (fragment.viewModel.state as CheckoutUiState).orderType)
                fragment.navigator.navigateWithAnimation(R.id.addNewAddressFragment, bundle)
            }
            else -> {
                // This branch runs for every variant other than 0 to 6. It does nothing until
                // tamaraUrlInfo holds a value.
                if (fragment.tamaraUrlInfo.isNotEmpty()) {
                    val dialogLayoutTamaraBinding = DialogLayoutTamaraBinding.inflate(LayoutInflater.from(fragment.requireContext()))
                    val requireContext = fragment.requireContext()
                    val create = AlertDialog.Builder(requireContext).setView(dialogLayoutTamaraBinding.root).setCancelable(true).create()
                    // A transparent colour wrapped in a 37-pixel inset on every side leaves the
                    // dialog content floating inside its window.
                    val colorDrawable = ColorDrawable(0)
                    val insetDrawable = InsetDrawable(colorDrawable, 37)
                    create.window?.setBackgroundDrawable(insetDrawable)
                    // JavaScript is enabled before loadUrl, so the page's scripts run on the first
                    // load.
                    dialogLayoutTamaraBinding.webViewTamara.settings.javaScriptEnabled = true
                    dialogLayoutTamaraBinding.webViewTamara.loadUrl(fragment.tamaraUrlInfo)
                    // The close image dismisses the dialog. Because the dialog is cancelable, back
                    // and outside taps also close it.
                    dialogLayoutTamaraBinding.imgTamaraClose.setOnClickListener(CheckoutDismissListener(create, 0))
                    create.show()
                }
            }
        }
    }
}

/*
 * Dispatches a view click to one of many screen-specific actions, picked by the integer code
 * passed with the target at construction; the target is cast to the type that code expects and
 * acted on. Most branches dismiss a popup or sheet, hide the keyboard, navigate, or open a search
 * screen. A few assemble results: the delivery-time branch gathers the selected day and slot and
 * returns them to the previous screen, and the replacements branch may ask for confirmation before
 * approving. Any unlisted code treats the target as a no-argument action and runs it, debounced
 * against the imported lastClickTime.
 */
package com.facebook.internal

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import co.aldarix.sdk.widget.TamaraWidgetPopup
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseActivity
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.DialogReplacementRemoveProductBinding
import com.privadex.daltalor.features.brands.presentation.BrandsFragment
import com.privadex.daltalor.features.cart.presentation.sheet.OutOfStockProductsSheet
import com.privadex.daltalor.features.categorieslist.presentation.MainCategoriesFragment
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.checkout.sheet.DeliverySegmentationSheet
import com.privadex.daltalor.features.deliverytime.DeliveryTimeFragment
import com.privadex.daltalor.features.invite_friend.InviteFriendFragment
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderdetails.presentation.adapters.ProductsImageAdapter
import com.privadex.daltalor.features.orderdetails.presentation.sheets.ShowOrderProductsSheet
import com.privadex.daltalor.features.orderdetails.presentation.views.EditOrderProductsFragment
import com.privadex.daltalor.features.orderdetails.presentation.views.replacement.OrderReplacementsProductsFragment
import com.privadex.daltalor.features.orderslist.presentation.views.OrdersTypeFragment
import com.privadex.daltalor.features.refundrequests.views.RefundDetailsFragment
import com.privadex.daltalor.features.settings.ChangeMobileNumberFragment
import com.privadex.daltalor.utils.extensions.changeTimeFormatToAMPMFormat
import com.daltalor.util.extensions.lastClickTime
import kotlin.jvm.internal.Ref

/** Click listener shared by several screens; [classId] selects the action run on [target]. */
class WebDialogClickListener(val target: Any?, val classId: Int) : android.view.View.OnClickListener {

    override fun onClick(view: View) {

        // Every branch casts target with as, so the code and the target must be paired
        // consistently when the listener is built; a mismatch throws ClassCastException on click.
        when (classId) {
            0 -> {
                (target as WebDialog).cancel()
            }

            // The target is a Ref.ObjectRef box, so the popup it holds can be assigned after this
            // listener is created; a null element makes the click do nothing.
            1 -> {
                (target as Ref.ObjectRef<PopupWindow?>).element?.dismiss()
            }

            2 -> {
                (target as TamaraWidgetPopup).dismiss()
            }

            // getDeclaredMethod only finds a no-argument onCancel declared on DeviceAuthDialog
            // itself, not one inherited from a superclass.
            3 -> {
                // onCancel is protected, so it is reached through reflection.
                DeviceAuthDialog::class.java.getDeclaredMethod("onCancel").apply { isAccessible = true }.invoke(target as DeviceAuthDialog)
            }

            4 -> {
                val popup = target as ToolTipPopup
                // If CrashShieldHandler already marks ToolTipPopup as crashing, the dismiss is
                // skipped; otherwise any throwable from dismiss goes to the handler instead of
                // propagating out of the click.
                if (!CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
                    try {
                        popup.dismiss()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ToolTipPopup::class.java)
                    }
                }
            }

            5 -> {
                // Hide the soft keyboard
                val fragment = target as BaseBottomSheetDialogFragment<*>
                val manager = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
            }


            // Same keyboard-hiding steps as code 5, but for a regular BaseFragment target instead
            // of a bottom sheet.
            6 -> {
                // Hide the soft keyboard
                val fragment = target as BaseFragment<*, *>
                val manager = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
            }


            // A null target makes the click a no-op because of the nullable cast and safe calls.
            7 -> {
                (target as BaseActivity<*, *>?)?.onBackPressedDispatcher?.onBackPressed()
            }


            // The safe cast to MainActivity skips the search when the fragment's activity is
            // something else or absent; the search opens with an empty query, false and an empty
            // array.
            8 -> {
                ((target as BrandsFragment).activity as? MainActivity)?.openProductSearchScreen(
                    "",
                    false,
                    arrayOf()
                )
            }


            9 -> {
                (target as OutOfStockProductsSheet).dismiss()
            }


            // Unlike code 8, the activity is cast with a plain as, so this branch expects the
            // fragment to be attached to a MainActivity.
            10 -> {
                ((target as MainCategoriesFragment).activity as MainActivity).openProductSearchScreen(
                    "",
                    false,
                    arrayOf()
                )
            }


            11 -> {
                (target as DeliverySegmentationSheet).dismiss()
            }


            12 -> {
                (target as DeliveryTimeFragment).apply {
                    // The first entry flagged selected wins, and only isSelected == true counts,
                    // so a slot with a null flag is treated as unselected.
                    val selectedTime = deliveryTimeAdapter.currentList.find { it.isSelected == true }
                    val selectedDelivery = deliveryDaysAdapter.currentList.find { it.isSelected }
                    // The chosen slot's id, not a date, gates the result below and is passed as
                    // the third field.
                    val selectedDate =
                        (selectedTime?.id)
                    val selectedDeliveryDate = selectedDelivery?.date
                    // Both times are reformatted using the synced language; with no selected slot
                    // they stay null.
                    val selectedFromTime =
                        (selectedTime?.fromTime)?.changeTimeFormatToAMPMFormat(viewModel.getSyncedLanguageUseCase())
                    val selectedToTime =
                        (selectedTime?.toTime)?.changeTimeFormatToAMPMFormat(viewModel.getSyncedLanguageUseCase())
                    // Only the exact code ar picks the Arabic day name; every other language gets
                    // the English one.
                    val selectDeliveryDayName =
                        if (viewModel.getSyncedLanguageUseCase() == "ar") selectedDelivery?.dayResponse?.arabic else selectedDelivery?.dayResponse?.english
                    // Nothing is returned when no slot is selected or its id is null; reaching
                    // this block means selectedTime is non-null, which the !! below relies on.
                    selectedDate?.let {
                        // Navigates up with the bundled selection under the key
                        // select_time_delivery; a missing order id is sent as 0.
                        navigator.navigateUpWithResult(
                            SelectedDateWithTime(
                                selectDeliveryDayName,
                                selectedDeliveryDate,
                                it,
                                selectedFromTime,
                                selectedToTime,
                                args.selectTimeDelivery?.orderId ?: 0,
                                selectedTime!!.isSohour,
                                selectedTime.sohourMessage,
                            ), "select_time_delivery"
                        )
                    }
                }
            }

            13 -> {
                (target as InviteFriendFragment).apply {
                    // Flips the stored state first and then applies the new value, so each click
                    // alternates between expanded and collapsed.
                    isTermsAndConditionsExpanded =
                        !isTermsAndConditionsExpanded
                    collapseExpandTermsAndConditions(isTermsAndConditionsExpanded)
                }
            }

            14 -> {
                (target as ProductsImageAdapter).itemProductImageClicked()
            }

            15 -> {
                (target as ShowOrderProductsSheet).dismiss()
            }

            16 -> {
                (target as EditOrderProductsFragment).apply {
                    // Requests the minimum amount for the order id taken from the fragment's
                    // arguments.
                    viewModel.getMinimumAmount(args.orderId)
                }
            }

            17 -> {
                (target as OrderReplacementsProductsFragment).apply {
                    // Confirmation is asked only when the out-of-stock list is non-empty;
                    // otherwise approval goes straight through with the same arguments.
                    if (outOfStockAdapter.currentList.size > 0) {
                        val dialogBinding =
                            DialogReplacementRemoveProductBinding.inflate(LayoutInflater.from(requireContext()))
                        // Cancelable is true, so back or an outside touch closes the dialog
                        // without approving anything.
                        val dialog =
                            AlertDialog.Builder(requireContext()).setView(dialogBinding.root)
                                .setCancelable(true)
                                .create()
                        // Wraps a transparent background with an inset of 37 pixels on every side,
                        // so the dialog content sits away from the window edges.
                        val inset = InsetDrawable(
                            ColorDrawable(Color.TRANSPARENT), 37
                        )
                        dialog.window?.setBackgroundDrawable(inset)
                        dialogBinding.tvTitle.setText(getString(R.string.string_should_i_remove_them))
                        dialogBinding.tvMessage.setText(getString(R.string.the_selected_products_are_currently_out_of_stock_and_will_be_removed_from_the_order))
                        dialogBinding.btRemove.setText(getString(R.string.string_remove))
                        dialogBinding.btClose.setText(getString(R.string.string_close))

                        dialogBinding.btClose.setOnClickListener {
                            dialog.dismiss()
                        }

                        dialogBinding.btRemove.setOnClickListener {
                            // Lists are read when Remove is tapped; removedProductsAdapter's list
                            // is passed as replacements and replaceProductsAdapter's as removes,
                            // the same pairing the direct path uses.
                            val replacements = removedProductsAdapter.currentList
                            val removes = replaceProductsAdapter.currentList
                            // The dialog is dismissed before the approval call is made.
                            dialog.dismiss()
                            viewModel.approveOrderReplacement(
                                args.orderId,
                                removes,
                                replacements
                            )
                        }

                        dialog.show()
                    } else {
                        val replacements = removedProductsAdapter.currentList
                        val removes = replaceProductsAdapter.currentList
                        viewModel.approveOrderReplacement(
                            args.orderId,
                            removes,
                            replacements
                        )
                    }
                }

            }

            // With the safe cast, nothing happens unless the fragment is hosted by a MainActivity;
            // otherwise the bottom navigation switches to the home view.
            18 -> {
                (target as OrdersTypeFragment).apply {
                    (activity as? MainActivity)?.navigateToScreensInBottomNavigationView(
                        R.id.homeView
                    )
                }
            }

            19 -> {
                (target as RefundDetailsFragment).navigator.popBackStack(R.id.homeFragment)
            }

            20 -> {
                (target as ChangeMobileNumberFragment).run {
                    hideKeyboard()
                    // Prefixes the entered text with 0; a null binding or field gives the string
                    // 0null, since string templates render null as null.
                    viewModel.changeMobileNumber("0${_binding?.etPhoneNumber?.text}")
                }
            }


            21 -> {
                (target as Activity).apply {
                    // Opens a fixed URL with an ACTION_VIEW intent started from the target
                    // activity.
                    startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://link.example?adj_t=YOUR_TRACKER_TOKEN&adj_label=YOUR_LABEL")))
                }
            }

            else -> {
                // Ignore clicks that come within 500 ms of the last handled one
                val action = target as () -> Unit
                val currentTimeMillis = System.currentTimeMillis()
                // Example: with lastClickTime at 1000, a click at 1400 (400 ms later) is ignored,
                // one at exactly 1500 is ignored too because the test is strictly greater, and one
                // at 1600 runs.
                if (currentTimeMillis - lastClickTime > 500L) {
                    // The timestamp is updated only when the action runs, so ignored clicks do not
                    // extend the window.
                    lastClickTime = currentTimeMillis
                    action.invoke()
                }
            }
        }
    }
}

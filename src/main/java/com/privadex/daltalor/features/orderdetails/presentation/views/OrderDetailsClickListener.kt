/*
 * Handles clicks on the order details screen, and the constructor integer chooses the one action
 * each listener instance performs. Each branch reads the fragment's orderDetails when the click
 * happens, not when the listener is built. It then calls the order or orders view model, opens a
 * bottom sheet or dialog, or navigates with a bundle keyed by the order id. Several branches use
 * requireContext or parentFragmentManager, so a click must arrive while the fragment is attached.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.Manifest
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.permissionx.guolindev.PermissionX
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.FragmentOrderDetailsBinding
import com.privadex.daltalor.databinding.OrderAvailabilityImpactBinding
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderslist.presentation.sheets.OrderRatingReasonsSheet
import com.privadex.daltalor.utils.extensions.changeTimeFormatToAMPMFormat
import com.privadex.daltalor.utils.extensions.copyText
import es.dmoral.toasty.Toasty

/**
 * with(fragment) lets every branch use the fragment's orderDetails, view models, navigator and
 * binding directly.
 */
class OrderDetailsClickListener(private val fragment: OrderDetailsFragment, private val _v: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    with(fragment) {
      when (_v) {
        0 -> {
          // Copy the order number
          orderDetails?.let {
            // Copies the order number, or an empty string when it is missing, then shows a success
            // toast. Nothing happens when orderDetails is null.
            requireContext().copyText(it.orderNumber.orEmpty())
            Toasty.success(requireContext(), getString(R.string.order_number_copied), Toast.LENGTH_LONG, true).show()
          }
        }

        1 -> {
          // كود لتقييم الطلب
          // Code to rate the order
          val reasonsSheet = OrderRatingReasonsSheet(
            currentRate = orderDetails?.rating ?: 0,
            currentRateNote = orderDetails?.rateNote,
            rateListID = orderDetails?.rateListId ?: 0
          ) { rating ->
            ordersViewModel.rateOrder(rating.rate, orderDetails?.id.toString(), rating.rateNote, rating.rateListId)
          }
          // The sheet opens prefilled with the current rating and reason list, each falling back
          // to 0. Its callback sends the chosen rate, note and reason list to
          // ordersViewModel.rateOrder.
          reasonsSheet.show(parentFragmentManager, "ratingSheet")
        }

        2 -> {
          // كود لتقييم الطلب
          // Code to rate the order
          val reasonsSheet = OrderRatingReasonsSheet(
            currentRate = orderDetails?.rating ?: 0,
            currentRateNote = orderDetails?.rateNote,
            rateListID = orderDetails?.rateListId ?: 0
          ) { rating ->
            ordersViewModel.rateOrder(rating.rate, orderDetails?.id.toString(), rating.rateNote, rating.rateListId)
          }
          // Same rating sheet, callback and tag as the branch above.
          reasonsSheet.show(parentFragmentManager, "ratingSheet")
        }

        // Reorders at once only when the host is MainActivity with 0 cart items. With, say, 3
        // items, the reorder is handed to showReOrderDialog instead. If the host is not
        // MainActivity, the null count fails the check and the else branch does nothing.
        3 -> {
          // إعادة الطلب
          // Reorder; ask first when the cart is not empty
          if ((activity as? MainActivity)?.itemsInCartCount == 0) {
            ordersViewModel.reOrder(orderDetails?.id.orEmpty())
          } else {
            (activity as? MainActivity)?.let { mainActivity ->
              mainActivity.showReOrderDialog {
                ordersViewModel.reOrder(orderDetails?.id.orEmpty())
              }
            }
          }
        }

        4 -> {
          // Open the change request screen for the order
          orderDetails?.id?.let { id ->
            val bundle = bundleOf("order_id" to id)
            // The target screen gets the id under order_id, and there is no navigation without an
            // id.
            navigator.navigateWithAnimation(R.id.actionOrderDetailsFragment2RequestChangeOrder, bundle)
          }
        }

        5 -> {
          // الضغط على زر تنزيل الفاتورة
          // Pressing the download invoice button
          val context = requireContext()
          // Kept as a lambda so the same download step can run straight away or from the
          // permission callback.
          val onPermissionsGranted = {
            val orderNumber = orderDetails?.orderNumber
            val orderId = orderDetails?.id
            if (!orderNumber.isNullOrEmpty() && !orderId.isNullOrEmpty()) {
              // Downloads only when both the id and the order number are non-empty.
              viewModel.downloadInvoice(orderId, orderNumber)
            }
          }

          // Storage permission is only needed below Android 10
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The download waits until PermissionX reports every requested permission granted. A
            // denial skips it with no message.
            PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
              .request { allGranted, _, _ ->
                if (allGranted) {
                  onPermissionsGranted()
                }
              }
          } else {
            onPermissionsGranted()
          }
        }

        6 -> {
          // Open the chat screen for the order
          orderDetails?.let { orderDetailsResponse ->
            val orderData = bundleOf("order_id" to orderDetailsResponse.id).apply {
              // putString adds the order number to the same bundle that bundleOf created with the
              // id.
              putString("order_number", orderDetailsResponse.orderNumber)
            }
            navigator.navigateWithAnimation(R.id.actionOrderDetailsFragment2ChatFragment, orderData)
          }
        }

        7 -> {
          // Edit the order note
          val currentNote = (_binding as FragmentOrderDetailsBinding?)?.tvNotes?.text.toString()
          // The sheet opens with the note now shown in tvNotes. Its callback saves the edited text
          // through updateOrderNote only when the order has an id.
          val editNoteSheet =
            com.privadex.daltalor.features.orderdetails.presentation.sheets.AddOrderNoteSheet(
              orderNote = currentNote
            ) { updatedNote ->
              orderDetails?.id?.let { orderId ->
                viewModel.updateOrderNote(orderId, updatedNote)
              }
            }
          editNoteSheet.show(parentFragmentManager, "EditOrderNoteSheet")
        }

        8 -> {
          // كود لإضافة ملاحظة على الطلب
          // Code to add a note to the order
          val currentNote = (_binding as FragmentOrderDetailsBinding?)?.tvNotes?.text.toString()
          val addNoteSheet =
            com.privadex.daltalor.features.orderdetails.presentation.sheets.AddOrderNoteSheet(
              orderNote = currentNote
            ) { updatedNote ->
              orderDetails?.id?.let { orderId ->
                viewModel.updateOrderNote(orderId, updatedNote)
              }
            }
          addNoteSheet.show(parentFragmentManager, "EditOrderNoteSheet")
        }

        9 -> {
          // كود لخدمات إضافية
          // Code for additional services
          orderDetails?.let { orderDetailsResponse ->
            val bundle = bundleOf(
              "order_id" to orderDetailsResponse.id,
              "order_price" to orderDetailsResponse.summary?.initialSubTotal.toString(),
              "order_type" to orderDetailsResponse.isOnDemand
            )
            // The extra services screen receives the order id, the initial subtotal as a string,
            // and the on-demand flag.
            navigator.navigateWithAnimation(R.id.orderDetailsFragment2ExtraServiceFragment, bundle)
          }
        }

        10 -> {
          // Show the products of the order
          showOrderProductsSheet()
        }

        11 -> {
          // Show the products of the order
          showOrderProductsSheet()
        }

        12 -> {
          // Pressing the product images within the order
          handleRvProductImageListClick()
        }

        13 -> {
          // Inflates a separate layout for the dialog instead of using the fragment binding.
          val dialogBinding = OrderAvailabilityImpactBinding.inflate(LayoutInflater.from(requireContext()))

          // The window background is then replaced by a transparent drawable inset by 37 pixels on
          // every side, so only the inflated layout shows, set in from the window edges.
          val productsLeftDialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()

          // Set the dialog background to transparent
          val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
          // Use InsetDrawable to push the card inward from the edges
          val inset = InsetDrawable(backgroundDrawable, 37)

          // Set the new inset background
          productsLeftDialog.window?.setBackgroundDrawable(inset)

          // Set click listeners using the generated binding
          dialogBinding.viewMoreButton.setOnClickListener {
            productsLeftDialog.dismiss()

          }

          dialogBinding.chooseAlternativesButton.setOnClickListener {
            productsLeftDialog.dismiss()

          }

          // setCancelable(true) also lets the back button close the dialog.
          productsLeftDialog.show()
        }

        14 -> {
          // Code to change the delivery time
          val bundle = Bundle()

          // Falls back to 0 when there is no order or id.
          val currentOrderId = orderDetails?.id?.toInt() ?: 0

          // Both slot bounds become AM/PM text in the synced language, and each stays null when
          // the order lacks that time.
          val startTimeFormatted = orderDetails?.fromTime?.let { fromTime ->
            fromTime.changeTimeFormatToAMPMFormat(viewModel.getSyncedLanguageUseCase())
          }

          val endTimeFormatted = orderDetails?.toTime?.let { toTime ->
            toTime.changeTimeFormatToAMPMFormat(viewModel.getSyncedLanguageUseCase())
          }

          val selectedSlot = SelectedDateWithTime(
            date = orderDetails?.deliveryDate,
            timeId = orderDetails?.orderTimeSlotId,
            fromTime = startTimeFormatted,
            toTime = endTimeFormatted,
            orderId = currentOrderId
          )

          // putParcelable requires SelectedDateWithTime to be Parcelable. The slot travels under
          // the select_time_delivery key.
          bundle.putParcelable("select_time_delivery", selectedSlot)
          navigator.navigateWithAnimation(R.id.orderDetailsFragment2ChangeOrderTimeFragment, bundle)
        }

        else -> {
          // الضغط على زر عرض منتجات خارج المخزون
          // Pressing the button to view out-of-stock products
          orderDetails?.let {
            // Any selector not matched above ends here and asks the view model for the current
            // order's out-of-stock products.
            viewModel.showOrderOutOfStockProducts(it.id.toString())
          }
        }
      }
    }
  }
}

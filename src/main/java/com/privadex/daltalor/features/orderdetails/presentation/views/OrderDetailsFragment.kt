/*
 * Shows the details screen for one order. When the view is created it attaches the adapters, wires
 * the click listeners, subscribes to two view models' LiveData streams and listens for a delivery
 * slot picked on another screen. On every onResume it asks the details view model to load the
 * order named by the order_id argument. Each loaded OrdersUIModel is stored in orderDetails and
 * then drives three passes in a fixed order: status-based visibility, the billing summary and the
 * general order information. User actions either call a view model or navigate away, and their
 * result streams update views in place or trigger a fresh load.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentOrderDetailsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.cart.presentation.CartSummaryUiModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.features.orderdetails.presentation.adapters.OrderFinalPaymentsAdapter
import com.privadex.daltalor.features.orderdetails.presentation.adapters.ProductsImageAdapter
import com.privadex.daltalor.features.orderdetails.presentation.sheets.AddOrderNoteSheet
import com.privadex.daltalor.features.orderdetails.presentation.sheets.CancellationReasonsSheet
import com.privadex.daltalor.features.orderdetails.presentation.sheets.ShowOrderProductsSheet
import com.privadex.daltalor.features.orderslist.presentation.OrdersListViewModel
import com.privadex.daltalor.features.orderslist.presentation.models.OrdersUIModel
import com.privadex.daltalor.features.orderslist.presentation.sheets.OrderRatingReasonsSheet
import com.privadex.daltalor.utils.extensions.changeDateAmPmFormat
import com.privadex.daltalor.utils.extensions.changeDateFormatToSlash
import com.privadex.daltalor.utils.extensions.changeTimeFormatToAMPM
import com.privadex.daltalor.utils.extensions.changeTimeFormatToAMPMFormat
import com.privadex.daltalor.utils.extensions.copyText
import com.privadex.daltalor.utils.extensions.getDayName
import com.privadex.daltalor.utils.extensions.isDateEqualToday
import com.privadex.daltalor.utils.extensions.roundValueTwoDigits
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Supplies BaseFragment with the view binding through inflate and with the details view model
 * through the viewModel override.
 */
class OrderDetailsFragment : BaseFragment<FragmentOrderDetailsBinding, OrderDetailsViewModel>() {
    /**
     * Backs loading the order, note edits, cancellation, delivery-time changes, out-of-stock
     * lookups and the invoice download.
     */
    private val orderDetailsViewModel: OrderDetailsViewModel by viewModel()
    /**
     * Backs rating and reordering, and a second out-of-stock stream. It is a separate
     * Koin-provided instance from the details view model.
     */
    val ordersViewModel: OrdersListViewModel by viewModel()

    /**
     * Created lazily, so the same instance outlives each view. That is why onDestroyView detaches
     * it. A tap on an image item is routed to handleRvProductImageListClick.
     */
    val productsImagesAdapter: ProductsImageAdapter by lazy {
        ProductsImageAdapter { handleRvProductImageListClick() }
    }
    private val orderFinalPaymentsAdapter: OrderFinalPaymentsAdapter by lazy {
        OrderFinalPaymentsAdapter()
    }

    /**
     * Holds the last model delivered by orderDetailsObserver and stays null until the first load
     * finishes. Most click handlers check it with let, so taps made before loading do nothing.
     */
    var orderDetails: OrdersUIModel? = null
    private var showProducts: Boolean? = false

    /**
     * Set to true by the status branches for 10, 11 and 30, and nowhere in this class set back to
     * false. handleBillingSummary reads it to show the at-ordering subtotal and total, so it must
     * be set before that method runs.
     */
    var isOrderAfterPicked: Boolean? = false

    /**
     * Called once per view creation from onViewCreated. Every listener reads orderDetails when
     * tapped, not when it is registered, so each one sees the latest loaded order.
     */
    private fun addListenerToViews() {
        binding!!.ivCopyOrderNumber.setOnClickListener {
            orderDetails?.let {
                requireContext().copyText(it.orderNumber.orEmpty())
                Toasty.success(
                    requireContext(), getString(R.string.str_copied), Toasty.LENGTH_LONG, true
                ).show()
            }
        }

        // The notes row and the note text open the same sheet, prefilled with the current note
        // text. The sheet's result goes to updateOrderNote, whose observer then writes the saved
        // note back into tvNotes.
        binding!!.layoutNotes.setOnClickListener {
            AddOrderNoteSheet(binding!!.tvNotes.text.toString()) { orderNote ->
                orderDetails?.id?.let {
                    orderDetailsViewModel.updateOrderNote(orderId = it, note = orderNote)
                }
            }.show(parentFragmentManager, "EditOrderNoteSheet")
        }

        binding!!.tvNotes.setOnClickListener {
            AddOrderNoteSheet(binding!!.tvNotes.text.toString()) { orderNote ->
                orderDetails?.id?.let {
                    orderDetailsViewModel.updateOrderNote(orderId = it, note = orderNote)
                }
            }.show(parentFragmentManager, "EditOrderNoteSheet")
        }

        // Passes the order id, the initial subtotal converted to a string and the isOnDemand flag
        // (under the key order_type) to the edit-products screen. onResume reloads the details
        // when the user comes back.
        binding!!.btEditOrderProducts.setOnClickListener {
            orderDetails?.let {
                val bundle = Bundle()
                bundle.putString("order_id", it.id)
                bundle.putString("order_price", it.summary?.initialSubTotal.toString())
                bundle.putBoolean("order_type", it.isOnDemand)
                navigator.navigateWithAnimation(R.id.editOrderProductsFragment, bundle)
            }
        }

        binding!!.btShowProducts.setOnClickListener {
            showOrderProductsSheet()
        }

        binding!!.rvProductImageList.setOnClickListener {
            showOrderProductsSheet()
        }

        binding!!.tvMoreProduct.setOnClickListener {
            handleRvProductImageListClick()
        }

        binding!!.btCancelOrder.setOnClickListener {
            // The sheet supplies a reason id and a reason text. cancelOrderObserver then reports
            // success or failure to handleCancelOrderResult.
            CancellationReasonsSheet { reasonId, reason ->
                orderDetails?.id?.let {
                    orderDetailsViewModel.cancelOrder(orderId = it, reasonId, reason)
                }
            }.show(parentFragmentManager, "CancellationReasonsSheet")
        }

        // Sends the current slot to the slot picker, with times converted by
        // changeTimeFormatToAMPMFormat for the synced language. orderId falls back to 0 when the
        // order or its id is null. The chosen slot comes back through resultFromBackStack under
        // the same select_time_delivery key.
        binding!!.layoutDeliveryTime.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable(
                "select_time_delivery",
                SelectedDateWithTime(
                    date = orderDetails?.deliveryDate,
                    timeId = orderDetails?.orderTimeSlotId,
                    fromTime = orderDetails?.fromTime?.changeTimeFormatToAMPMFormat(
                        orderDetailsViewModel.getSyncedLanguageUseCase()
                    ),
                    toTime = orderDetails?.toTime?.changeTimeFormatToAMPMFormat(
                        orderDetailsViewModel.getSyncedLanguageUseCase()
                    ),
                    orderId = if (orderDetails?.id != null) orderDetails?.id?.toInt() ?: 0 else 0
                )
            )
            navigator.navigateWithAnimation(R.id.deliveryTimeSlotsFragment, bundle)
        }

        // Only asks the view model for the list. The list is displayed when
        // listOutOfStockProductsObserver emits it.
        binding!!.layoutProductsOutOfStock.setOnClickListener {
            orderDetails?.let {
                orderDetailsViewModel.showOrderOutOfStockProducts(it.id.toString())
            }
        }

        // The emotion picker and the edit link open the same rating sheet, prefilled with the
        // current rating, note and reason list id, each defaulting to 0 when missing. The
        // submitted rating goes to ordersViewModel.rateOrder, and isRatedObserver then calls
        // handleAddRateResult.
        binding!!.rgEmotions.setOnClickListener {
            OrderRatingReasonsSheet(
                orderDetails?.rating ?: 0,
                orderDetails?.rateNote,
                orderDetails?.rateListId?.toInt() ?: 0
            ) {
                ordersViewModel.rateOrder(
                    orderId = orderDetails?.id.toString(),
                    rate = it.rate,
                    rateNote = it.rateNote,
                    rateListId = it.rateListId
                )
            }.show(parentFragmentManager, "ratingSheet")
        }

        binding!!.tvEditReview.setOnClickListener {
            OrderRatingReasonsSheet(
                orderDetails?.rating ?: 0,
                orderDetails?.rateNote,
                orderDetails?.rateListId?.toInt() ?: 0
            ) {
                ordersViewModel.rateOrder(
                    orderId = orderDetails?.id.toString(),
                    rate = it.rate,
                    rateNote = it.rateNote,
                    rateListId = it.rateListId
                )
            }.show(parentFragmentManager, "ratingSheet")
        }

        binding!!.btReOrder.setOnClickListener {
            // If the host is not MainActivity, the count check compares null with 0 and fails. The
            // else branch then does nothing because of the safe call.
            val mainActivity = (activity as? MainActivity)

            // An empty cart reorders straight away. A cart that already holds items first shows
            // the activity's confirmation dialog, which runs the same reorder call only when
            // confirmed.
            if (mainActivity?.itemsInCartCount == 0) {
                ordersViewModel.reOrder(orderDetails?.id.orEmpty())
            } else {
                (activity as? MainActivity)?.showReOrderDialog {
                    ordersViewModel.reOrder(orderDetails?.id.orEmpty())
                }
            }
        }

        // Opens the delivery invoice screen only when a loaded order has a non-null id.
        binding!!.tvViewDeliveryVatInvoiceTxt.setOnClickListener {
            orderDetails?.let {
                it?.id?.let { it1 ->
                    val bundle = Bundle().apply {
                        putString(
                            "order_id",
                            it1
                        )
                    }
                    navigator.navigateWithAnimation(R.id.deliveryInvoiceFragment, bundle)
                }
            }
        }

        binding!!.tvDownloadOrderInvoice.setOnClickListener {
            // On Android 10 and above the download runs immediately. Below that it waits for the
            // storage permission.
            requestStoragePermission(PermissionX.init(this), requireContext()) {
                downloadInvoice()
            }
        }

        // Passes both the id and the order number to the refund requests screen.
        binding!!.layoutRefundRequests.setOnClickListener {
            orderDetails?.let {
                openRefundRequestsScreen(it.id, it.orderNumber)
            }
        }
    }

    /**
     * Both values are stored even when null. The keys match the ones the refund requests
     * destination is given here.
     */
    private fun openRefundRequestsScreen(orderId: String?, orderNumber: String?) {
        val bundle = Bundle().apply {
            putString("order_id", orderId)
            putString("order_number", orderNumber)
        }
        navigator.navigateWithAnimation(R.id.refundRequestsFragment, bundle)
    }

    // Today, tomorrow or the week day name of the given yyyy-MM-dd date
    fun dayName(date: String): String? {
        // The check for today uses the isDateEqualToday extension with the synced language, before
        // any parsing happens.
        return if (date.isDateEqualToday(orderDetailsViewModel.getSyncedLanguageUseCase())) {
            getString(R.string.str_today)
        } else {
            // The string is parsed as local midnight of that day, in a Locale built from the
            // synced language code.
            val dateObject = SimpleDateFormat("yyyy-MM-dd", Locale(orderDetailsViewModel.getSyncedLanguageUseCase())).parse(date)
            val calendar = Calendar.getInstance()
            // Builds tomorrow's midnight by adding one to the day of the month and zeroing every
            // time field. Calendar rolls the month over when the day passes the month's end. The
            // compareTo check only matches when the parsed date is exactly that instant, that is,
            // the next calendar day. Any other day falls through to getDayName.
            calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + 1
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val tomorrow: Date = calendar.time

            if (tomorrow.compareTo(dateObject) == 0) getString(R.string.str_tomorrow)
            else getDayName(date, orderDetailsViewModel.getSyncedLanguageUseCase())
        }
    }

    @SuppressLint("DefaultLocale")
    internal fun downloadInvoice() {
        // The view model is called only when both the order number and the order id are non-null
        // and non-empty. Otherwise the tap does nothing.
        val invoiceNumber = orderDetails?.orderNumber
        val invoiceId = orderDetails?.id
        invoiceNumber?.takeIf {
            it.isNotEmpty()
        }?.let {
            invoiceId?.takeIf {
                it.isNotEmpty()
            }?.let {
                orderDetailsViewModel.downloadInvoice(invoiceId, invoiceNumber)
            }
        }

    }

    /**
     * Hides the edit icon and disables the row together, so a disabled row never shows the pencil.
     */
    fun enableDeliveryTime(enable: Boolean = false) {
        binding!!.ivEditTime.visibility = if (enable) View.VISIBLE else View.GONE
        binding!!.layoutDeliveryTime.isEnabled = enable
    }

    @SuppressLint("SetTextI18n")
    fun enableNotesSection(visible: Boolean = false, enable: Boolean) {
        binding!!.layoutNotes.visibility = if (visible) View.VISIBLE else View.GONE
        binding!!.tvNotesTxt.visibility = if (visible) View.VISIBLE else View.GONE
        binding!!.tvOptionalTxt.visibility = if (visible) View.VISIBLE else View.GONE
        binding!!.ivEditNotes.visibility = if (enable) View.VISIBLE else View.GONE
        binding!!.tvNotes.isEnabled = enable
    }

    /**
     * Only shows or hides the container. Whether the picker or the saved rating appears inside it
     * is decided by handleOrderRating.
     */
    fun enableRateSection(enable: Boolean = false) {
        binding!!.layoutOrderRate.visibility = if (enable) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun fillOrderInformation(result: OrdersUIModel) {
        binding!!.apply {
            // On-demand orders show the delivery-now line with onDemandTimeframe. Other orders
            // show the editable delivery-time row instead.
            tvDeliveryNow.visibility = if (result.isOnDemand) View.VISIBLE else View.GONE
            layoutDeliveryTime.visibility = if (!result.isOnDemand) View.VISIBLE else View.GONE
            binding!!.tvDeliveryNow.text =
                getString(R.string.str_delivery_now_in, result.onDemandTimeframe.toString())
            tvOrderNumber.text = result.orderNumber
            tvOrderTime.text =
                "${result.orderDate?.let { dayName(it) }}, ${
                    result.orderDate?.changeDateAmPmFormat(
                        orderDetailsViewModel.getSyncedLanguageUseCase()
                    )
                }"
            tvItems.text = result.totalItemsCount.toString()

            // Maps the address title keys to localized labels. A null or unknown title falls back
            // to the home label.
            val addressTitle = when (result.deliveryAddress?.title) {
                "home" -> getString(R.string.str_home)
                "family" -> getString(R.string.str_family_home)
                "work" -> getString(R.string.str_work)
                "rest" -> getString(R.string.str_rest)
                else -> getString(R.string.str_home)
            }
            tvAddressType.text = addressTitle
            tvAddressDescription.text = result.deliveryAddress?.note
            tvProductsCount.text =
                getString(R.string.str_show_all_products, result.totalItemsCount.toString())

            val deliveryDayName = result.deliveryDate?.let { dayName(it) }
            // When isSohour is true, the server message replaces the computed text. Otherwise the
            // text is built as "<dayName>, <date> <from> <fromTime> <to> <toTime>", where the day
            // name comes from dayName and every part uses the synced language.
            tvDeliveryTime.text =
                if (result.isSohour == true) {
                    result.sohourMessage
                } else {
                    "$deliveryDayName, ${
                        result.deliveryDate?.changeDateFormatToSlash(orderDetailsViewModel.getSyncedLanguageUseCase())
                    } ${getString(R.string.str_from)} ${
                        result.fromTime?.changeTimeFormatToAMPM(
                            orderDetailsViewModel.getSyncedLanguageUseCase()
                        )
                    } ${getString(R.string.str_to)} ${
                        result.toTime?.changeTimeFormatToAMPM(
                            orderDetailsViewModel.getSyncedLanguageUseCase()
                        )
                    }"
                }
            tvNotes.setText(result.note)

            layoutPaymentMethods.tvPaymentType.text =
                getString(R.string.str_payment_type) + " " + result.paymentTitle

            // A non-null second payment title shows the divider and a second payment line. A null
            // title hides both.
            if (result.secondPaymentTitle != null) {
                layoutPaymentMethods.view.visibility = View.VISIBLE
                layoutPaymentMethods.tvSecondPaymentType.visibility = View.VISIBLE
                layoutPaymentMethods.tvSecondPaymentType.text =
                    getString(R.string.str_payment_type) + " " + result.secondPaymentTitle
            } else {
                layoutPaymentMethods.view.visibility = View.GONE
                layoutPaymentMethods.tvSecondPaymentType.visibility = View.GONE
            }

            // A count of 3, for example, shows the row with the out-of-stock string formatted with
            // "3". With a count of 0 this block leaves the row as the layout defines it.
            if (result.outOfStockTotalCount != 0) {
                binding!!.layoutProductsOutOfStock.visibility = View.VISIBLE
                binding!!.tvProducts.text = getString(
                    R.string.str_product_out_of_stock,
                    result.outOfStockTotalCount.toString()
                )
            }

            // Uses the images and item count from the stored orderDetails, which equals result at
            // this point, to fill the thumbnail strip.
            orderDetails?.productImages?.let {
                setupProductImagesListAdapter(ArrayList(it), orderDetails?.totalItemsCount ?: 0)
            }

            // A non-zero count shows the refund label and the row, with the count as text. A count
            // of 0 hides both.
            if (result.refundRequestsCount != 0) {
                binding!!.tvRefundTxt.visibility = View.VISIBLE
                binding!!.layoutRefundRequests.visibility = View.VISIBLE
                binding!!.tvRefundRequests.text = result.refundRequestsCount.toString()
            } else {
                binding!!.tvRefundTxt.visibility = View.GONE
                binding!!.layoutRefundRequests.visibility = View.GONE
            }
        }
    }

    /**
     * Each branch toggles only the views it names. Any view a branch leaves alone keeps its layout
     * default, and a status matching no branch changes nothing here.
     */
    private fun fillViewCaseOrderStatus(result: OrdersUIModel) {
        binding!!.apply {
            when (result.status) {
                // Statuses 1 to 3, and 4 and 8 below, leave the order editable: delivery time,
                // notes, edit products and cancel are all available. The two groups differ only in
                // the status icon.
                1, 2, 3 -> {
                    enableDeliveryTime(true)
                    enableNotesSection(
                        visible = true, enable = true
                    )
                    enableRateSection(enable = false)

                    ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_order_on_the_way
                        )
                    )
                    showProducts = false
                    tvPricesTxt.visibility = View.VISIBLE
                    btEditOrderProducts.visibility = View.VISIBLE
                    btCancelOrder.visibility = View.VISIBLE
                    viewSeparator.visibility = View.VISIBLE
                }

                // Statuses 6, 7, 9 and 30 are read-only and show the final payments. Only 30 sets
                // isOrderAfterPicked, which makes the billing pass add the at-ordering totals.
                6, 7, 9, 30 -> {
                    enableDeliveryTime(enable = false)
                    enableNotesSection(
                        visible = !result.note.isNullOrEmpty(),
                        enable = false,
                    )
                    enableRateSection(enable = false)

                    ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_order_confirmed
                        )
                    )
                    showProducts = true
                    btShowProducts.visibility = View.VISIBLE
                    btCancelOrder.visibility = View.GONE
                    tvPricesTxt.visibility = View.VISIBLE
                    showFinalPayments(result)
                    viewSeparator.visibility = View.VISIBLE
                    if (result.status == 30) {
                        isOrderAfterPicked = true
                    }
                }

                // This group enables rating and reorder, shows the cancellation reason and the
                // canceled icon, and hides the prices label.
                12, 13, 14, 31, 32 -> {
                    enableDeliveryTime(enable = false)
                    enableNotesSection(
                        visible = !result.note.isNullOrEmpty(),
                        enable = false,
                    )
                    enableRateSection(enable = true)

                    btReOrder.visibility = View.VISIBLE
                    tvCancellationReasonTxt.visibility = View.VISIBLE
                    tvCancellationMsgTxt.visibility = View.VISIBLE
                    btShowProducts.visibility = View.VISIBLE
                    tvPricesTxt.visibility = View.GONE
                    ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_order_canceled
                        )
                    )
                    showProducts = true
                    handleOrderRating()
                    viewSeparator.visibility = View.VISIBLE
                    tvCancellationMsgTxt.text = result.cancellationReason
                }

                4, 8 -> {
                    enableDeliveryTime(true)
                    enableNotesSection(
                        visible = true, enable = true
                    )
                    enableRateSection(enable = false)

                    ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_order_preparing
                        )
                    )
                    showProducts = false
                    tvPricesTxt.visibility = View.VISIBLE
                    btEditOrderProducts.visibility = View.VISIBLE
                    btCancelOrder.visibility = View.VISIBLE
                    viewSeparator.visibility = View.VISIBLE
                }

                // Status 11 enables rating, reorder and the VAT invoice link. The download link
                // appears only when invoiceBarcode is non-empty.
                11 -> {
                    isOrderAfterPicked = true
                    enableDeliveryTime(false)
                    enableNotesSection(
                        visible = !result.note.isNullOrEmpty(),
                        enable = false,
                    )
                    enableRateSection(
                        enable = true
                    )

                    ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_order_delivered
                        )
                    )
                    showProducts = true

                    btShowProducts.visibility = View.VISIBLE
                    tvPricesTxt.visibility = View.GONE

                    btReOrder.visibility = View.VISIBLE
                    tvViewDeliveryVatInvoiceTxt.visibility = View.VISIBLE
                    tvDownloadOrderInvoice.visibility =
                        if (orderDetails?.invoiceBarcode.isNullOrEmpty()) View.GONE else View.VISIBLE
                    handleOrderRating()
                    viewSeparator.visibility = View.VISIBLE
                    showFinalPayments(result)
                    btCancelOrder.visibility = View.GONE
                }

                // Status 10 uses the draft icon, shows final payments and sets isOrderAfterPicked,
                // but keeps rating disabled.
                10 -> {
                    isOrderAfterPicked = true
                    enableDeliveryTime(false)
                    enableNotesSection(
                        visible = !result.note.isNullOrEmpty(),
                        enable = false,
                    )
                    enableRateSection(
                        enable = false
                    )
                    tvPricesTxt.visibility = View.VISIBLE
                    ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_order_draft
                        )
                    )
                    showProducts = true
                    btShowProducts.visibility = View.VISIBLE
                    showFinalPayments(result)
                    viewSeparator.visibility = View.VISIBLE
                    btCancelOrder.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the feedback banner only on a successful rating. After 1000 ms it hides the banner and
     * reloads the order, so the saved rating replaces the picker. A false result changes nothing.
     */
    private fun handleAddRateResult(result: Boolean) {
        if (result) {
            binding!!.feedBackLayout.root.visibility = View.VISIBLE
            binding!!.feedBackLayout.root.postDelayed({
                binding!!.feedBackLayout.root.visibility = View.GONE
                orderDetailsViewModel.getOrderDetails(orderId = arguments?.getString("order_id") ?: "")
            }, 1000)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleBillingSummary(summary: CartSummaryUiModel) {
        // The same totalPrice fills both tvPrice and tvTotal. All amounts are formatted through
        // roundValueTwoDigits.
        binding!!.tvPrice.text = summary.totalPrice.roundValueTwoDigits()
        binding!!.tvSubtotalPrice.text = summary.price.roundValueTwoDigits()
        // A fee of 0 hides the currency label and shows the free text. A positive fee shows the
        // label beside the formatted amount.
        binding!!.deliverySarTxt.visibility = if (summary.deliveryFee > 0) View.VISIBLE else View.GONE
        binding!!.tvDeliveryTotal.text =
            if (summary.deliveryFee.toInt() == 0) getString(R.string.free)
            else summary.deliveryFee.roundValueTwoDigits()
        binding!!.tvTotal.text = summary.totalPrice.roundValueTwoDigits()

        // Relies on fillViewCaseOrderStatus having run first. For status 10, 11 or 30 it renames
        // the subtotal and total labels to their initial versions and adds the at-ordering values,
        // which are converted through a string to Double before formatting.
        if (isOrderAfterPicked == true) {
            binding!!.layoutBillingAtOrdering.visibility = View.VISIBLE
            binding!!.tvSubtotalTxt.text = getString(R.string.str_initial_subtotal)
            binding!!.tvTotalTxt.text = getString(R.string.str_initial_total)
            binding!!.tvSubtotalPriceAtOrdering.text =
                summary.initialSubTotal.toString().toDouble().roundValueTwoDigits()
            binding!!.tvTotalAtOrdering.text =
                summary.initialTotal.toString().toDouble().roundValueTwoDigits()
        }

        // Only a balance of exactly 0.0 hides the wallet row. Any other value is shown using its
        // toString text.
        if (orderDetails?.deductedWalletBalance == 0.0) {
            binding!!.groupWalletBalance.isVisible = false
        } else {
            binding!!.groupWalletBalance.isVisible = true
            binding!!.tvWalletBalanceValue.text = orderDetails?.deductedWalletBalance.toString()
        }

        // A non-empty coupon discount shows the discount row with a leading minus sign. An invalid
        // coupon adds the warning and strikes through the amount and its currency label. The flags
        // are combined with or, so existing paint flags are kept.
        if (summary.couponDiscount.isNullOrEmpty().not()) {
            binding!!.tvCouponDiscountTotal.visibility = View.VISIBLE
            binding!!.tvCouponDiscount.visibility = View.VISIBLE
            binding!!.sarCouponDiscountTxt.visibility = View.VISIBLE
            binding!!.tvCouponDiscountTotal.text = "-" + summary.couponDiscount

            if (summary.isCouponDiscountValid) {
                binding!!.tvCouponWarningMsg.visibility = View.GONE
            } else {
                binding!!.tvCouponWarningMsg.visibility = View.VISIBLE
                binding!!.tvCouponDiscountTotal.paintFlags =
                    binding!!.tvCouponDiscountTotal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding!!.sarCouponDiscountTxt.paintFlags =
                    binding!!.sarCouponDiscountTxt.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            binding!!.tvCouponDiscountTotal.visibility = View.GONE
            binding!!.tvCouponDiscount.visibility = View.GONE
            binding!!.sarCouponDiscountTxt.visibility = View.GONE
        }

        // Whether the applied coupon row shows is decided by the boolean coupon field, separately
        // from the discount amount above.
        binding!!.tvAppliedCouponTxt.isVisible = summary.coupon
        binding!!.layoutAppliedCoupon.isVisible = summary.coupon
        binding!!.tvCouponTxt.text = summary.couponName
        binding!!.tvCouponType.text = summary.couponTypeName

        // A fee of exactly 0.0f hides the payment fees row. Any other value shows it with its
        // toString text.
        if (summary.paymentFees == 0.0f) {
            binding!!.groupPaymentFees.isVisible = false
        } else {
            binding!!.tvPaymentFeesValue.text = summary.paymentFees.toString()
            binding!!.groupPaymentFees.isVisible = true
        }
    }

    /**
     * On success it pops this screen and opens a new details screen for the same order id, with
     * open_page set to ORDER_DETAILS, so the page is rebuilt from a fresh load. On failure it only
     * shows an error toast.
     */
    private fun handleCancelOrderResult(result: Boolean) {
        if (result) {
            findNavController().popBackStack()
            navigator.navigateWithAnimation(
                R.id.orderDetailsFragment, bundleOf(
                    "order_id" to arguments?.getString("order_id").orEmpty(),
                    "open_page" to "ORDER_DETAILS"
                )
            )
        } else {
            Toasty.error(
                requireContext(), getString(R.string.str_something_wrong), Toasty.LENGTH_LONG, false
            ).show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleOrderDetailsResult(result: OrdersUIModel) {
        // Stored first because the status pass and handleOrderRating read the orderDetails field
        // rather than the argument.
        orderDetails = result

        // The status pass must run before handleBillingSummary because it sets isOrderAfterPicked.
        // A null summary skips the billing pass completely.
        fillViewCaseOrderStatus(result)
        result.summary?.let {
            handleBillingSummary(it)
        }
        fillOrderInformation(result)
    }

    @SuppressLint("SetTextI18n")
    fun handleOrderRating() {
        binding!!.apply {
            orderDetails?.let {
                if (it.rating != 0) {
                    rgEmotions.visibility = View.GONE
                    tvYourReviewHelpsTxt.visibility = View.GONE
                    ivRate.visibility = View.VISIBLE
                    tvEditReview.visibility = View.VISIBLE
                    tvRate.visibility = View.VISIBLE
                    tvRatingNote.visibility = View.VISIBLE
                    tvRatingNote.text = it.rateNote
                    when (it.rating) {
                        1 -> {
                            tvRate.text = getString(R.string.str_very_bad)
                            ivRate.setImageResource(R.drawable.ic_very_bad_small)
                        }

                        2 -> {
                            tvRate.text = getString(R.string.str_bad)
                            ivRate.setImageResource(R.drawable.ic_bad_small)
                        }

                        3 -> {
                            tvRate.text = getString(R.string.str_normal)
                            ivRate.setImageResource(R.drawable.ic_normal_small)
                        }

                        4 -> {
                            tvRate.text = getString(R.string.str_good)
                            ivRate.setImageResource(R.drawable.ic_good_small)
                        }

                        5 -> {
                            tvRate.text = getString(R.string.str_excellent)
                            ivRate.setImageResource(R.drawable.ic_excellent_small)
                        }
                    }
                } else {
                    rgEmotions.visibility = View.VISIBLE
                    tvYourReviewHelpsTxt.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Hands the non-null list to OutOfStockProductsResultObserver, built with this fragment and
     * invoked as a function.
     */
    private fun handleOutOfStockProductsResult(result: List<ProductUIModel>) =
        OutOfStockProductsResultObserver(this)(result)

    /**
     * Clicks each of the two product buttons that is visible, in turn, show-products first. The
     * status branches decide which of them is visible.
     */
    fun handleRvProductImageListClick() {
        if (binding!!.btShowProducts.isVisible) {
            binding!!.btShowProducts.performClick()
        }
        if (binding!!.btEditOrderProducts.isVisible) {
            binding!!.btEditOrderProducts.performClick()
        }
    }

    /**
     * On success it reloads the order, so the new slot appears. On failure it only shows an error
     * toast.
     */
    private fun handleUpdateDeliveryTimeResult(result: Boolean) {
        if (result) {
            orderDetails?.let {
                orderDetailsViewModel.getOrderDetails(orderId = it.id.orEmpty())
            }
        } else {
            Toasty.error(
                requireContext(),
                getString(R.string.str_something_wrong),
                Toasty.LENGTH_LONG,
                false
            ).show()
        }
    }

    /**
     * result.first is the note to display and result.second is the message shown in the success
     * toast. The edit icon is shown again after the keyboard is hidden.
     */
    private fun handleUpdateOrderNoteResult(result: Pair<String?, String>) {
        hideKeyboard()
        binding!!.tvNotes.setText(result.first)
        binding!!.ivEditNotes.visibility = View.VISIBLE
        Toasty.success(requireContext(), result.second, Toasty.LENGTH_LONG, true).show()
    }

    /**
     * Every stream is bound to viewLifecycleOwner, so the observers stop with the view and are
     * registered again on each onViewCreated.
     */
    private fun observeOnLiveData() {
        orderDetailsViewModel.orderDetailsObserver.observe(viewLifecycleOwner) {
            handleOrderDetailsResult(it)
        }

        orderDetailsViewModel.updateOrderNoteObserver.observe(viewLifecycleOwner) {
            handleUpdateOrderNoteResult(it)
        }

        orderDetailsViewModel.cancelOrderObserver.observe(viewLifecycleOwner) {
            handleCancelOrderResult(it)
        }

        orderDetailsViewModel.updateOrderDeliveryTimeObserver.observe(viewLifecycleOwner) {
            handleUpdateDeliveryTimeResult(it)
        }

        // A null list from the details view model is turned into an empty list before it is
        // handled.
        orderDetailsViewModel.listOutOfStockProductsObserver.observe(viewLifecycleOwner) {
            handleOutOfStockProductsResult(it.orEmpty())
        }

        ordersViewModel.isRatedObserver.observe(viewLifecycleOwner) {
            handleAddRateResult(it)
        }

        ordersViewModel.listOutOfStockProductsObserver.observe(viewLifecycleOwner) {
            showOutOfStockProductsResult(it)
        }
    }

    // Storage permission is only requested below Android 10
    private fun requestStoragePermission(
        permissionMediator: PermissionMediator,
        context: Context,
        onPermissionGranted: () -> Unit
    ) {
        // Storage permission is requested only below Android 10. If the user denies it, a dialog
        // can open the system app-details settings for the package in the Uri. The download
        // callback runs only when every requested permission is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionMediator.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, _, _ ->
                    if (!allGranted) {
                        MaterialAlertDialogBuilder(context).apply {
                            setMessage(context.getString(R.string.str_storage_permission_is_required))
                            setPositiveButton(context.getString(R.string.settings)) { _, _ ->
                                context.startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:com.privadex.daltalor")
                                    )
                                )
                            }
                            setNegativeButton(context.getString(R.string.str_cancel_btn), null)
                            create().show()
                        }
                    } else {
                        onPermissionGranted()
                    }
                }
        } else {
            onPermissionGranted()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun resultFromBackStack() {
        // Listens for a SelectedDateWithTime returned under select_time_delivery. A result with a
        // null timeId is ignored. Otherwise the delivery time is updated, and
        // updateOrderDeliveryTimeObserver then triggers the reload.
        navigator.getBackStackResult<SelectedDateWithTime>("select_time_delivery", null) {
            if (it.timeId != null) {
                orderDetails?.let { it1 ->
                    orderDetailsViewModel.updateDeliveryTime(
                        orderId = it1.id.orEmpty(),
                        deliveryTime = it.timeId, deliveryDate = it.date.orEmpty()
                    )
                }
            }
        }
    }

    private fun setupAdapter() {
        binding!!.rvProductImageList.adapter = productsImagesAdapter
        binding!!.rvFinalPayments.adapter = orderFinalPaymentsAdapter
    }

    /**
     * With 6 or fewer items, all images are shown and the more label is hidden. With 10 items, for
     * example, the label is formatted with 4 and only the first 6 images are submitted. This needs
     * at least six images whenever totalCount is above six.
     */
    private fun setupProductImagesListAdapter(images: ArrayList<String>, totalCount: Int) {
        val productImagesList = mutableListOf<String>()

        if (totalCount <= 6) {
            binding!!.tvMoreProduct.visibility = View.GONE
            productImagesList.addAll(images)
        } else {
            binding!!.tvMoreProduct.visibility = View.VISIBLE
            binding!!.tvMoreProduct.text = getString(R.string.str_all_products, "${totalCount - 6}")
            productImagesList.addAll(images.subList(0, 6))
        }
        productsImagesAdapter.submitList(productImagesList)
    }

    @SuppressLint("SetTextI18n")
    fun showFinalPayments(result: OrdersUIModel) {
        // A null or empty payments list leaves the section as it is.
        if (!result.payments.isNullOrEmpty()) {
            binding!!.tvFinalPayments.visibility = View.VISIBLE
            orderFinalPaymentsAdapter.submitList(result.payments)
        }
    }

    /**
     * Opens the products sheet with only the order id as an argument. It does nothing until an
     * order has loaded.
     */
    fun showOrderProductsSheet() {
        orderDetails?.let {
            ShowOrderProductsSheet().apply {
                arguments = bundleOf("order_id" to it.id.toString())
            }.show(parentFragmentManager, "ShowOrderProductsSheet")
        }
    }

    private fun showOutOfStockProductsResult(result: List<ProductUIModel>) =
        OutOfStockProductsObserver(this)(result)

    companion object {
        private const val SHOW_ORDER_PRODUCTS_SHEET_TAG = "ShowOrderProductsSheet"

        // Stores order_id, come_from and refund_id as arguments. Within this class only order_id
        // is read: for loading, reloading and reopening the screen.
        @JvmStatic
        fun newInstance(orderID: String, comeFrom: String,refundId:String) =
            OrderDetailsFragment().apply {
                val bundle = Bundle()
                bundle.putString("order_id", orderID)
                bundle.putString("come_from", comeFrom)
                bundle.putString("refund_id", refundId)
                arguments = bundle
            }
    }

    override fun inflate(inflater: LayoutInflater): FragmentOrderDetailsBinding {
        return FragmentOrderDetailsBinding.inflate(inflater)
    }

    override val viewModel: OrderDetailsViewModel
        get() = orderDetailsViewModel

    /**
     * The lazily created adapters live as long as the fragment, so they are detached before super
     * tears down the view. This keeps them from holding on to the old RecyclerViews.
     */
    override fun onDestroyView() {
        binding!!.rvFinalPayments.adapter = null
        binding!!.rvProductImageList.adapter = null
        super.onDestroyView()
    }

    /**
     * Loads on every resume, not just once. This refreshes the screen after returning from the
     * edit-products, delivery-slot, invoice or refund screens. A missing order_id argument sends
     * an empty id.
     */
    override fun onResume() {
        super.onResume()
        orderDetailsViewModel.getOrderDetails(orderId = arguments?.getString("order_id") ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters are attached before the observers are registered, so the first details
        // result can submit lists straight away.
        setupAdapter()
        addListenerToViews()
        observeOnLiveData()
        resultFromBackStack()
    }

    /**
     * Triggers the same load as onResume, for callers outside the fragment.
     */
    fun reCallApi() {
        orderDetailsViewModel.getOrderDetails(orderId = arguments?.getString("order_id") ?: "")
    }
}

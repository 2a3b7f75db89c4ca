/*
 * Copies one order result into an order-details fragment, first storing the model on the fragment
 * so that later steps read it back through `fragment.orderDetails`. The first pass over the
 * binding picks a layout by order status: icon, sections and buttons. Some status branches set
 * `fragment.isOrderAfterPicked`, and the billing pass reads that flag, so the status pass has to
 * run first. The billing pass runs only when the result has a summary. The last passes fill
 * delivery, address, payment, product and refund views. Each view step goes through
 * `fragment.binding?`, so with no binding only the stored model and flag change.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.privadex.daltalor.R
import com.privadex.daltalor.features.orderdetails.domain.OrderStatus
import com.privadex.daltalor.features.orderslist.presentation.models.OrdersUIModel
import com.privadex.daltalor.utils.extensions.changeDateAmPmFormat
import com.privadex.daltalor.utils.extensions.changeDateFormatToSlash
import com.privadex.daltalor.utils.extensions.changeTimeFormatToAMPM
import com.privadex.daltalor.utils.extensions.formatPricingText
import com.privadex.daltalor.utils.extensions.roundValueTwoDigits

/**
 * Renders an order details result, as observed by [OrderDetailsFragment], onto the fragment's views.
 */
internal class OrderDetailsResultHandler(
    private val fragment: OrderDetailsFragment,
) : (OrdersUIModel) -> Unit {

    override fun invoke(orderDetails: OrdersUIModel) {
        // Stored before any view work because the wallet-balance and product-image steps read the
        // model back from the fragment rather than from the parameter.
        fragment.orderDetails = orderDetails
        // `fromValue` can yield null, and the `when` below covers every enum value plus that null
        // case.
        val orderStatus = OrderStatus.fromValue(orderDetails.status)
        val isOrderPrepaid = orderDetails.isOrderPrepaid
        fragment.binding?.apply {
            // Set before the status branches and never changed by them, so cancellability depends
            // only on `canCancel`.
            btCancelOrder.isVisible = orderDetails.canCancel
            when (orderStatus) {
                // These three statuses keep delivery time and notes enabled and rating off. They
                // share every step with the next branch except the status icon.
                OrderStatus.REFUNDED, OrderStatus.WAITING_FOR_REVIEW, OrderStatus.IN_PROGRESS -> {
                    fragment.enableDeliveryTime(true)
                    fragment.enableNotesSection(true, true)
                    fragment.enableRateSection(false)
                    ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(), R.drawable.ic_waiting_orders
                        )
                    )
                    tvPricesTxt.isVisible = true
                    // Product editing is offered only for orders that are not prepaid.
                    btEditOrderProducts.isVisible = !isOrderPrepaid
                    viewSeparator.isVisible = true
                }

                // Same view setup as the branch above, differing only in the drawable used for the
                // status icon.
                OrderStatus.WAITING_FOR_CONTROL, OrderStatus.WAITING_FOR_COLLECTION -> {
                    fragment.enableDeliveryTime(true)
                    fragment.enableNotesSection(true, true)
                    fragment.enableRateSection(false)
                    ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(), R.drawable.ic_active_orders
                        )
                    )
                    tvPricesTxt.isVisible = true
                    btEditOrderProducts.isVisible = !isOrderPrepaid
                    viewSeparator.isVisible = true
                }

                // These six statuses turn on rating, reorder, the cancellation texts and the
                // products button, and hide the prices text. Delivery time is disabled.
                OrderStatus.IN_DELIVERY,
                OrderStatus.INVOICE,
                OrderStatus.DELIVERED,
                OrderStatus.SUCCEEDED,
                OrderStatus.NOT_COMPLETED,
                OrderStatus.RETURNED -> {
                    fragment.enableDeliveryTime(false)
                    // The first argument is true only when the note is neither null nor empty. The
                    // second is false, unlike the two waiting branches, which pass true for both.
                    fragment.enableNotesSection(!orderDetails.note.isNullOrEmpty(), false)
                    fragment.enableRateSection(true)
                    btReOrder.isVisible = true
                    tvCancellationReasonTxt.isVisible = true
                    tvCancellationMsgTxt.isVisible = true
                    btShowProducts.isVisible = true
                    tvPricesTxt.isVisible = false
                    ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(), R.drawable.ic_cancelled_orders
                        )
                    )
                    fragment.handleOrderRating()
                    viewSeparator.isVisible = true
                    // Filled after the cancellation views are made visible. A null reason leaves
                    // the message view empty.
                    tvCancellationMsgTxt.text = orderDetails.cancellationReason
                }

                OrderStatus.RECEIVED,
                OrderStatus.ASSIGNED,
                OrderStatus.CONFIRMED,
                OrderStatus.FAILED -> {
                    // Same notes and delivery-time setup as the branch above, but rating stays off
                    // and the final payments are rendered instead of the rating.
                    fragment.enableDeliveryTime(false)
                    fragment.enableNotesSection(!orderDetails.note.isNullOrEmpty(), false)
                    fragment.enableRateSection(false)
                    ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(), R.drawable.ic_completed_orders
                        )
                    )
                    btShowProducts.isVisible = true
                    tvPricesTxt.isVisible = true
                    fragment.showFinalPayments(orderDetails)
                    viewSeparator.isVisible = true
                    if (orderStatus == OrderStatus.WAITING_FOR_REVIEW) {
                        fragment.isOrderAfterPicked = true
                    }
                }

                OrderStatus.CREATED -> {
                    // Setting this flag makes the billing pass below show the at-ordering subtotal
                    // and total. This handler only ever assigns true to it, never false.
                    fragment.isOrderAfterPicked = true
                    fragment.enableDeliveryTime(false)
                    fragment.enableNotesSection(!orderDetails.note.isNullOrEmpty(), false)
                    fragment.enableRateSection(false)
                    tvPricesTxt.isVisible = true
                    ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(), R.drawable.ic_partial_orders
                        )
                    )
                    btShowProducts.isVisible = true
                    fragment.showFinalPayments(orderDetails)
                    viewSeparator.isVisible = true
                }

                OrderStatus.CANCELED -> {
                    // Like CREATED, this sets the flag that reveals the at-ordering billing values
                    // further down.
                    fragment.isOrderAfterPicked = true
                    fragment.enableDeliveryTime(false)
                    fragment.enableNotesSection(!orderDetails.note.isNullOrEmpty(), false)
                    fragment.enableRateSection(true)
                    ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(), R.drawable.ic_delivered_orders
                        )
                    )
                    btShowProducts.isVisible = true
                    tvPricesTxt.isVisible = false
                    btReOrder.isVisible = true
                    tvViewDeliveryVatInvoiceTxt.isVisible = true
                    // The invoice download link appears only when the order carries a non-empty
                    // invoice barcode.
                    tvDownloadOrderInvoice.isVisible = !orderDetails.invoiceBarcode.isNullOrEmpty()
                    fragment.handleOrderRating()
                    viewSeparator.isVisible = true
                    fragment.showFinalPayments(orderDetails)
                }

                // Unknown status: leave the status views unchanged
                null -> {}
            }
        }

        // With a null summary this whole billing block is skipped, and its views keep whatever
        // they showed before.
        orderDetails.summary?.let { summary ->
            val subTotal = summary.price
            val serviceFees = summary.serviceFees
            val serviceDiscount = summary.serviceDiscount
            val totalPrice = summary.totalPrice
            val deliveryFee = summary.deliveryFee
            val paymentFees = summary.paymentFees
            // `toInt` truncates toward zero, so any fee below one counts as free. A fee of 0.75
            // gives 0 and shows the free string; 1.2 gives 1 and shows the rounded fee.
            val isDeliveryFree = deliveryFee.toInt() == 0
            val deliveryFeeText =
                if (isDeliveryFree) fragment.getString(R.string.free) else deliveryFee.roundValueTwoDigits()

            fragment.binding?.apply {
                cvPrice.render(
                    totalPrice.roundValueTwoDigits(),
                    renderer = BillingPriceRenderer
                )
                layoutBillingSummary.apply {
                    cvSubtotalPrice.render(
                        subTotal.roundValueTwoDigits(),
                        renderer = SubtotalPriceRenderer(fragment)
                    )
                    // The free label is shown as-is, while a paid fee is wrapped in the currency
                    // pattern.
                    tvDeliveryTotal.text = if (isDeliveryFree) deliveryFeeText else {
                        fragment.requireContext().formatPricingText(
                            R.string.egp_currency_pattern, deliveryFeeText
                        )
                    }
                    cvTotal.render(
                        totalPrice.roundValueTwoDigits(), renderer = TotalPriceRenderer(fragment)
                    )

                    // Visibility hinges on null, not on zero: a service fee of 0.0 still shows its
                    // group.
                    val isServiceFeesAvailable = serviceFees != null
                    val isServiceDiscountAvailable = serviceDiscount != null
                    // Prepaid orders hide the delivery fees group whatever the fee is.
                    groupDeliveryFees.isVisible = !isOrderPrepaid

                    // Toggle Service Fees and Discounts Group Visibility
                    layoutBillingSummary?.apply {
                        groupServiceFees.isVisible = isServiceFeesAvailable
                        groupServiceDiscount.isVisible = isServiceDiscountAvailable
                        // The discounted-fees row is tied to the discount being present, not to
                        // the fees.
                        groupDiscountedServiceFees.isVisible = isServiceDiscountAvailable
                    }

                    // Handle Service Fees
                    if (isServiceFeesAvailable) {
                        val serviceFeeText = serviceFees?.toString()
                        layoutBillingSummary?.cvServiceFeesTotal?.render(
                            serviceFeeText, renderer = ServiceFeesRenderer(fragment)
                        )
                    }

                    // Handle Discounts
                    if (isServiceDiscountAvailable) {
                        // A missing fee counts as 0.0 in the subtraction below. Fees 10.0 and
                        // discount 2.5 give 7.5, and a discount of 3.0 with no fees gives -3.0.
                        val discountText = serviceDiscount?.toString()
                        layoutBillingSummary?.cvServiceDiscountTotal?.render(
                            discountText, renderer = ServiceDiscountRenderer(fragment)
                        )

                        // The service fees less the service discount, wrapped in the currency pattern.
                        layoutBillingSummary?.tvDiscountedServiceFeesTotal?.text = fragment.requireContext().formatPricingText(
                            R.string.egp_currency_pattern, ((serviceFees ?: 0.0) - (serviceDiscount ?: 0.0)).roundValueTwoDigits()
                        )
                    }

                    // Handle VAT Text
                    tvVatTxt.text = if (isOrderPrepaid) {
                        // Prepaid orders get the web VAT text, and all others get the at-delivery
                        // VAT text.
                        fragment.getString(R.string.web_vat)
                    } else {
                        fragment.getString(R.string.about_at_delivery_vat)
                    }

                    // Handle Initial Values
                    if (fragment.isOrderAfterPicked == true) {
                        // Shown only when the flag is true, which the CREATED or CANCELED branch
                        // above can set during this same call. No step here hides the layout
                        // again.
                        layoutBillingAtOrdering.isVisible = true
                        tvSubtotalTxt.text = fragment.getString(R.string.initial_sub_total)
                        tvTotalTxt.text = fragment.getString(R.string.initial_price)

                        // The value goes through its string form to a Double before rounding, so
                        // 120 becomes 120.0 first.
                        cvSubtotalPriceAtOrdering.render(
                            summary.initialSubTotal.toString().toDouble().roundValueTwoDigits(),
                            renderer = SubtotalAtOrderingRenderer(fragment)
                        )
                        cvTotalAtOrdering.render(
                            summary.initialTotal.toString().toDouble().roundValueTwoDigits(),
                            renderer = TotalAtOrderingRenderer(fragment)
                        )
                    }

                    // Handle Wallet Balance
                    val isWalletBalanceZero =
                        fragment.orderDetails?.deductedWalletBalance == 0.0
                    // The check is an exact equality with 0.0, so a tiny non-zero balance shows
                    // the group. A null balance also differs from 0.0 and shows it.
                    if (!isWalletBalanceZero) {
                        cvWalletBalanceValue.render(
                            fragment.orderDetails?.deductedWalletBalance.toString(),
                            renderer = WalletBalanceRenderer(fragment)
                        )
                        groupWalletBalance.isVisible = true
                    } else {
                        groupWalletBalance.isVisible = false
                    }

                    // Handle Coupon Discount
                    summary.couponDiscount.let {
                        // `couponDiscount` is text here. Null or empty hides both the label and
                        // the amount.
                        val isCouponDiscountAvailable = !it.isNullOrEmpty()
                        tvCouponDiscount.isVisible = isCouponDiscountAvailable
                        cvCouponDiscountTotal.isVisible = isCouponDiscountAvailable

                        if (isCouponDiscountAvailable) {
                            val isCouponDiscountValid = summary.isCouponDiscountValid
                            // An invalid coupon discount keeps its amount visible and adds the
                            // warning message. The validity flag is also passed to the renderer.
                            if (isCouponDiscountValid) {
                                tvCouponWarningMsg.isVisible = false
                            } else tvCouponWarningMsg.isVisible = true

                            // The text gets a leading minus sign, so "15" is shown as "-15".
                            cvCouponDiscountTotal.render(
                                "-" + summary.couponDiscount,
                                renderer = CouponDiscountRenderer(isCouponDiscountValid)
                            )
                        }
                    }
                    // Handle Applied Coupon
                    tvAppliedCouponTxt.isVisible = summary.coupon
                    // The applied-coupon label and layout share the same boolean, while the name
                    // and type texts are set whether or not the coupon is shown.
                    layoutAppliedCoupon.isVisible = summary.coupon
                    tvCouponTxt.text = summary.couponName
                    tvCouponType.text = summary.couponTypeName

                    // Handle Payment Fees
                    if (paymentFees == 0F) {
                        // Exact float comparison: only a fee of exactly 0F hides the group, and
                        // any other value is rendered through its string form.
                        groupPaymentFees.isVisible = false
                    } else {
                        groupPaymentFees.isVisible = true
                        cvPaymentFeesValue.render(
                            summary.paymentFees.toString(),
                            renderer = PaymentFeesRenderer(fragment)
                        )
                    }
                }
            }
        }

        // Runs whether or not a summary was present, filling the delivery, address, payment and
        // product views.
        fragment.binding?.apply {
            // Delivery Status
            tvDeliveryNow.isVisible = orderDetails.isOnDemand
            // On-demand orders show the ETA line and scheduled ones show the delivery time layout.
            // The ETA text is set in both cases.
            layoutDeliveryTime.isVisible = !orderDetails.isOnDemand
            fragment.binding?.tvDeliveryNow?.text =
                fragment.getString(R.string.eta, orderDetails.onDemandTimeframe.toString())

            tvOrderNumber.text = orderDetails.orderNumber
            // Combines the day name and the formatted date. A null `orderDate` makes both parts
            // interpolate as "null".
            tvOrderTime.text =
                "${orderDetails.orderDate?.let { fragment.dayName(it) }}, ${orderDetails.orderDate?.changeDateAmPmFormat(
                    fragment.viewModel.getSyncedLanguageUseCase()
                )}"
            tvItems.text = (orderDetails.totalItemsCount).toString()

            // Address Details
            val deliveryAddress = orderDetails.deliveryAddress
            // A null address, a null title or any title not listed falls back to the home label,
            // and "rest" maps to the other label.
            val addressType = when (deliveryAddress?.title) {
                "home" -> fragment.getString(R.string.home)
                "work" -> fragment.getString(R.string.work)
                "family" -> fragment.getString(R.string.family)
                "rest" -> fragment.getString(R.string.other)
                else -> fragment.getString(R.string.home)
            }

            tvAddressType.text = addressType
            tvAddressDescription.text = deliveryAddress?.note

            // Product Count
            tvProductsCount.text = fragment.getString(
                R.string.product_count, orderDetails.totalItemsCount.toString()
            )

            // Delivery Time Details
            val day = orderDetails.deliveryDate?.let { fragment.dayName(it) }
            // `== true` treats a null flag as false. Otherwise the line reads day, slash date,
            // "at", from-time, "to", to-time, and a null part appears as "null".
            val time = if (orderDetails.isSohour == true) orderDetails.sohourMessage else {
                val date = orderDetails.deliveryDate?.let { date ->
                    date.changeDateFormatToSlash(
                        fragment.viewModel.getSyncedLanguageUseCase()
                    )
                }
                val at = fragment.getString(R.string.at)
                val fromTime = orderDetails.fromTime?.let { fromTime ->
                    fromTime.changeTimeFormatToAMPM(
                        fragment.viewModel.getSyncedLanguageUseCase()
                    )
                }
                val toString = fragment.getString(R.string.to)
                val toTime = orderDetails.toTime?.let { toTime ->
                    toTime.changeTimeFormatToAMPM(
                        fragment.viewModel.getSyncedLanguageUseCase()
                    )
                }
                "$day, $date $at $fromTime $toString $toTime"
            }

            tvDeliveryTime.text = time
            tvNotes.text = orderDetails.note
            layoutPaymentMethods.apply {
                // The first payment line is always set, prefixed by the payment-method label.
                tvPaymentType.text = fragment.getString(R.string.payment_method) + " " + orderDetails.paymentTitle

                val secondPaymentMethod = orderDetails.secondPaymentTitle
                // A null second method hides both its text and the `view` divider. Otherwise both
                // are shown with the same label prefix.
                if (secondPaymentMethod == null) {
                    view.isVisible = false
                    tvSecondPaymentType.isVisible = false
                } else {
                    view.isVisible = true
                    tvSecondPaymentType.isVisible = true
                    tvSecondPaymentType.text =
                        "${fragment.getString(R.string.payment_method)} $secondPaymentMethod"
                }
            }
            val outOfStockTotalCount = orderDetails.outOfStockTotalCount
            // A non-zero count shows the out-of-stock layout with the count in the message. No
            // branch in this handler hides that layout.
            if (outOfStockTotalCount != 0) {
                fragment.binding?.layoutProductsOutOfStock?.isVisible = true
                fragment.binding?.tvProducts?.text = fragment.getString(
                    R.string.products_out_of_stock_and_will_be_refund,
                    outOfStockTotalCount.toString()
                )
            }

            // Set up Product Images
            val productImages = fragment.orderDetails?.productImages
            if (productImages != null) {
                val totalCount = fragment.orderDetails?.totalItemsCount ?: 0
                val temp = arrayListOf<String>()
                // The cut-off uses the item count, not the image list size. With 9 items the
                // "more" text shows 3 and only the first six images are submitted.
                if (totalCount <= 6) {
                    fragment.binding?.tvMoreProduct?.isVisible = false
                    temp.addAll(productImages)
                } else {
                    fragment.binding?.tvMoreProduct?.isVisible = true
                    fragment.binding?.tvMoreProduct?.text =
                        fragment.getString(R.string.more_products, (totalCount - 6).toString())
                    temp.addAll(productImages.subList(0, 6))
                }
                // A fresh list is submitted on each call rather than the model's own list.
                fragment.productsImagesAdapter.submitList(temp)
            }
        }

        // Handle Refund Requests Display
        if (orderDetails.refundRequestsCount != 0) {
            // A non-zero count shows the refund label, layout and count text, and zero hides the
            // label and layout.
            fragment.binding?.tvRefundTxt?.isVisible = true
            fragment.binding?.layoutRefundRequests?.isVisible = true
            fragment.binding?.tvRefundRequests?.text = orderDetails.refundRequestsCount.toString()
        } else {
            fragment.binding?.tvRefundTxt?.isVisible = false
            fragment.binding?.layoutRefundRequests?.isVisible = false
        }
    }
}

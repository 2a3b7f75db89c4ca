/*
 * Shows the recalculated summary of an order after it has been edited, and lets the user apply the
 * edit or go back without applying it. On view creation it sets up the toolbar, wires the copy,
 * cancel and apply buttons, and subscribes to two view model streams. Only after that does it
 * request the summary for args.orderId. The summary observer fills the views and caches the model
 * in orderSummary for the copy button. The success observer decides where to navigate once
 * submitEditingOrder has run.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentReviewOrderAfterEditBinding
import com.privadex.daltalor.features.cart.presentation.CartSummaryUiModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.utils.extensions.changeDateAmPmFormat
import com.privadex.daltalor.utils.extensions.copyText
import com.privadex.daltalor.utils.extensions.formatPricingText
import com.privadex.daltalor.utils.extensions.roundValueTwoDigits
import es.dmoral.toasty.Toasty
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReviewOrderAfterEditFragment :
    BaseFragment<FragmentReviewOrderAfterEditBinding, OrderDetailsViewModel>() {

    /**
     * Navigation arguments. The same orderId is used to fetch the summary and to submit the edit.
     */
    private val args: ReviewOrderAfterEditFragmentArgs by navArgs()

    override val viewModel: OrderDetailsViewModel by viewModel()

    /**
     * Latest summary from orderSummaryObserver. It is null until the first emission, or when the
     * emission is null, and the copy button does nothing while it is null.
     */
    var orderSummary: CartSummaryUiModel? = null

    override fun inflate(inflater: LayoutInflater): FragmentReviewOrderAfterEditBinding {
        return FragmentReviewOrderAfterEditBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar inside this layout replaces the activity's action bar. The cast throws
        // ClassCastException if the host is not MainActivity.
        clearActionBarReference()
        (activity as MainActivity).setSupportActionBar(_binding?.toolbarOrders?.toolbar)
        _binding?.toolbarOrders?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        _binding?.toolbarOrders?.tvTitle?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE, so the search icon still takes up its space and the title
        // keeps its usual position.
        _binding?.toolbarOrders?.ivSearch?.visibility = View.INVISIBLE

        _binding?.toolbarOrders?.tvTitle?.setText(
            getString(R.string.label_order_edit_summary)
        )

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)

        _binding?.ivCopyOrderNumber?.setOnClickListener {

            orderSummary?.let {
                copyText(
                    context = requireContext(),
                    textToCopy = it.orderNumber ?: ""
                )

                val context = requireContext()
                Toasty.success(
                    context,
                    context.getString(R.string.label_order_number_copied),
                    Toast.LENGTH_LONG,
                    true
                ).show()
            }
        }

        _binding?.btCancel?.setOnClickListener {
            navigator.popBackStack()
        }

        _binding?.btApplyChanges?.setOnClickListener {
            // The outcome is not returned here. It arrives later through
            // successEditingOrderObserver.
            viewModel.submitEditingOrder(args.orderId)
        }

        viewModel.orderSummaryObserver.observe(viewLifecycleOwner) {
            orderSummary = it
            // A null emission still clears orderSummary, but the views keep whatever they showed
            // last.
            if (it != null) _binding?.apply {

                // Formatting with "%s" is the same as String.valueOf, so a null order number is
                // shown as the text "null".
                tvOrderNumber.text = String.format(Locale.ENGLISH, "%s", it.orderNumber)
                tvOrderTime.text =
                    it.createdAt?.changeDateAmPmFormat(viewModel.getSyncedLanguageUseCase())

                tvItems.text = it.totalItem.toString()
                // cvPrice and cvTotal both render totalPrice. Only their styles differ, 12sp here
                // and 16sp for the total.
                cvPrice.render(
                    it.totalPrice.toString(),
                    textStyleProvider = ReviewOrderAfterEditFragmentOrderPriceStyle
                )
                cvSubtotalPrice.render(
                    it.price.toString(),
                    textStyleProvider = ReviewOrderAfterEditFragmentSubtotalPriceStyle
                )
                // toInt() truncates toward zero, so a fee of 0.75 counts as zero and shows
                // label_empty_status. A fee of 1.5 is rounded and formatted as an amount.
                tvDeliveryTotal.text =
                    if (it.deliveryFees.toInt() == 0) getString(R.string.label_empty_status) else
                        formatPricingText(
                            requireContext(),
                            R.string.label_amount_se,
                            it.deliveryFees.roundValueTwoDigits()
                        )

                cvTotal.render(
                    it.totalPrice.toString(),
                    textStyleProvider = ReviewOrderAfterEditFragmentTotalPriceStyle
                )

                //--------------- Wallet Balance -----------------
                if (it.deductedWalletBalance == 0.00) {
                    // The group is hidden only when the deducted balance is exactly 0.0. Any other
                    // value, however small, makes it visible.
                    groupWalletBalance.visibility = View.GONE
                } else {
                    cvWalletBalanceValue.render(
                        it.deductedWalletBalance.toString(),
                        textStyleProvider = ReviewOrderAfterEditFragmentWalletBalanceStyle
                    )
                    groupWalletBalance.visibility = View.VISIBLE
                }
                //--------------- End -----------------

                //--------------- Coupon Balance -----------------
                if (it.couponAmount == 0.00) {
                    cvCouponDiscountTotal.visibility = View.GONE
                    tvCouponDiscount.visibility = View.GONE
                } else {
                    cvCouponDiscountTotal.visibility = View.VISIBLE
                    tvCouponDiscount.visibility = View.VISIBLE
                    // The minus sign is added to the Double's text, so 5.0 renders as "-5.0". The
                    // label and value are always shown or hidden together.
                    cvCouponDiscountTotal.render(
                        "-" + it.couponAmount.toString(),
                        textStyleProvider = ReviewOrderAfterEditFragmentCouponDiscountStyle,
                    )
                }
                //--------------- End -----------------

            }
        }

        // On success, pops back to the order details, leaving every screen above it. On failure,
        // stays here and shows a generic error.
        viewModel.successEditingOrderObserver.observe(viewLifecycleOwner) {
            if (it) {
                navigator.popBackStack(R.id.orderDetailsFragment)
            } else {
                Toasty.error(requireContext(), R.string.label_something_went_wrong).show()
            }
        }

        // The request is issued last, after both observers are attached to viewLifecycleOwner.
        viewModel.getOrderSummaryAfterUpdate(args.orderId)

    }
}

/*
 * Shows the recalculated summary of an order after its items were edited, and lets the user apply
 * or drop the edit. On view creation the fragment sets up the toolbar and buttons, attaches
 * observers to two LiveData streams of the view model, then asks it for the summary of the order
 * id passed as a navigation argument. Each summary reaches handleOrderSummaryResult, which caches
 * it for the copy button and fills the header and billing views. Applying the edit calls
 * submitEditingOrder, whose Boolean result either returns to the edit cart screen or shows an
 * error toast.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentReviewOrderAfterEditBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.cart.CartSummaryUiModel
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import com.privadex.daltalor.utils.extensions.changeDateAmPmFormat
import com.privadex.daltalor.utils.extensions.copyText
import com.privadex.daltalor.utils.extensions.roundValueTwoDigits
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class ReviewOrderAfterEditFragment :
    BaseFragment<FragmentReviewOrderAfterEditBinding, OrderDetailsViewModel>() {

    private val orderDetailsViewModel: OrderDetailsViewModel by viewModel()
    private val args: ReviewOrderAfterEditFragmentArgs by navArgs()
    /**
     * Null until the first summary arrives; while null, tapping the copy icon does nothing.
     */
    private var orderSummary: CartSummaryUiModel? = null


    override fun getViewModel(): OrderDetailsViewModel = orderDetailsViewModel
    override fun inflate(inflater: LayoutInflater): FragmentReviewOrderAfterEditBinding {
        return FragmentReviewOrderAfterEditBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        addListenerToViews()
        // Observers are bound to viewLifecycleOwner, so they are removed when this view is
        // destroyed and added again if it is recreated.
        observeOnLiveData()

        orderDetailsViewModel.getOrderSummaryAfterUpdate(args.orderId)
    }

    private fun addListenerToViews() {

        binding.ivCopyOrderNumber.setOnClickListener {
            orderSummary?.let {
                // A null order number copies an empty string, and the success toast still shows.
                requireContext().copyText(it.orderNumber ?: "")
                val context = requireContext()
                Toasty.success(
                    context,
                    context.getString(R.string.order_number_copied_to_clipboard),
                    Toast.LENGTH_LONG,
                    true
                ).show()
            }
        }
        binding.btCancel.setOnClickListener {
            // Cancel only leaves this screen and sends nothing to the view model.
            findNavController().popBackStack()
        }
        binding.btApplyChanges.setOnClickListener {

            orderDetailsViewModel.submitEditingOrder(args.orderId)

        }

    }

    fun handleSuccessEditingOrderResult(result: Boolean) {
        if (result)
            // With inclusive set to false, every destination above editCartFragment is popped and
            // that fragment stays on top, so the user lands back on the edit cart screen.
            findNavController().popBackStack(R.id.editCartFragment, false)
        else
            Toasty.error(requireContext(), R.string.something_went_wrong).show()
    }

    fun handleOrderSummaryResult(result: CartSummaryUiModel) {
        orderSummary = result
        binding.apply {
            // A null order number is formatted as the literal text "null".
            tvOrderNumber.text = String.format(Locale.ENGLISH, "%s", result.orderNumber)
            tvOrderTime.text =
                result.createdAt?.changeDateAmPmFormat(orderDetailsViewModel.currentLanguage)
            tvItems.text =
                result.totalItem.toString()
            tvPrice.text =
                result.totalPrice.toString()
        }
        fillBillingSummaryView(result)
    }

    private fun fillBillingSummaryView(result: CartSummaryUiModel) {
        binding.apply {
            tvSubtotalPrice.text =
                result.price.toString()
            tvDeliveryTotal.text =
                if (result.deliveryFees.toInt() == 0) getString(R.string.free)
                else result.deliveryFees.roundValueTwoDigits()
            tvTotal.text =
                result.totalPrice.toString()



            // This is an exact comparison, so only a deduction of exactly 0.0 hides the wallet
            // group.
            if (result.deductedWalletBalance == 0.0) {

                groupWalletBalance.visibility = View.GONE
            } else {

                tvWalletBalanceValue.text =
                    result.deductedWalletBalance.toString()

                groupWalletBalance.visibility = View.VISIBLE
            }


            // The three coupon views are shown or hidden together; the amount gets a leading
            // minus, so 5.0 is shown as "-5.0".
            if (result.couponAmount == 0.0) {
                tvCouponDiscountTotal.visibility = View.GONE
                tvCouponDiscount.visibility = View.GONE
                sarCouponDiscountTxt.visibility = View.GONE
            } else {
                tvCouponDiscountTotal.visibility = View.VISIBLE
                tvCouponDiscount.visibility = View.VISIBLE
                sarCouponDiscountTxt.visibility = View.VISIBLE

                tvCouponDiscountTotal.text =
                    "-${result.couponAmount}"
            }
        }
    }



    private fun observeOnLiveData() {
        orderDetailsViewModel.orderSummaryObserver.observe(viewLifecycleOwner, ::handleOrderSummaryResult)
        orderDetailsViewModel.successEditingOrderObserver.observe(viewLifecycleOwner, ::handleSuccessEditingOrderResult)

    }

    /**
     * Repeats the same summary request that onViewCreated makes, for the same order id.
     */
    override fun reCallApi() {
        orderDetailsViewModel.getOrderSummaryAfterUpdate(args.orderId)

    }

    private fun setupToolbar() {
        clearActionBarReference()
        (activity as MainActivity).setSupportActionBar(binding.toolbarOrders.toolbar)
        binding.toolbarOrders.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.toolbarOrders.tvTitle.visibility = View.VISIBLE
        // INVISIBLE hides the search icon but keeps its space in the toolbar layout.
        binding.toolbarOrders.ivSearch.visibility = View.INVISIBLE
        binding.toolbarOrders.tvTitle.text = getString(R.string.order_summary)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

}

/*
 * Shows one order, identified by the navigation argument orderId, as a two-tab pager with a
 * payment bar, a total price and an optional countdown for product replacements.
 * OrderDetailsViewModel loads the data on every resume, on retry and on matching local broadcasts.
 * Results come back through four LiveData streams registered in observeOnLiveData: order details
 * rebuild the pager and pick the visible layouts, replacement data starts the countdown, and
 * refund details or a checkout URL trigger navigation. The broadcast receiver and the countdown
 * timer live with the view and are released in onDestroyView.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.DialogSuccessBinding
import com.privadex.daltalor.databinding.FragmentParentOrderDetailsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import com.privadex.daltalor.features.main.orderdetails.adapters.OrderDetailsPagerAdapter
import com.privadex.daltalor.features.main.orderslist.models.OrdersUIModel
import com.privadex.daltalor.features.main.refundrequests.RefundRequestUiModel
import com.privadex.daltalor.utils.CommonUtils
import com.privadex.daltalor.utils.extensions.gone
import com.privadex.daltalor.utils.extensions.openWhatsApp
import com.privadex.daltalor.utils.extensions.visible

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ParentOrderDetailsFragment :
    BaseFragment<FragmentParentOrderDetailsBinding, OrderDetailsViewModel>() {

    /**
     * Resolved through Koin and handed to BaseFragment through the viewModel override below, so
     * both refer to one instance.
     */
    private val orderDetailsViewModel: OrderDetailsViewModel by viewModel()

    private val args: ParentOrderDetailsFragmentArgs by navArgs()

    /**
     * Last status recorded by handlePaymentBar; it stays 0 until then and is not updated for
     * orders where either payment type is 1.
     */
    private var orderStatus: Int = 0

    /**
     * Last loaded order; while it is null, the pay-online button and payWithTamara do nothing.
     */
    private var orderDetailsModel: OrdersUIModel? = null

    override val viewModel: OrderDetailsViewModel
        get() = orderDetailsViewModel

    override fun inflate(inflater: LayoutInflater): FragmentParentOrderDetailsBinding =
        FragmentParentOrderDetailsBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // Observers are attached before handleOrderRefund and the receiver can issue requests
        // whose results they handle.
        observeOnLiveData()
        addListenerToViews()
        handleOrderRefund()
        registerOrdersBroadcastReceiver()

    }

    /**
     * Retry path called by BaseFragment; same load as onResume but with showDialog = true.
     */
    override fun reCallApi() {
        orderDetailsViewModel.getOrderDetails(args.orderId, showDialog = true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the order is reloaded each time the screen
        // returns to the foreground.
        orderDetailsViewModel.getOrderDetails(args.orderId)

        // orderStatus comes from an earlier load, so on the first resume it is 0 and this branch
        // is skipped.
        if (orderStatus == 6) {
            orderDetailsViewModel.getOrderReplacement(args.orderId)
        }
    }

    override fun onDestroyView() {
        // Detaches the pager adapter, which was built with viewLifecycleOwner's lifecycle, before
        // the view goes away.
        binding.viewpagerOrderDetails.adapter = null
        // Stops further ticks so no callback touches the binding after the view is destroyed.
        remainingTimer?.cancel()
        // Dropping refund_id stops a recreated view from running handleOrderRefund again and
        // navigating to the same refund screen twice.
        arguments?.remove("refund_id")
        super.onDestroyView()
        // Pairs with registerOrdersBroadcastReceiver in onViewCreated, so each created view has
        // exactly one registration.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(ordersReceiver)
    }

    private fun addListenerToViews() {

        // The replacement bar opens the confirmation screen for this order, passing its id under
        // "order_id".
        binding.layoutReplaceProducts.parentLayout.setOnClickListener {
            val bundle = Bundle().apply {
                putString("order_id", args.orderId)
            }
            navigateWithAnimation(R.id.action_parentOrderDetailsFragment_to_productReplacementConfirmationFragment, bundle)
        }

        binding.btPayOnline.setOnClickListener {
            // Uses the invoiceUrl of the last loaded order; before the first load the tap is
            // ignored.
            orderDetailsModel?.let { orderItem ->
                val bundle = Bundle().apply {
                    putString(
                        "invoice_url",
                        orderItem.invoiceUrl
                    )
                }
                navigateWithAnimation(
                    R.id.action_global_paymentFragment, bundle
                )
            }
        }
        binding.btTamaraPay.setOnClickListener {
            // Only requests a URL; the result comes back through tamaraCheckoutUrlObserver to
            // payWithTamara, which performs the navigation.
            orderDetailsViewModel.generateTamaraCheckoutUrl(args.orderId)
        }
        binding.ivOpenWhatsapp.setOnClickListener {
            openWhatsApp(
                requireContext(),
                orderDetailsViewModel.appConfigData.whatsAppNumber
            )
        }

    }

    /**
     * Kept in a field so a new countdown can replace the old one and onDestroyView can cancel it.
     */
    private var remainingTimer: CountDownTimer? = null

    /**
     * result is the remaining time in milliseconds, ticking every 1000 ms; for example 90,000
     * shows the hours, minutes and seconds split by CommonUtils for 90 s and keeps counting down,
     * then hides the replacement bar when it reaches zero.
     */
    private fun addRemainingTimer(result: Long) {

        // Replacement data can arrive more than once, so any running timer is cancelled first so
        // that two timers never write to the same text view.
        remainingTimer?.cancel()
        remainingTimer = object : CountDownTimer(result, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks can arrive after the fragment is detached; the isAdded check skips the
                // binding then.
                if (isAdded) {
                    binding.layoutReplaceProducts.tvInnerTimerCount.text =
                        String.format(
                            "%s:%s:%s",
                            CommonUtils.getHoursFromMilliSeconds(millisUntilFinished),
                            CommonUtils.getMinutesFromMilliSeconds(millisUntilFinished),
                            CommonUtils.getSecondsFromMilliSeconds(millisUntilFinished)
                        )
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    binding.layoutReplaceProducts.parentLayout.gone()
                }
            }

        }
        remainingTimer?.start()
    }

    private fun handleOrderDetailsResult(result: OrdersUIModel) {

        // Stored before anything else so click handlers and payWithTamara see this order.
        orderDetailsModel = result

        // The pager is rebuilt on every emission because the adapter takes the status as a
        // constructor argument.
        setupViewPager(result.status)

        binding.tvTotalPrice.text = result.summary?.totalPrice.toString()

        handlePaymentBar(result)

        // Chooses tabs or the support button independently of the payment bar decided above.
        when (result.status) {

            // statuses without tabs, support contact is offered instead
            11, 12, 13, 14,
            31, 32 -> {
                binding.tabLayout.gone()
                binding.ivOpenWhatsapp.visible()
            }

            // statuses that may have product replacements
            6, 7, 9 -> {

                binding.tabLayout.visible()
                // Requests replacement data for these statuses; its result starts the countdown in
                // handleReplacementRemainingTimeResult.
                orderDetailsViewModel.getOrderReplacement(args.orderId)
            }

            else -> {
                binding.tabLayout.visible()
            }

        }

    }

    private fun handleOrderRefund() {
        // A refund_id argument that is absent or empty causes no request.
        val refundId = arguments?.getString("refund_id")
        Timber.d("refund_id==$refundId")
        if (refundId?.isNotEmpty() == true) {
            orderDetailsViewModel.getRefundDetails(refundId)
        }
    }

    private fun handlePaymentBar(result: OrdersUIModel) {
        // payment type 1 shows no payment bar
        if (result.paymentTypeId == 1 || result.secondPaymentTypeId == 1) {
            return
        }

        orderStatus = result.status

        // Each branch below shows at most one of orderDetailsLayoutMethod,
        // orderDetailsLayoutOrderPaid and layoutPay.
        when (result.status) {
            1, 2, 3, 4,
            6, 7, 8 -> {

                binding.orderDetailsLayoutMethod.visible()
                binding.orderDetailsLayoutOrderPaid.gone()
                binding.layoutPay.gone()
            }

            11, 12, 13, 14,
            31, 32 -> {

                binding.orderDetailsLayoutMethod.gone()
                binding.orderDetailsLayoutOrderPaid.gone()
                binding.layoutPay.gone()
            }

            9, 10, 30 -> {

                val invoiceUrl = result.invoiceUrl
                // Needs type 2 in either payment slot and a non-empty invoice URL; type 2 with a
                // null URL gives false.
                val isThawaniPay =
                    (result.paymentTypeId == 2 || result.secondPaymentTypeId == 2) &&
                            invoiceUrl?.isNotEmpty() == true
                val isTamaraPay =
                    (result.paymentTypeId == 5 || result.secondPaymentTypeId == 5)

                // Exact, case-sensitive comparison; any other paymentStatus text takes the paid
                // layout.
                if (result.paymentStatus == "Pending") {
                    // With neither online option available, the method layout is shown instead of
                    // pay buttons.
                    if (!isThawaniPay && !isTamaraPay) {
                        binding.orderDetailsLayoutMethod.visible()
                        binding.layoutPay.gone()
                        binding.orderDetailsLayoutOrderPaid.gone()
                    } else {
                        binding.layoutPay.visible()
                        binding.orderDetailsLayoutMethod.gone()
                        binding.orderDetailsLayoutOrderPaid.gone()
                        // The two buttons are set independently, so both show when the two slots
                        // hold types 2 and 5.
                        binding.btPayOnline.isVisible = isThawaniPay
                        binding.btTamaraPay.isGone = !isTamaraPay
                    }
                } else {
                    binding.orderDetailsLayoutMethod.gone()
                    binding.layoutPay.gone()
                    binding.orderDetailsLayoutOrderPaid.visible()
                }

            }

            else -> {}
        }

    }

    /**
     * Handles "ORDER_DETAILS_RECEIVER" broadcasts, which carry an optional "order_id" and
     * "refund_id".
     */
    private val ordersReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val orderIdFromBroadCast = intent.getStringExtra("order_id")
            val refundId = intent.getStringExtra("refund_id")

            // Only a broadcast for this screen's order (args.orderId) is loaded into this
            // screen's view model.
            if (orderIdFromBroadCast != null && orderIdFromBroadCast == args.orderId) {
                orderDetailsViewModel.getOrderDetails(orderIdFromBroadCast)
            }
            // Checked whatever the order id is, so any broadcast carrying a refund id leads to the
            // refund screen.
            if (!refundId.isNullOrEmpty()) {
                orderDetailsViewModel.getRefundDetails(refundId)
            }

        }
    }

    private fun handleRefundDetailsResult(result: RefundRequestUiModel) {
        val bundle = Bundle().apply {
            // The refund model travels as a Parcelable under "REFUND_REQUEST_MODEL".
            putParcelable("REFUND_REQUEST_MODEL", result)
        }
        navigateWithAnimation(
            R.id.action_parentOrderDetailsFragment_to_selectedRefundRequestDetailsFragment,
            bundle
        )
    }

    /**
     * Only the remaining time in the pair is used; the product list is not read here.
     */
    private fun handleReplacementRemainingTimeResult(result: Pair<List<ProductUIModel>, Long>) {
        binding.layoutReplaceProducts.parentLayout.visible()

        (activity as MainActivity).binding.layoutReplacementsBar.parentLayout.gone()
        addRemainingTimer(result.second)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so delivery stops when the view is destroyed
     * and resumes for a new view.
     */
    private fun observeOnLiveData() {
        orderDetailsViewModel.orderDetailsObserver.observe(
            viewLifecycleOwner,
            this::handleOrderDetailsResult
        )
        orderDetailsViewModel.orderReplacementResponseObserver.observe(
            viewLifecycleOwner,
            this::handleReplacementRemainingTimeResult
        )
        orderDetailsViewModel.refundDetailsObserver.observe(
            viewLifecycleOwner,
            this::handleRefundDetailsResult
        )
        orderDetailsViewModel.tamaraCheckoutUrlObserver.observe(
            viewLifecycleOwner,
            this::payWithTamara
        )

    }

    private fun orderPaidSuccessfullyDialog() {

        // Uses a local binding for the dialog layout, separate from the fragment's binding.
        val binding = DialogSuccessBinding.inflate(LayoutInflater.from(requireContext()))

        val builder = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setCancelable(true)

        val dialog = builder.create()

        //set transparent background
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // The transparent background is inset by the same pixel amount on all four sides.
        val inset = InsetDrawable(colorDrawable, 37)
        dialog.window?.setBackgroundDrawable(inset)


        binding.btGotIt.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    //Tamara
    private fun payWithTamara(checkoutUrl: String) {
        // Navigates only once order details have loaded, and passes the checkout URL, not the
        // order's invoiceUrl.
        orderDetailsModel?.let {
            val bundle = Bundle().apply {
                putString(
                    "invoice_url",
                    checkoutUrl
                )
            }
            navigateWithAnimation(
                R.id.action_global_paymentFragment, bundle
            )

        }
    }

    private fun registerOrdersBroadcastReceiver() {
        val filter = IntentFilter().apply {
            // Only LocalBroadcastManager broadcasts with this exact action string reach
            // ordersReceiver.
            addAction("ORDER_DETAILS_RECEIVER")
        }

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(ordersReceiver, filter)
    }

    private fun setupToolbar() {
        clearActionBarReference()
        (activity as MainActivity).setSupportActionBar(binding.toolbarOrderDetails.toolbar)
        binding.toolbarOrderDetails.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.toolbarOrderDetails.tvTitle.visible()
        binding.toolbarOrderDetails.ivSearch.visibility = View.INVISIBLE
        binding.toolbarOrderDetails.tvTitle.text = getString(R.string.orders)

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
    }

    private fun setupViewPager(orderStatus: Int) {
        // Swiping is turned off, so pages change only through tab taps or setCurrentItem.
        binding.viewpagerOrderDetails.isUserInputEnabled = false
        binding.viewpagerOrderDetails.adapter = OrderDetailsPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle, args.orderId, orderStatus
        )
        binding.viewpagerOrderDetails.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        TabLayoutMediator(
            binding.tabLayout, binding.viewpagerOrderDetails
        ) { tab, position ->
            if (position == 0) {
                // Position 0 gets the details label, and any other position gets the timeline
                // label.
                tab.text = getString(R.string.order_details_tab)
            } else {
                tab.text = getString(R.string.order_timeline)
            }
        }.attach()

        // Runs on every rebuild, so each new order emission selects index 1 again when openPage is
        // "ORDER_DETAILS".
        if(args.openPage == "ORDER_DETAILS"){
            binding.viewpagerOrderDetails.setCurrentItem(1)
        }
    }
}

/*
 * Shows one order inside a two-tab pager, fetching the order on every resume and rebuilding the
 * pager, tabs, total price, payment section and tab visibility each time the view model publishes
 * order details. Order status and payment type ids decide which of the payment-method, pay-now and
 * already-paid views show. Received, assigned and confirmed orders also request a replacement
 * window, whose remaining time drives a countdown banner. Pay buttons lead to a pay-order web
 * view, either straight away with the invoice URL or after the view model returns a checkout URL.
 * A refund id from the arguments or from a local broadcast loads refund details, which then opens
 * the refund request screen.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import co.aldarix.sdk.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentParentOrderDetailsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderdetails.domain.OrderStatus
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.features.orderdetails.presentation.WebViewStartDestination
import com.privadex.daltalor.features.orderdetails.presentation.adapters.OrderDetailsPagerAdapter
import com.privadex.daltalor.features.orderdetails.presentation.models.PayOrderWebViewUiModel
import com.privadex.daltalor.features.orderslist.presentation.models.OrdersUIModel
import com.privadex.daltalor.utils.extensions.openWhatsApp
import com.daltalor.util.CommonUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ParentOrderDetailsFragment :
    BaseFragment<FragmentParentOrderDetailsBinding, OrderDetailsViewModel>() {

    override val viewModel: OrderDetailsViewModel by viewModel()
    private val args: ParentOrderDetailsFragmentArgs by navArgs()

    /**
     * Kept so a newer replacement response, or destruction of the view, can cancel the running
     * countdown before it starts another or outlives the views.
     */
    private var remainingTimer: CountDownTimer? = null
    /**
     * Last order the observer delivered; the pay-online button reads its invoice URL, and the
     * checkout URL observer navigates only once it is set.
     */
    var orderDetailsModel: OrdersUIModel? = null

    override fun inflate(inflater: LayoutInflater): FragmentParentOrderDetailsBinding {
        return FragmentParentOrderDetailsBinding.inflate(inflater)
    }

    override fun onDestroyView() {

        binding?.viewpagerOrderDetails?.adapter = null

        remainingTimer?.cancel()

        // Dropping refund_id means a later onViewCreated on this fragment does not fetch refund
        // details again and reopen the refund screen.
        arguments?.remove("refund_id")

        super.onDestroyView()

        // Paired with the registration at the end of onViewCreated, so each view registers the
        // receiver once and removes it once.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(ordersReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from payment or replacement reloads the order; each
        // result fires the observer below and rebuilds the pager.
        viewModel.getOrderDetails(args.orderId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        clearActionBarReference()

        (activity as MainActivity).setSupportActionBar(binding?.toolbarOrderDetails?.toolbar)
        binding?.toolbarOrderDetails?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
        binding?.toolbarOrderDetails?.tvTitle?.visibility = View.VISIBLE
        binding?.toolbarOrderDetails?.ivSearch?.visibility = View.INVISIBLE
        binding?.toolbarOrderDetails?.tvTitle?.text = getString(R.string.order_details)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)

        // Runs for each emission, creating a new adapter and a new TabLayoutMediator every time
        // the order is reloaded.
        viewModel.orderDetailsObserver.observe(viewLifecycleOwner) { response ->
            orderDetailsModel = response
            //setup orderOrderDetailsPager adapter
            binding?.viewpagerOrderDetails?.isUserInputEnabled = false
            // The adapter receives the order id and the raw status string from this response.
            binding?.viewpagerOrderDetails?.adapter = OrderDetailsPagerAdapter(
                childFragmentManager, viewLifecycleOwner.lifecycle, args.orderId,response.status
            )
            binding?.viewpagerOrderDetails?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // Both views are checked first because the mediator needs non-null views, which the
            // later double-bang calls assume.
            if (binding?.tabLayout != null && binding?.viewpagerOrderDetails != null) {
                TabLayoutMediator(
                    binding?.tabLayout!!, binding?.viewpagerOrderDetails!!
                ) { tab, pos ->
                    tab.text = when (pos) {
                        // Tab 0 is the updates page; every other position is labelled as details.
                        0 -> getString(R.string.order_updates)
                        else -> getString(R.string.order_details)
                    }
                }.attach()
            }


            // Selects the second tab on each emission, not only the first, while openPage stays
            // ORDER_DETAILS.
            if (args.openPage == "ORDER_DETAILS") {
                binding?.viewpagerOrderDetails?.currentItem = 1
            }



            // The price is rendered by a composable view with bodyMedium text enlarged to 18 sp.
            binding?.cvTotalPrice?.render(
                price = response.summary?.totalPrice.toString(),
                textStyleProvider = { MaterialTheme.typography.bodyMedium.copy(fontSize = 18.sp) })

            // fromValue can give null, which the when below maps to -1.
            val status = OrderStatus.fromValue(response.status)
            val paymentTypeId = response.paymentTypeId
            val secondPaymentTypeId = response.secondPaymentTypeId
            // Group the status so the payment section can be chosen below
            when (status) {
                // Each status becomes an Int code; inside the also block the name status means
                // that Int, while the enum status is used again after the block.
                OrderStatus.RECEIVED -> 1

                OrderStatus.ASSIGNED -> 2

                OrderStatus.CONFIRMED -> 3

                OrderStatus.CANCELED -> 4

                OrderStatus.IN_DELIVERY -> 5

                OrderStatus.INVOICE -> 6

                OrderStatus.DELIVERED -> 7

                OrderStatus.SUCCEEDED -> 8

                OrderStatus.NOT_COMPLETED -> 9

                OrderStatus.RETURNED -> 10

                OrderStatus.CREATED -> 11

                OrderStatus.FAILED -> 12

                OrderStatus.REFUNDED -> 13

                OrderStatus.WAITING_FOR_REVIEW -> 14

                OrderStatus.WAITING_FOR_CONTROL -> 15

                OrderStatus.WAITING_FOR_COLLECTION -> 16

                OrderStatus.IN_PROGRESS -> 17

                null -> -1
            }.also { status ->
                val isOrderPrepaid = response.isOrderPrepaid == true

                // Payment type 1 leaves the payment views untouched
                if (paymentTypeId == 1 || secondPaymentTypeId == 1)
                    // This returns only from the also lambda, so the tab visibility and
                    // replacement request below still run.
                    return@also

               when (status) {

                    // Received, assigned, refunded, the waiting statuses and in-progress show only
                    // the payment-method view, and only when the order is not prepaid.
                    1, 2, 13, 14, 15, 16, 17 -> {
                        binding?.orderDetailsLayoutMethod?.visibility = if(!isOrderPrepaid) View.VISIBLE else View.GONE
                        binding?.orderDetailsLayoutOrderPaid?.visibility = View.GONE
                        binding?.layoutPay?.visibility = View.GONE
                    }

                     // Canceled, in delivery, invoice, delivered, succeeded, not completed,
                     // returned and unknown statuses hide all three payment views.
                     4, 5, 6, 7, 8, 9, 10, -1 -> {
                         binding?.orderDetailsLayoutMethod?.visibility = View.GONE
                        binding?.orderDetailsLayoutOrderPaid?.visibility = View.GONE
                        binding?.layoutPay?.visibility = View.GONE
                    }


                    // Created, failed and confirmed orders pick their view from the payment status
                    // and type.
                    11, 12, 3 -> {

                        // A card order needs type 2 in either slot and a non-empty invoice URL;
                        // with paymentTypeId 2 and a null invoiceUrl it is not a card order and
                        // falls to the method view below.
                        val isCardPayOrder = (paymentTypeId == 2 || secondPaymentTypeId == 2)
                                && !response.invoiceUrl.isNullOrEmpty()

                        // No URL is needed here, because the Tamara checkout URL is fetched only
                        // when its button is tapped.
                        val isTamaraPayOrder = (paymentTypeId == 5 || secondPaymentTypeId == 5)

                        // Exact, case-sensitive match; any other value, null included, shows the
                        // already-paid view.
                        if (response.paymentStatus == "Pending") {

                            if (isCardPayOrder || isTamaraPayOrder) {

                                // When the order is prepaid the whole pay layout stays hidden,
                                // even though the buttons inside it may be set visible below.
                                binding?.layoutPay?.visibility = if(!isOrderPrepaid) View.VISIBLE else View.GONE
                                binding?.orderDetailsLayoutMethod?.visibility = View.GONE
                                binding?.orderDetailsLayoutOrderPaid?.visibility = View.GONE
                                // Both buttons can show together, e.g. paymentTypeId 2 with an
                                // invoice URL and secondPaymentTypeId 5.
                                binding?.btPayOnline?.visibility = if (isCardPayOrder) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                                binding?.btTamaraPay?.visibility = if (isTamaraPayOrder) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            } else {
                                binding?.orderDetailsLayoutMethod?.visibility = if(!isOrderPrepaid) View.VISIBLE else View.GONE
                                binding?.layoutPay?.visibility = View.GONE
                                binding?.orderDetailsLayoutOrderPaid?.visibility = View.GONE
                            }
                        } else {

                            binding?.orderDetailsLayoutMethod?.visibility = View.GONE
                            binding?.layoutPay?.visibility = View.GONE
                            binding?.orderDetailsLayoutOrderPaid?.visibility = View.VISIBLE
                        }
                    }

                    else -> {}
                }

            }

            // Decides tabs and extra actions from the enum status; null falls to the else branch.
            when (status) {
                OrderStatus.RECEIVED, OrderStatus.ASSIGNED, OrderStatus.CONFIRMED -> {
                    binding?.tabLayout?.visibility = View.VISIBLE
                    // Only these three statuses request replacement data, whose response starts
                    // the countdown banner.
                    viewModel.getOrderReplacement(args.orderId)
                }

                OrderStatus.CANCELED, OrderStatus.IN_DELIVERY, OrderStatus.INVOICE, OrderStatus.DELIVERED,
                OrderStatus.SUCCEEDED, OrderStatus.NOT_COMPLETED -> {
                    binding?.tabLayout?.visibility = View.GONE
                    // No branch in this file hides the WhatsApp button again once shown.
                    binding?.ivOpenWhatsapp?.visibility = View.VISIBLE
                }

                else -> {
                    binding?.tabLayout?.visibility = View.VISIBLE
                }
            }
        }

        viewModel.orderReplacementResponseObserver.observe(viewLifecycleOwner) {
            // The first component of the response pair is ignored; the second is the countdown
            // length in milliseconds.
            val (_, remainingMillis) = it

            // The local replacement banner replaces the activity's replacement bar while this
            // screen shows.
            binding?.layoutReplaceProducts?.parentLayout?.visibility = View.VISIBLE
            (activity as MainActivity)._binding?.layoutReplacementsBar?.parentLayout?.visibility =
                View.GONE

            // Each resume can deliver a new response, so the previous timer is stopped to keep two
            // timers from writing the same text.
            remainingTimer?.cancel()
            remainingTimer =
                object : CountDownTimer(remainingMillis, 1000) {
                    // Ticks every 1000 ms; isAdded guards against ticks arriving after the
                    // fragment is detached.
                    override fun onTick(millisUntilFinished: Long) {
                        if (isAdded) {

                            // Hours, minutes and seconds come from CommonUtils and are joined with
                            // colons.
                            binding?.layoutReplaceProducts?.tvInnerTimerCount?.text = String.format(
                                "%s:%s:%s",
                                CommonUtils.getHoursFromMilliSeconds(millisUntilFinished),
                                CommonUtils.getMinutesFromMilliSeconds(millisUntilFinished),
                                CommonUtils.getSecondsFromMilliSeconds(millisUntilFinished)
                            )
                        }
                    }

                    // When the window runs out the banner is hidden.
                    override fun onFinish() {
                        if (isAdded) {
                            binding?.layoutReplaceProducts?.parentLayout?.visibility = View.GONE
                        }
                    }
                }
            remainingTimer?.start()
        }



        // Each refund details result opens the refund request screen with the model under
        // REFUND_REQUEST_MODEL.
        viewModel.refundDetailsObserver.observe(viewLifecycleOwner) { response ->
            bundleOf("REFUND_REQUEST_MODEL" to response).also{
                navigator.navigateWithAnimation(R.id.refundRequestFragment, it)
            }
        }

        // A null checkout URL becomes an empty string; nothing happens before any order has
        // loaded.
        viewModel.tamaraCheckoutUrlObserver.observe(viewLifecycleOwner) {
            if (orderDetailsModel != null) {
                val model = PayOrderWebViewUiModel(
                    invoiceUrl = it ?: "",
                    startDestination = WebViewStartDestination.ORDER_DETAILS
                )
                navigator.navigateToDirection(
                    ParentOrderDetailsFragmentDirections
                        .actionParentOrderDetailsFragmentToPayOrderFragment(model),
                    null
                )
            }

        }


        // Tapping the banner opens the replacement screen for this order.
        binding?.layoutReplaceProducts?.parentLayout?.setOnClickListener {
            bundleOf("order_id" to args.orderId)
                .also {
                    navigator.navigateWithAnimation(R.id.orderReplacementFragment, it)
                }
        }

        // Uses the cached order's invoice URL; before the first load the tap does nothing.
        binding?.btPayOnline?.setOnClickListener {
            orderDetailsModel?.let { orderDetails ->
                val model = PayOrderWebViewUiModel(
                    invoiceUrl = orderDetails.invoiceUrl ?: "",
                    startDestination = WebViewStartDestination.ORDER_DETAILS
                )
                navigator.navigateToDirection(
                    ParentOrderDetailsFragmentDirections
                        .actionParentOrderDetailsFragmentToPayOrderFragment(model),
                    null
                )
            }

        }

        binding?.btTamaraPay?.setOnClickListener {
            // Only starts the request; navigation happens in the checkout URL observer once the
            // URL arrives.
            viewModel.generateTamaraCheckoutUrl(args.orderId)
        }

        binding?.ivOpenWhatsapp?.setOnClickListener {
            // The WhatsApp number comes from the view model's app config.
            requireContext().openWhatsApp(viewModel.getAppConfigData().whatsAppNumber)
        }



        val refundId = arguments?.getString("refund_id")

        Timber.d("refund_id==$refundId")
        // A null or empty refund id skips the request.
        if (!refundId.isNullOrEmpty()) {
                viewModel.getRefundDetails(refundId)
            }
        val ordersFilter = IntentFilter().apply {
            // Senders must use this exact action string for the receiver to fire.
            addAction("ORDER_DETAILS_RECEIVER")
        }
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(ordersReceiver, ordersFilter)
    }

    /**
     * This receiver is registered in onViewCreated and unregistered in onDestroyView, so it lives
     * only as long as the view. Only a broadcast for this screen's order (args.orderId) is loaded
     * into this screen's view model.
     */
    private val ordersReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The order id and refund id extras are read and handled independently of each other.
            val intentOrderId = intent.getStringExtra("order_id")
            val intendRefundId = intent.getStringExtra("refund_id")
            if (intentOrderId != null && intentOrderId == args.orderId) {
                viewModel.getOrderDetails(intentOrderId)
            }
            // Refund details load for any non-empty refund id, whichever order the broadcast
            // names.
            if (!intendRefundId.isNullOrEmpty()) {
                viewModel.getRefundDetails(intendRefundId)
            }

        }
    }
}

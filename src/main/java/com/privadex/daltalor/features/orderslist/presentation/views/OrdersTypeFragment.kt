/*
 * Shows one list of orders (current, scheduled or past), chosen by the integer stored under
 * "ORDER_STATUS" in the fragment's arguments, which newInstance sets. onResume and
 * swipe-to-refresh ask OrdersListViewModel for a load with true, and the endless scroll listener
 * asks with false. Each of the three list LiveData streams feeds handleOrdersListResult, which
 * passes the list to the adapter and stops the refresh spinner. Adapter callbacks for rating,
 * editing the time, reordering and opening details lead back into the view model or the navigator.
 * A time chosen on the delivery screen returns as the back-stack result "select_time_delivery" and
 * is sent to editDeliveryDate; a successful update reloads the scheduled orders.
 */
package com.privadex.daltalor.features.orderslist.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentOrdersTypeBinding
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderslist.presentation.OrdersListViewModel
import com.privadex.daltalor.features.orderslist.presentation.adapters.OrdersTypeAdapter
import com.privadex.daltalor.features.orderslist.presentation.models.OrdersUIModel
import com.privadex.daltalor.features.orderslist.presentation.sheets.OrderRatingReasonsSheet
import com.privadex.daltalor.utils.EndlessRecyclerViewScrollListener
import com.privadex.daltalor.utils.extensions.changeTimeFormatToAMPMFormat
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrdersTypeFragment : BaseFragment<FragmentOrdersTypeBinding, OrdersListViewModel>() {

    override val viewModel: OrdersListViewModel by viewModel()
    /**
     * Casts the base class's _binding to this screen's binding type. It is null once the view is
     * gone, so every access below goes through ?. and becomes a no-op after onDestroyView.
     */
    private val ordersBinding get() = _binding as FragmentOrdersTypeBinding?

    private val ordersTypeAdapter by lazy {
        // Lazy, so arguments and the view model are read on first use. The status falls back to 1
        // only when arguments itself is null; a missing key inside existing arguments makes getInt
        // return 0.
        OrdersTypeAdapter(viewModel.getSyncedLanguageUseCase(), arguments?.getInt("ORDER_STATUS") ?: 1)
    }

    override fun inflate(inflater: LayoutInflater): FragmentOrdersTypeBinding {
        return FragmentOrdersTypeBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        // The adapter is held by the fragment and outlives the view, so it is detached here to
        // drop the RecyclerView's reference to it before the view is destroyed.
        ordersBinding?.rvOrders?.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // 1 = current orders, 2 = scheduled orders, anything else = past orders
        when (arguments?.getInt("ORDER_STATUS")) {
            // Every resume requests with true, whereas onLoadMore further down passes false.
            1 -> viewModel.getCurrentOrders(true)
            2 -> viewModel.getScheduledOrders(true)
            else -> viewModel.getPastOrders(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the onClickListener for the navigation button
        ordersBinding?.emptyOrders?.btNavigate?.setOnClickListener { navigator.popBackStack() }

        // Set up refresh listener for swipe-to-refresh
        ordersBinding?.swipeToRefresh?.setOnRefreshListener {
            // Refresh data based on order status
            when (arguments?.getInt("ORDER_STATUS")) {
                1 -> viewModel.getCurrentOrders(true)
                2 -> viewModel.getScheduledOrders(true)
                else -> viewModel.getPastOrders(true)
            }
        }

        // Disable animations on RecyclerView
        ordersBinding?.rvOrders?.itemAnimator = null
        ordersBinding?.rvOrders?.itemAnimator?.changeDuration = 0 // Disable change animations

        ordersBinding?.rvOrders?.adapter = ordersTypeAdapter

        // Observer for checking if orders list is empty
        viewModel.emptyOrdersObserver.observe(viewLifecycleOwner) {
            when (arguments?.getInt("ORDER_STATUS")) {
                1 -> ordersBinding?.emptyOrders?.tvTitle?.text =
                    resources.getString(R.string.order_confirm)

                2 -> ordersBinding?.emptyOrders?.tvTitle?.text =
                    resources.getString(R.string.no_scheduled_orders)

                else -> ordersBinding?.emptyOrders?.tvTitle?.text =
                    resources.getString(R.string.no_past_orders)
            }
            // The two views swap: emitting true shows the empty layout and hides the
            // swipe-to-refresh container, and false does the reverse.
            ordersBinding?.emptyOrders?.layoutEmpty?.isVisible = it
            ordersBinding?.swipeToRefresh?.isVisible = !it
        }

        // Observer for the current orders list
        viewModel.currentOrdersObserver.observe(viewLifecycleOwner) {
            handleOrdersListResult(it)
        }

        // Observer for scheduled orders list
        viewModel.scheduledOrdersObserver.observe(viewLifecycleOwner) {
            handleOrdersListResult(it)
        }

        // Observer for past orders list
        viewModel.pastOrdersObserver.observe(viewLifecycleOwner) {
            handleOrdersListResult(it)
        }

        // Observer for rating action
        viewModel.isRatedObserver.observe(viewLifecycleOwner) { isRateSuccess ->
            runCatching {
                // Only a successful rating shows the banner; false leaves the UI unchanged.
                if (isRateSuccess) {
                    ordersBinding?.feedBackLayout?.layoutSuccessRate?.apply {
                        isVisible = true
                        // Hides the banner 1000 ms later through the view's own message queue.
                        postDelayed({
                            isVisible = false
                        }, 1000L)
                    }
                }
            }
        }

        // Observer for delivery time update success
        viewModel.deliveryTimeUpdateObserver.observe(viewLifecycleOwner) {
            if (it) {
                // Reloads the scheduled list whatever status this instance displays.
                viewModel.getScheduledOrders(true)
            }
        }

        // Refreshes the cart count first, then opens the cart either straight away or after the
        // out-of-stock dialog's confirmation.
        viewModel.listOutOfStockProductsObserver.observe(viewLifecycleOwner) { outOfStockProducts ->
            viewModel.getCartTotalItemsCount()

            if (outOfStockProducts.isNotEmpty()) {
                // show dialog as out-of-stock products exist
                (activity as? MainActivity)?.apply {
                    this.showOutOfStockProductsDialog {
                        (activity as? MainActivity)?.apply {
                            this.navigateToScreensInBottomNavigationView(R.id.cartFragment)
                        }
                    }
                }
            } else {
                // no out-of-stock products found
                (activity as? MainActivity)?.apply {
                    this.navigateToScreensInBottomNavigationView(R.id.cartFragment)
                }
            }
        }

        // This key matches the bundle key written in editTime. Results with orderId 0 (the
        // fallback used there when the id is null) or without a timeId are ignored.
        navigator.getBackStackResult<SelectedDateWithTime>("select_time_delivery", null) { selectedTime ->
            if (selectedTime.orderId != 0 && selectedTime.timeId != null) {
                viewModel.editDeliveryDate(selectedTime)
            }
        }

        // Set up click listeners for order actions
        ordersTypeAdapter.rateOrder = { item ->
            val ratingSheet =
                OrderRatingReasonsSheet(item.rating, item.rateNote, item.rateListId ?: 0) {
                    // The rating is sent using the order id's string form. The item is then
                    // updated in place, so reopening the sheet starts from the last choice; only
                    // the first entry of rateListId is kept.
                    viewModel.rateOrder(it.rate, item.id.toString(), it.rateNote, it.rateListId)
                    item.rateNote = it.rateNote
                    item.rateListId = it.rateListId[0]
                    item.rating = it.rate
                }
            ratingSheet.show(parentFragmentManager, "ratingSheet")
        }

        // Builds the preselected date and time for the picker, converting both times to AM/PM with
        // the synced language and parsing the order id to an Int, or 0 when the id is null.
        ordersTypeAdapter.editTime = {
            val data = bundleOf(
                "select_time_delivery" to SelectedDateWithTime(
                    date = it.deliveryDate,
                    fromTime = it.fromTime?.changeTimeFormatToAMPMFormat(
                        viewModel.getSyncedLanguageUseCase()
                    ),
                    toTime = it.toTime?.changeTimeFormatToAMPMFormat(
                        viewModel.getSyncedLanguageUseCase()
                    ),
                    orderId = it.id?.toInt() ?: 0,
                    timeId = it.orderTimeSlotId,
                )
            )
            navigator.navigateWithAnimation(R.id.selectTimeAndDeliveryDateFragment, data)
        }

        // If the activity is not a MainActivity, the count is null, null == 0 is false, and the
        // else branch's safe call does nothing, so no reorder happens.
        ordersTypeAdapter.reOrder = { item ->
            if ((activity as? MainActivity)?.itemsInCartCount == 0) {
                // cart is empty => add directly without showing dialog
                viewModel.reOrder(item.id.orEmpty())
            } else {
                // cart has items => show dialog
                (activity as? MainActivity)?.showReOrderDialog {
                    // Runs only if the user confirms the dialog, because the cart already holds
                    // items.
                    viewModel.reOrder(item.id.orEmpty())
                }
            }
        }

        // Opens the same destination as openOrderTrack; the two differ only in the "open_page"
        // value.
        ordersTypeAdapter.openOrderDetails = {
            val data = bundleOf(
                "order_id" to it.id,
                "open_page" to "ORDER_DETAILS"
            )
            navigator.navigateWithAnimation(R.id.orderDetailsFragment, data)
        }

        ordersTypeAdapter.openOrderTrack = {
            val data = bundleOf(
                "order_id" to it.id,
                "open_page" to "ORDER_TRACKING"
            )
            navigator.navigateWithAnimation(R.id.orderDetailsFragment, data)
        }

        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // This same manager instance is handed to the scroll listener so it can read the visible
        // positions.
        ordersBinding?.rvOrders?.layoutManager = linearLayoutManager

        // Set up the scroll listener for pagination
        ordersBinding?.rvOrders?.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {
            // Passes false for every status, unlike the refresh paths, so the view model can tell
            // a continuation apart from a fresh load.
            override fun onLoadMore() {
                when (arguments?.getInt("ORDER_STATUS")) {
                    1 -> viewModel.getCurrentOrders(false)
                    2 -> viewModel.getScheduledOrders(false)
                    else -> viewModel.getPastOrders(false)
                }
            }
        })
    }

    /**
     * Handle result of fetching orders.
     */
    private fun handleOrdersListResult(orders: List<OrdersUIModel>) {
        // Shared by all three list observers; whichever list arrives replaces the adapter's
        // contents.
        ordersTypeAdapter.submitList(orders)
        // Stops the spinner after every delivered list, whether the load came from a swipe, a
        // resume or pagination.
        ordersBinding?.swipeToRefresh?.isRefreshing = false
    }

    companion object {
        /**
         * Stores the status the fragment reads in onResume, on refresh and in onLoadMore: 1 for
         * current orders, 2 for scheduled orders, and any other value for past orders.
         */
        fun newInstance(orderStatus: Int): OrdersTypeFragment {
            val bundle = Bundle()
            bundle.putInt("ORDER_STATUS", orderStatus)
            val fragment = OrdersTypeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}

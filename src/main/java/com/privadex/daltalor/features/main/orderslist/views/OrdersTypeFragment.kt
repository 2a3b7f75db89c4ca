package com.privadex.daltalor.features.main.orderslist.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentOrdersTypeBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.MainViewModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.main.orderslist.OrdersListViewModel
import com.privadex.daltalor.features.main.orderslist.adapters.OrdersTypeAdapter
import com.privadex.daltalor.features.main.orderslist.models.OrdersUIModel
import com.privadex.daltalor.features.main.orderslist.sheets.OrderRatingReasonsSheet
import com.privadex.daltalor.utils.EndlessRecyclerViewScrollListener
import com.privadex.daltalor.utils.extensions.changeTimeFormatToAMPMFormat
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows one list of orders, picked by the "ORDER_STATUS" argument, and loads it page by page
 * through OrdersListViewModel. It turns each row action from the adapter into navigation, rating,
 * rescheduling or reorder calls. ordersViewModel is scoped to this fragment, while mainViewModel
 * is shared with the host activity.
 */
class OrdersTypeFragment : BaseFragment<FragmentOrdersTypeBinding, OrdersListViewModel>() {

    private val ordersViewModel by viewModel<OrdersListViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * The adapter is built on first use and reads the status then. With no argument it falls back
     * to 1, while fetchData and the refresh listener send a missing status to the past-orders
     * branch.
     */
    private val ordersTypeAdapter by lazy {
        OrdersTypeAdapter(
            ordersViewModel.currentLanguage,
            status = arguments?.getInt("ORDER_STATUS") ?: 1
        )
    }

    override val viewModel: OrdersListViewModel
        get() = ordersViewModel

    private fun addListenerToViews() {
        binding.emptyOrders.btNavigate.setOnClickListener {
            (activity as? MainActivity)?.apply {
                navigateToScreensInBottomNavigationView(R.id.storesFragment)
            }
        }

        // Pull-to-refresh uses the same status mapping as fetchData with a reset page. The spinner
        // stays on until handleOrdersListResult receives the next list.
        binding.swipeToRefresh.setOnRefreshListener {
            when (arguments?.getInt("ORDER_STATUS")) {
                1 -> ordersViewModel.getCurrentOrders(true)
                2 -> ordersViewModel.getScheduledOrders(true)
                else -> ordersViewModel.getPastOrders(true)
            }
            binding.swipeToRefresh.isRefreshing = true
        }
    }

    override fun inflate(inflater: LayoutInflater): FragmentOrdersTypeBinding =
        FragmentOrdersTypeBinding.inflate(inflater)

    /**
     * Reloads the list with the page reset, through the same status mapping as onResume.
     */
    override fun reCallApi() {
        fetchData(true)
    }

    /**
     * Packs the tapped order's id, date, slot and both times, converted to AM/PM for the current
     * language, into a SelectedDateWithTime. It sends this to the time-selection screen under
     * "select_time_delivery", the same key resultFromBackStack listens on. A null order id becomes
     * 0, which resultFromBackStack ignores.
     */
    private fun editOrderTime() {
        ordersTypeAdapter.setEditTime {
            val bundle = Bundle().apply {
                putParcelable(
                    "select_time_delivery", SelectedDateWithTime(
                        orderId = it.id?.toInt() ?: 0,
                        dateId = it.deliveryDate,
                        timeId = it.orderTimeSlotId,
                        fromTime = it.fromTime?.changeTimeFormatToAMPMFormat(
                            ordersViewModel.currentLanguage
                        ),
                        toTime = it.toTime?.changeTimeFormatToAMPMFormat(
                            ordersViewModel.currentLanguage
                        ),
                    )
                )
            }
            navigateWithAnimation(R.id.selectTimeDeliveryFragment, bundle)
        }
    }

    // Status 1 = current orders, 2 = scheduled orders, anything else = past orders
    private fun fetchData(resetPageNumber: Boolean) {
        // resetPageNumber is true from onResume and reCallApi, and false from the endless-scroll
        // listener when it asks for more rows.
        when (arguments?.getInt("ORDER_STATUS")) {
            1 -> ordersViewModel.getCurrentOrders(resetPageNumber)
            2 -> ordersViewModel.getScheduledOrders(resetPageNumber)
            else -> ordersViewModel.getPastOrders(resetPageNumber)
        }
    }

    /**
     * A true result shows the success banner for one second, then makes it INVISIBLE so it keeps
     * its layout space. A false result changes nothing.
     */
    private fun handleAddRateResult(result: Boolean) {
        if (result) {
            binding.feedBackLayout.layoutSuccessRate.isVisible = true
            binding.feedBackLayout.layoutSuccessRate.postDelayed({
                binding.feedBackLayout.layoutSuccessRate.visibility = View.INVISIBLE
            }, 1000L)
        }
    }

    /**
     * The empty layout and the refresh container take opposite visibility, so only one of them
     * shows. The title is chosen with the same status mapping as fetchData.
     */
    private fun handleEmptyResult(result: Boolean) {
        binding.emptyOrders.tvTitle.text = when (arguments?.getInt("ORDER_STATUS")) {
            1 -> resources.getString(R.string.you_don_t_have_active_orders)
            2 -> resources.getString(R.string.you_don_t_have_any_scheduled_orders_yet)
            else -> resources.getString(R.string.you_have_no_orders_yet)
        }
        binding.emptyOrders.layoutEmpty.isVisible = result
        binding.swipeToRefresh.isVisible = !result
    }

    /**
     * Each view creation installs a fresh LinearLayoutManager and an endless-scroll listener.
     * onLoadMore ignores the page and count it is given and calls fetchData(false), so what loads
     * depends only on the status and the view model.
     */
    private fun handleLoadMore() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvOrders.layoutManager = linearLayoutManager
        binding.rvOrders.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onScroll() {
            }

            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                fetchData(false)
            }

            override fun onScrollChanged(recyclerView: RecyclerView, newState: Int) {}
        })
    }

    /**
     * The current, scheduled and past list observers all end here. The refreshing indicator is
     * cleared whether or not pull-to-refresh started it.
     */
    private fun handleOrdersListResult(result: List<OrdersUIModel>) {
        ordersTypeAdapter.submitList(result)
        binding.swipeToRefresh.isRefreshing = false
    }

    /**
     * A non-empty list is stored in MainViewModel and removed from the cached cart. Then a dialog
     * opens the cart from its callback. An empty list goes straight to the cart. Both paths do
     * nothing unless the host is MainActivity.
     */
    private fun handleOutOfStockProductsResult(
        result: List<ProductUIModel>
    ) {
        val totalItemsCount = ordersViewModel.totalItemsCount
        if (result.isNotEmpty()) {
            mainViewModel.setOutStockItemsList(result.toMutableList())
            mainViewModel.removeOutOfStockFromCash()
            (activity as? MainActivity)?.apply {
                showOutOfStockProductsDialog {
                    (activity as? MainActivity)?.apply {
                        navigateToScreensInBottomNavigationView(R.id.cartFragment)
                    }
                }
            }
        } else {
            (activity as? MainActivity)?.apply {
                navigateToScreensInBottomNavigationView(R.id.cartFragment)
            }
        }
    }

    /**
     * A successful delivery-time change reloads scheduled orders from a reset page, whatever this
     * tab's status is.
     */
    private fun handleUpdateDeliveryTimeResult(result: Boolean) {
        if (result) {
            ordersViewModel.getScheduledOrders(true)
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops with the view and is registered
     * again on each onViewCreated.
     */
    private fun observeOnLiveData() {
        ordersViewModel.emptyOrdersObserver.observe(viewLifecycleOwner) {
            handleEmptyResult(it)
        }
        ordersViewModel.currentOrdersObserver.observe(viewLifecycleOwner) {
            handleOrdersListResult(it)
        }
        ordersViewModel.scheduledOrdersObserver.observe(viewLifecycleOwner) {
            handleOrdersListResult(it)
        }
        ordersViewModel.pastOrdersObserver.observe(viewLifecycleOwner) {
            handleOrdersListResult(it)
        }
        ordersViewModel.isRatedObserver.observe(viewLifecycleOwner) {
            handleAddRateResult(it)
        }
        ordersViewModel.deliveryTimeUpdateObserver.observe(viewLifecycleOwner) {
            handleUpdateDeliveryTimeResult(it)
        }
        ordersViewModel.listOutOfStockProductsObserver.observe(viewLifecycleOwner) {
            handleOutOfStockProductsResult(it)
        }
    }

    /**
     * openOrderDetails and openOrderTrack open the same destination with the same "order_id" key.
     * They differ only in the "open_page" string.
     */
    private fun openOrderDetails() {
        ordersTypeAdapter.setOpenOrderDetails {
            val orderDetailsBundle = Bundle().apply {
                putString("order_id", it.id)
                putString("open_page", "ORDER_DETAILS")
            }
            navigateWithAnimation(R.id.orderTrackFragment, orderDetailsBundle)
        }
    }

    private fun openOrderTrack() {
        ordersTypeAdapter.setOpenOrderTrack {
            val orderTrackBundle = Bundle().apply {
                putString("order_id", it.id)
                putString("open_page", "ORDER_TRACKING")
            }
            navigateWithAnimation(R.id.orderTrackFragment, orderTrackBundle)
        }
    }

    /**
     * Registers the five row callbacks on the adapter. Touching ordersTypeAdapter here creates it
     * if setUpRecyclerView has not already done so.
     */
    private fun ordersTypeAdapterListeners() {
        rateOrder()
        editOrderTime()
        reOrder()
        openOrderDetails()
        openOrderTrack()
    }

    /**
     * Opens a rating sheet prefilled with the order's rating, note and reason id, using 0 when no
     * reason id is set. On submit it sends the rating to the view model. It then copies the values
     * onto the order object, so reopening the sheet shows them without a reload. Of the returned
     * reason ids, only the first is kept on the order.
     */
    private fun rateOrder() {
        ordersTypeAdapter.setRateOrder { order ->
            OrderRatingReasonsSheet(
                order.rating,
                order.rateNote,
                order.rateListId ?: 0
            ) {
                ordersViewModel.rateOrder(
                    order.id.toString(),
                    it.rate,
                    it.rateNote,
                    it.rateListId
                )

                order.rateNote = it.rateNote
                order.rateListId = it.rateListId[0]
                order.rating = it.rate
            }.show(parentFragmentManager, "ratingSheet")
        }
    }

    /**
     * Reorders at once when the host reports zero cart items, and asks through showReOrderDialog
     * otherwise. If the host is not MainActivity, the comparison is null, which is not 0, so the
     * else branch runs and apply does nothing. A null order id is sent as an empty string.
     */
    private fun reOrder() {
        ordersTypeAdapter.setReOrder { order ->
            if ((activity as? MainActivity)?.itemsInCartCount == 0) {
                ordersViewModel.reOrder(order.id ?: "")
            } else {
                (activity as? MainActivity)?.apply {
                    showReOrderDialog {
                        ordersViewModel.reOrder(order.id ?: "")
                    }
                }
            }
        }
    }

    /**
     * Only a returned selection with a non-zero order id and a chosen slot triggers
     * editDeliveryDate. The outcome comes back through deliveryTimeUpdateObserver, which reloads
     * scheduled orders.
     */
    private fun resultFromBackStack() {
        getBackStackResult("select_time_delivery") { selectedTime: SelectedDateWithTime ->
            if (selectedTime.orderId != 0 && selectedTime.timeId != null) {
                ordersViewModel.editDeliveryDate(selectedTime)
            }
        }
    }

    private fun setUpRecyclerView() {
        // With no item animator, rows replaced by submitList change without animation.
        binding.rvOrders.itemAnimator = null
        binding.rvOrders.itemAnimator?.changeDuration = 0
        binding.rvOrders.adapter = ordersTypeAdapter
    }

    /**
     * Stores status under "ORDER_STATUS", the key every status check reads: 1 for current orders,
     * 2 for scheduled orders, and any other value for past orders.
     */
    fun newInstance(status: Int): OrdersTypeFragment {
        val bundle = Bundle().apply {
            putInt("ORDER_STATUS", status)
        }
        val fragment = OrdersTypeFragment()
        fragment.arguments = bundle
        return fragment
    }

    /**
     * The adapter is a lazy fragment field, so it lives as long as the fragment. Clearing it here
     * drops the RecyclerView's link to it before the view is destroyed.
     */
    override fun onDestroyView() {
        binding.rvOrders.adapter = null
        super.onDestroyView()
    }

    /**
     * Reloads from a reset page on every resume, including a return from order tracking or time
     * selection.
     */
    override fun onResume() {
        super.onResume()
        fetchData(true)
    }

    /**
     * Listeners, adapter, observers and the back-stack result are set up before handleLoadMore
     * gives the RecyclerView its layout manager and scroll listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListenerToViews()
        setUpRecyclerView()
        observeOnLiveData()
        resultFromBackStack()
        ordersTypeAdapterListeners()
        handleLoadMore()
    }
}

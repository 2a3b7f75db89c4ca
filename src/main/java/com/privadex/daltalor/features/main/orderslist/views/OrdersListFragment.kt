/*
 * Shows the orders screen: a toolbar titled for orders, and a tab strip over a pager of child
 * pages supplied by OrdersPagerAdapter. onViewCreated sets up the toolbar first, then the pager.
 * onDestroyView detaches the adapter before the base teardown. The view model is obtained through
 * Koin and exposed through the overridden viewModel property.
 */
package com.privadex.daltalor.features.main.orderslist.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayoutMediator
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentOrdersListBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.orderslist.OrdersListViewModel
import com.privadex.daltalor.features.main.orderslist.adapters.OrdersPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

@StabilityInferred(parameters = 1)
class OrdersListFragment : BaseFragment<FragmentOrdersListBinding, OrdersListViewModel>() {

    private val ordersViewModel: OrdersListViewModel by viewModel<OrdersListViewModel>()

    override val viewModel: OrdersListViewModel
        get() = ordersViewModel

    override fun reCallApi() {
    }

    override fun inflate(inflater: LayoutInflater): FragmentOrdersListBinding {
        return FragmentOrdersListBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViewPager()
    }

    override fun onDestroyView() {
        // The adapter is built over childFragmentManager and the view lifecycle, so clearing it
        // drops the pager's hold on it and keeps it from outliving the destroyed view.
        binding.viewPagerOrdersList.adapter = null
        super.onDestroyView()
    }

    private fun setupToolbar() {
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbarOrders.toolbar)
        binding.toolbarOrders.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.toolbarOrders.tvTitle.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the search icon's space in the layout, so the title
        // does not shift.
        binding.toolbarOrders.ivSearch.visibility = View.INVISIBLE
        binding.toolbarOrders.tvTitle.text = getString(R.string.title_orders)

        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator()
    }

    private fun setupViewPager() {
        // Swiping is turned off, so pages change only through the tabs.
        binding.viewPagerOrdersList.isUserInputEnabled = false
        val adapter =
            OrdersPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPagerOrdersList.adapter = adapter
        // In ViewPager2, -1 is the default limit, which leaves keeping offscreen pages to
        // RecyclerView's own caching.
        binding.viewPagerOrdersList.offscreenPageLimit = -1
        // Position 0 gets the new label, 1 gets processing, and any other position gets history.
        // attach() keeps the selected tab and the pager page in step both ways.
        TabLayoutMediator(binding.tabLayout, binding.viewPagerOrdersList) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.text_new)
                1 -> tab.text = getString(R.string.text_processing)
                else -> tab.text = getString(R.string.text_history)
            }
        }.attach()
    }
}

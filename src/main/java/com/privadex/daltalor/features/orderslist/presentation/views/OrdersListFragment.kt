/*
 * Shows the orders screen as a ViewPager2 fed by OrdersPagerAdapter, with a TabLayout above it and
 * a custom toolbar installed as the activity's action bar. onViewCreated sets up the toolbar first
 * and then the pager and tabs. onDestroyView detaches the adapter before the base class tears the
 * view down.
 */
package com.privadex.daltalor.features.orderslist.presentation.views

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.databinding.FragmentOrdersListBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderslist.presentation.OrdersListViewModel
import com.privadex.daltalor.features.orderslist.presentation.adapters.OrdersPagerAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrdersListFragment : BaseFragment<FragmentOrdersListBinding, OrdersListViewModel>() {

    /**
     * Koin resolves the view model lazily, scoped to this fragment.
     */
    override val viewModel: OrdersListViewModel by viewModel<OrdersListViewModel>()

    override fun inflate(inflater: LayoutInflater): FragmentOrdersListBinding {
        return FragmentOrdersListBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        // The adapter holds the child fragment manager and the view lifecycle, so it is cleared
        // before super runs. This keeps the pager from holding it after the view is gone.
        binding?.viewPagerOrdersList?.adapter = null
        super.onDestroyView()
    }
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        clearActionBarReference()

        (activity as? MainActivity)?.setSupportActionBar(binding?.toolbarOrders?.toolbar)

        // Make toolbar background transparent
        binding?.toolbarOrders?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
        binding?.toolbarOrders?.tvTitle?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the search icon's space, so the title does not shift.
        binding?.toolbarOrders?.ivSearch?.visibility = View.INVISIBLE
        binding?.toolbarOrders?.tvTitle?.text = getString(R.string.my_orders)

        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(null)

        binding?.apply {
            // Swiping is off, so pages change only when a tab is tapped, through the mediator
            // below.
            viewPagerOrdersList.isUserInputEnabled = false
            viewPagerOrdersList.adapter =
                OrdersPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            // With the default limit, keeping neighbouring pages is left to RecyclerView caching.
            // In the mediator, position 0 is labelled current and 1 scheduled, and every later
            // position is labelled past orders.
            viewPagerOrdersList.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

            // Tabs follow the pages: current, scheduled, past.
            TabLayoutMediator(tabLayout, viewPagerOrdersList, { tab, position ->
                tab.text = getString(when (position) { 0 -> R.string.current_orders; 1 -> R.string.scheduled; else -> R.string.past_orders })
            }).attach()
        }
    }
}

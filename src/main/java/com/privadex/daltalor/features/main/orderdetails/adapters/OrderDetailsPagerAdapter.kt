/*
 * Backs a two-page ViewPager2: page 0 shows the order status built from orderStatus, and page 1
 * shows the order details for orderId. FragmentStateAdapter creates each page's fragment when it
 * is first needed.
 */
package com.privadex.daltalor.features.main.orderdetails.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.privadex.daltalor.features.main.orderdetails.views.OrderDetailsFragment
import com.privadex.daltalor.features.main.orderdetails.views.OrderStatusFragment

// adapter for order details screen view pager
class OrderDetailsPagerAdapter(
    fm: FragmentManager,
    lifeCycle: Lifecycle,
    val orderId: String,
    private val orderStatus: Int)
    : FragmentStateAdapter(fm, lifeCycle) {


    /**
     * A fixed count of 2 means createFragment only receives positions 0 and 1.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {

        return when (position) {
            0 -> OrderStatusFragment().newInstance(orderStatus)
            else -> OrderDetailsFragment().newInstance(orderId, "PARENT_ORDER_DETAILS","")
        }
    }

}

/*
 * Supplies a ViewPager2 with three OrdersTypeFragment pages, each built by newInstance with its
 * own number from 1 to 3, while FragmentStateAdapter creates and keeps fragment state through the
 * given FragmentManager and Lifecycle.
 */
package com.privadex.daltalor.features.orderslist.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.privadex.daltalor.features.orderslist.presentation.views.OrdersTypeFragment

class OrdersPagerAdapter(fm: FragmentManager, lifeCycle: Lifecycle): FragmentStateAdapter(fm, lifeCycle)
{
    /**
     * Always three pages; createFragment passes position plus one, so pages 0, 1 and 2 get 1, 2
     * and 3.
     */
    override fun getItemCount(): Int = 3

    /**
     * Any position other than 0 or 1 reaches the else branch, so position 2 and any out-of-range
     * value both get newInstance(3).
     */
    override fun createFragment(position: Int): Fragment =
        when (position)
        {
            0 -> { OrdersTypeFragment.newInstance(1)}
            1 -> { OrdersTypeFragment.newInstance(2)}
            else -> {OrdersTypeFragment.newInstance(3)}
        }


}

/*
 * Supplies the two pages of an order pager. Position 0 builds an order-status screen given the
 * order status, and the other position builds an order-details screen for the order id.
 */
package com.privadex.daltalor.features.orderdetails.presentation.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.privadex.daltalor.features.orderdetails.presentation.views.OrderDetailsFragment
import com.privadex.daltalor.features.orderdetails.presentation.views.OrderStatusFragment

class OrderDetailsPagerAdapter(
    manager: FragmentManager,
    lifeCycle: Lifecycle,
    private val orderId: String,
    private val orderStatus: Int
) :
    FragmentStateAdapter(manager, lifeCycle) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Because getItemCount returns 2, position 1 is the only value that reaches the else
        // branch.
        return if (position == 0) {
            OrderStatusFragment().apply {
                arguments = Bundle().apply {
                    // The argument keys are plain strings. A mismatch with the key the receiving
                    // fragment reads gives it a missing value instead of an error.
                    putInt("ORDER_STATUS", orderStatus)
                }
            }
        } else {
            OrderDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("order_id", orderId)
                    putString(
                        "come_from", "PARENT_ORDER_DETAILS"
                    )
                    putString("refund_id", "")
                }
            }
        }
    }
}

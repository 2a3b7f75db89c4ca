/*
 * Shows a countdown bar for a pending order replacement. From onCreate until onDestroy it listens
 * to the "replacements" node in Firebase Realtime Database. When the current user's entry holds an
 * id, OrderDetailsViewModel fetches that replacement, and the remaining milliseconds restart a
 * RemainingTimer that writes remainingTime every second. The remainingTime observer shows the bar
 * and its h:m:s text only while the time is non-zero and the current destination is in
 * allowedFragments. The instance must be added as a lifecycle observer, because eventListener is
 * set only in onCreate.
 */
package com.privadex.daltalor.features.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ActivityMainBinding
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.daltalor.navigation.Navigator
import com.daltalor.util.CommonUtils

class OrderReplacementDelegate(
    private val userId: String,
    private val orderDetailsViewModel: OrderDetailsViewModel,
    private val binding: ActivityMainBinding,
    private val navigator: Navigator,
) : DefaultLifecycleObserver {

    private lateinit var eventListener: ValueEventListener
    private var remainingTimer: RemainingTimer? = null
    /**
     * onDataChange fires on every change to the node, so this flag keeps the response observer
     * from being attached more than once.
     */
    private var isReplacementObserved = false
    val remainingTime = MutableLiveData(0L)
    /**
     * Updated by the destination listener added in onCreate. It starts at 0 when there is no
     * destination yet, and 0 is not in allowedFragments.
     */
    var currentFragmentId = navigator.navController?.currentDestination?.id ?: 0
    private val allowedFragments =
        listOf(
            R.id.orderReplacementsProductsFragment,
            R.id.cartFragment,
            R.id.productHomeFragment,
            R.id.categoriesListFragment,
            R.id.productsFragment,
            R.id.productDetailsFragment
        )

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        eventListener = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                // The entry keyed by the current user holds the pending replacement id
                val orderId: Any? = snapshot.children.firstOrNull {
                    it.key == userId
                }
                // The matched child is cast to DataSnapshot, and its first child's value is the
                // replacement id. For example, a stored Long 42 becomes the string "42".
                val children = orderId?.let {
                    it as DataSnapshot
                    it.children.firstOrNull()
                }
                val replacementId = children?.value
                if (replacementId != null) {
                    val id = replacementId.toString()
                    val lifecycleOwner: LifecycleOwner = owner
                    with(orderDetailsViewModel) {
                        getOrderReplacement(id)
                        if (!isReplacementObserved) {
                        isReplacementObserved = true
                        orderReplacementResponseObserver.observe(
                            lifecycleOwner
                        ) {
                            // The second element of the response pair is the remaining time in
                            // milliseconds.
                            val mls = it.second
                            // A zero remaining time stops any running timer and hides the bar.
                            if (mls != 0L) {
                                remainingTimer?.cancel()
                                // A new timer is made because a CountDownTimer's duration is fixed
                                // at construction.
                                remainingTimer = RemainingTimer(mls, this@OrderReplacementDelegate)
                                remainingTimer?.start()
                            } else {
                                remainingTimer?.cancel()
                                remainingTime.value = 0L
                            }

                        }
                        }

                        // The click listener is set again on each change, so the bar opens the
                        // latest replacement id.
                        binding.layoutReplacementsBar.parentLayout?.setOnClickListener {
                            openOrderReplacement(id)
                        }
                    }
                } else {
                    // No replacement for this user (none offered, or approved): the running timer stops
                    // and 0 hides the bar.
                    remainingTimer?.cancel()
                    remainingTime.value = 0
                }
            }
        }
        val database = FirebaseDatabase.getInstance().getReference("replacements")
        with(database) {
            addValueEventListener(eventListener)
        }
        // Bar visibility is recomputed only when remainingTime changes, so a destination switch
        // shows up at the next tick.
        navigator.navController?.addOnDestinationChangedListener { controller, destination, arguments ->
            destination?.id?.let {
                currentFragmentId = it
            }
        }
        val lifecycleOwner = owner
        with(remainingTime) {
            // mls!! holds because remainingTime starts at 0 and every writer sets a Long.
            observe(lifecycleOwner) { mls: Long? ->
                binding.layoutReplacementsBar.parentLayout.visibility =
                    if (mls != 0L && currentFragmentId in allowedFragments) View.VISIBLE else View.GONE
                binding.layoutReplacementsBar.tvInnerTimerCount.text = String.format(
                    "%s:%s:%s",
                    CommonUtils.getHoursFromMilliSeconds(mls!!),
                    CommonUtils.getMinutesFromMilliSeconds(mls),
                    CommonUtils.getSecondsFromMilliSeconds(mls)
                )
            }
        }
    }

    // The bar opens the replacement products of that order.
    private fun openOrderReplacement(orderId: String) {
        navigator.navigateWithAnimation(R.id.orderReplacementFragment, Bundle().apply { putString("order_id", orderId) })
    }

    /**
     * Removes the listener from the same "replacements" reference and cancels the timer, so no
     * tick writes after destruction.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val database = FirebaseDatabase.getInstance().getReference("replacements")
        with(database) {
            removeEventListener(eventListener)
        }
        remainingTimer?.cancel()
        super.onDestroy(owner)
    }
}

/*
 * Renders an order's progress timeline from a numeric status passed in the fragment arguments.
 * newInstance stores the status under the "ORDER_STATUS" key, and onViewCreated reads it back and
 * hands it to drawOrderTimeline. That method picks a branch by status group and raises a growing
 * set of the five stages (sent, placed, in progress, on delivery, delivered) to full opacity
 * through the per-stage alpha helpers. It also swaps notify icons and dotted connector backgrounds
 * on the stages not yet reached. Views are only ever set, never reset, so whatever a branch leaves
 * alone keeps the state it had when the layout was inflated.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentOrderStatusBinding
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class OrderStatusFragment : BaseFragment<FragmentOrderStatusBinding, OrderDetailsViewModel>() {
    /**
     * Koin delegate that resolves the instance on first access to this property; getViewModel
     * exposes that same instance.
     */
    private val orderDetailsViewModel: OrderDetailsViewModel by viewModel()

    override fun getViewModel(): OrderDetailsViewModel = orderDetailsViewModel
    override fun inflate(layoutInflater: LayoutInflater) =
        FragmentOrderStatusBinding.inflate(layoutInflater)


    /**
     * Statuses are matched in explicit groups. A value that is not listed, such as 0 from missing
     * arguments or 5, matches no branch and leaves the timeline exactly as inflated. Within a
     * branch each call touches different views, so the order of the calls does not change the
     * result.
     */
    private fun drawOrderTimeline(status_id: Int) {
        Timber.d("status_id==  $status_id")
        when (status_id) {
            // This is the earliest group, where only the sent stage is opaque. All four notify
            // icons get the edit drawable and all four connectors are made dotted.
            1, 2, 3 -> {
                setOrderSentAlpha(1f)
                binding.ivOrderPlacedNotify.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_edit_24
                    )
                )
                binding.ivOrderInprogressNotify.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_edit_24
                    )
                )
                binding.ivOrderDeliveredNotify.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_edit_24
                    )
                )
                binding.ivOrderOnDeliveryNotify.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_edit_24
                    )
                )

                binding.viewFirst.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.dotted_line)
                binding.viewSecond.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.dotted_line)
                binding.viewThird.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.dotted_line)
                binding.viewFourth.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.dotted_line)

            }
            // Sent and placed are opaque. The placed notify icon and viewFirst keep their inflated
            // look, while the three later icons and connectors are replaced. Status 8 takes this
            // branch exactly as 4 does.
            4, 8 -> {

                setOrderSentAlpha(1f)
                setOrderPlacedAlpha(1f)
                binding.ivOrderInprogressNotify.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_edit_24
                    )
                )
                binding.ivOrderDeliveredNotify.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_edit_24
                    )
                )
                binding.ivOrderOnDeliveryNotify.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_edit_24
                    )
                )

                binding.viewSecond.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.dotted_line)
                binding.viewThird.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.dotted_line)
                binding.viewFourth.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.dotted_line)

            }
            // 30 sits with 6, 7 and 9, so the values need not be in numeric order. This branch
            // makes three stages opaque, shows the in-progress animation and makes only the last
            // two connectors dotted.
            30, 6, 7, 9 -> {

                setOrderSentAlpha(1f)
                setOrderPlacedAlpha(1f)
                setOrderInProgressAlpha(1f)

                binding.inProgressAnimation.visibility = View.VISIBLE

                binding.viewThird.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.dotted_line)
                binding.viewFourth.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.dotted_line)
                binding.ivOrderDeliveredNotify.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_edit_24
                    )
                )
                binding.ivOrderOnDeliveryNotify.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_baseline_edit_24
                    )
                )

            }
            // Status 10 makes all five stages opaque. Unlike the other branches it sets no
            // connector backgrounds and changes only the delivered notify icon.
            10 -> {
                setOrderDeliveredAlpha(1f)
                setOrderOnDeliveryAlpha(1f)
                setOrderInProgressAlpha(1f)
                setOrderSentAlpha(1f)
                setOrderPlacedAlpha(1f)


                binding.ivOrderDeliveredNotify.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_baseline_edit_24
                    )
                )
            }
        }
    }

    /**
     * Each stage helper sets the icon, title and hint alpha together so the three never drift
     * apart; every caller here passes 1f.
     */
    private fun setOrderDeliveredAlpha(value: Float) {
        binding.ivOrderDelivered.alpha = value
        binding.tvOrderDelivered.alpha = value
        binding.tvOrderDeliveredHint.alpha = value
    }

    private fun setOrderInProgressAlpha(value: Float) {
        binding.ivOrderInProgress.alpha = value
        binding.tvOrderInProgress.alpha = value
        binding.tvOrderInProgressHint.alpha = value
    }

    private fun setOrderOnDeliveryAlpha(value: Float) {
        binding.ivOrderOnDelivery.alpha = value
        binding.tvOrderOnDelivery.alpha = value
        binding.tvOrderOnDeliveryHint.alpha = value
    }

    private fun setOrderPlacedAlpha(value: Float) {
        binding.ivOrderPlaced.alpha = value
        binding.tvOrderPlaced.alpha = value
        binding.tvOrderPlacedHint.alpha = value
    }

    private fun setOrderSentAlpha(value: Float) {
        binding.ivOrderSent.alpha = value
        binding.tvOrderSent.alpha = value
        binding.tvOrderSentHint.alpha = value
    }


    override fun reCallApi() {
    }

    /**
     * Builds a new fragment instead of configuring this one. The status goes into arguments, which
     * the framework keeps when it recreates the fragment, and onViewCreated reads it back under
     * the same key.
     */
    fun newInstance(orderStatus: Int): OrderStatusFragment {
        val fragment = OrderStatusFragment()
        val bundle = Bundle()
        bundle.putInt("ORDER_STATUS", orderStatus)
        fragment.arguments = bundle
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null arguments bundle and a missing key both yield 0 (getInt's default), and 0 matches
        // no timeline branch.
        drawOrderTimeline(arguments?.getInt("ORDER_STATUS") ?: 0)
    }


}

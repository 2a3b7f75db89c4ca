/*
 * Renders an order's progress timeline from a numeric status passed in the fragment arguments.
 * onViewCreated reads the id, maps it through OrderStatus.fromValue and, for each group of
 * statuses, raises chosen step views to full opacity, swaps notify icons to ic_order_status and
 * paints track connectors with ic_order_track_line. The two alpha helpers cover the placed and
 * sent steps that several branches share. Every view change goes through the nullable binding()
 * cast, so a change is skipped rather than crashing when no binding is held.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.databinding.FragmentOrderStatusBinding
import com.privadex.daltalor.features.orderdetails.domain.OrderStatus
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class OrderStatusFragment : BaseFragment<FragmentOrderStatusBinding, OrderDetailsViewModel>() {

    /**
     * Koin's viewModel delegate scopes this OrderDetailsViewModel to the fragment.
     */
    override val viewModel: OrderDetailsViewModel by viewModel<OrderDetailsViewModel>()

    /**
     * Safe-casts the base class's _binding to B, giving null both when _binding is null and when
     * it is another binding type; callers chain with ?. so each update silently becomes a no-op in
     * those cases.
     */
    private inline fun <reified B : ViewBinding> binding(): B? = _binding as? B

    /**
     * The generated ViewBinding inflate call inflates with no parent and does not attach, leaving
     * attachment to whoever uses the returned root.
     */
    override fun inflate(inflater: LayoutInflater): FragmentOrderStatusBinding {
        return FragmentOrderStatusBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both a missing arguments bundle and an absent key yield 0, because Bundle.getInt also
        // defaults to 0, so the two cases reach fromValue identically.
        val status_id = arguments?.getInt("ORDER_STATUS") ?: 0

        // Logs the raw id before mapping, so an id that falls into the else branch can still be
        // seen in debug output.
        Timber.d("status_id==  $status_id")

        // Any status not listed falls to the empty else branch, leaving every view as the layout
        // defines it.
        when (OrderStatus.fromValue(status_id)) {
            // This group lights placed, sent and in-progress, shows inProgressAnimation (the only
            // branch that does), and paints the third and fourth connectors plus the on-delivery
            // and delivered notify icons.
            OrderStatus.RECEIVED, OrderStatus.ASSIGNED,
            OrderStatus.CONFIRMED, OrderStatus.FAILED -> {
                setOrderPlacedAlpha()
                setOrderSentAlpha()
                // apply runs only with a non-null binding; inside it the views are reached
                // directly without further null checks.
                binding<FragmentOrderStatusBinding>()?.apply {
                    ivOrderInProgress.alpha = 1f
                    tvOrderInProgress.alpha = 1f
                    tvOrderInProgressHint.alpha = 1f
                }

                binding<FragmentOrderStatusBinding>()?.inProgressAnimation?.visibility =
                    View.VISIBLE
                binding<FragmentOrderStatusBinding>()?.viewThird?.background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_track_line
                    )
                binding<FragmentOrderStatusBinding>()?.viewFourth?.background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_track_line
                    )

                binding<FragmentOrderStatusBinding>()?.ivOrderDeliveredNotify?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_status
                    )
                )
                binding<FragmentOrderStatusBinding>()?.ivOrderOnDeliveryNotify?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_status
                    )
                )
            }
            // CREATED raises all five steps to full opacity but changes only the delivered notify
            // icon and no track line.
            OrderStatus.CREATED -> {
                setOrderPlacedAlpha()
                setOrderSentAlpha()
                // The on-delivery and delivered groups get full opacity only in this branch; every
                // other branch leaves them at their layout alpha.
                binding<FragmentOrderStatusBinding>()?.apply {
                    ivOrderInProgress.alpha = 1f
                    tvOrderInProgress.alpha = 1f
                    tvOrderInProgressHint.alpha = 1f
                    ivOrderOnDelivery.alpha = 1f
                    tvOrderOnDelivery.alpha = 1f
                    tvOrderOnDeliveryHint.alpha = 1f
                    ivOrderDelivered.alpha = 1f
                    tvOrderDelivered.alpha = 1f
                    tvOrderDeliveredHint.alpha = 1f
                }

                binding<FragmentOrderStatusBinding>()?.ivOrderDeliveredNotify?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_status
                    )
                )
            }
            // Unlike the first group, in-progress keeps its layout alpha here; the helpers touch
            // disjoint views, so calling sent before placed gives the same result.
            OrderStatus.WAITING_FOR_CONTROL, OrderStatus.WAITING_FOR_COLLECTION -> {
                setOrderSentAlpha()
                setOrderPlacedAlpha()
                binding<FragmentOrderStatusBinding>()?.ivOrderInprogressNotify?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_status
                    )
                )
                binding<FragmentOrderStatusBinding>()?.ivOrderDeliveredNotify?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_status
                    )
                )
                binding<FragmentOrderStatusBinding>()?.ivOrderOnDeliveryNotify?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_status
                    )
                )
                binding<FragmentOrderStatusBinding>()?.viewThird?.background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_track_line
                    )
                binding<FragmentOrderStatusBinding>()?.viewFourth?.background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_track_line
                    )
                // viewSecond is painted only here and in the refunded group, which alone also
                // paints viewFirst, giving four connectors there versus three here.
                binding<FragmentOrderStatusBinding>()?.viewSecond?.background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_track_line
                    )

            }
            OrderStatus.REFUNDED, OrderStatus.WAITING_FOR_REVIEW, OrderStatus.IN_PROGRESS -> {
                // Only the sent step is raised here; the placed step keeps its layout alpha even
                // though its notify icon and viewFirst are changed below.
                setOrderSentAlpha()
                // ivOrderPlacedNotify is swapped in this branch only, so this group is the one
                // that changes all four notify icons.
                binding<FragmentOrderStatusBinding>()?.ivOrderPlacedNotify?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_status
                    )
                )
                binding<FragmentOrderStatusBinding>()?.ivOrderInprogressNotify?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_status
                    )
                )
                binding<FragmentOrderStatusBinding>()?.ivOrderDeliveredNotify?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_status
                    )
                )
                binding<FragmentOrderStatusBinding>()?.ivOrderOnDeliveryNotify?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_status
                    )
                )
                binding<FragmentOrderStatusBinding>()?.viewFirst?.background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_track_line
                    )
                binding<FragmentOrderStatusBinding>()?.viewSecond?.background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_track_line
                    )
                binding<FragmentOrderStatusBinding>()?.viewThird?.background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_track_line
                    )
                binding<FragmentOrderStatusBinding>()?.viewFourth?.background =
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_order_track_line
                    )
            }
            else -> {

            }
        }

    }

    /**
     * Raises the placed step's icon, title and hint to full opacity; does nothing when the binding
     * cast yields null.
     */
    fun setOrderPlacedAlpha() {
        binding<FragmentOrderStatusBinding>()?.apply {
            ivOrderPlaced.alpha = 1f
            tvOrderPlaced.alpha = 1f
            tvOrderPlacedHint.alpha = 1f
        }
    }

    /**
     * Same as setOrderPlacedAlpha for the sent step's icon, title and hint.
     */
    fun setOrderSentAlpha() {
        binding<FragmentOrderStatusBinding>()?.apply {
            ivOrderSent.alpha = 1f
            tvOrderSent.alpha = 1f
            tvOrderSentHint.alpha = 1f
        }
    }

}

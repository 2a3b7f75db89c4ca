/*
 * Shows one refund request that arrives through navigation arguments. It sets up the toolbar,
 * fills text fields, renders the amount and then uses the numeric status to choose the view.
 * Status 4 or 5 shows an accepted or rejected banner; status 1, 2 or 3 shows a two-step progress
 * indicator. A link pops the back stack to the order details screen. All work runs once, in
 * onViewCreated, against the view binding.
 */
package com.privadex.daltalor.features.refundrequests.views

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentRefundDetailsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RefundDetailsFragment : BaseFragment<FragmentRefundDetailsBinding, OrderDetailsViewModel>() {

    override val viewModel: OrderDetailsViewModel by viewModel()
    /**
     * Resolved lazily from the fragment's arguments, so the fragment must be opened with
     * REFUNDREQUESTMODEL supplied; every displayed value is read from that model.
     */
    private val args: RefundDetailsFragmentArgs by navArgs()

    private fun addListenerToViews() {
        // binding!! assumes the view exists, which holds because this runs only from
        // onViewCreated.
        binding!!.tvOpenOrderDetails.setOnClickListener {
            // With inclusive false, destinations above orderDetailsFragment are popped and it
            // stays on top; if it is not on the back stack, nothing is popped.
            findNavController().popBackStack(R.id.orderDetailsFragment,false)
        }
    }

    private fun fillViewWithData() {
        binding!!.tvRefundNumber.text = args.REFUNDREQUESTMODEL.refundNumber
        binding!!.tvOrderNumber.text = args.REFUNDREQUESTMODEL.orderNumber
        binding!!.tvCreatedAtDate.text = args.REFUNDREQUESTMODEL.createdAt
        binding!!.tvUpdatedAtDate.text = args.REFUNDREQUESTMODEL.updatedAt
        // The amount is drawn by the pricing view, which adds the currency itself.
        binding!!.cvRefundAmount.render(args.REFUNDREQUESTMODEL.amount)

        // The first matching branch wins. A status outside 1 to 5 matches none, so neither the
        // banner nor the steps layout has its visibility set here.
        when {
            // Status 5 and status 4 change the same four views, so moving between them never
            // leaves a stale icon or text.
            args.REFUNDREQUESTMODEL.status == 5 -> {
                binding!!.acceptedRejectedLayout.visibility = View.VISIBLE
                binding!!.ivRefundType.setImageResource(R.drawable.ic_rejected)
                binding!!.tvRefundRequestType.text = getString(R.string.you_ve_rejected_refund_request)
                binding!!.tvRefundRequestMsg.text = getString(R.string.you_have_rejected_refund_request_mgs_refund_will_not_proceed)
                val color = requireContext().getColor(R.color.thousand_red_50)
                binding!!.acceptedRejectedLayout.setBackgroundColor(color)


            }
            args.REFUNDREQUESTMODEL.status == 4 -> {
                binding!!.acceptedRejectedLayout.visibility = View.VISIBLE
                binding!!.ivRefundType.setImageResource(R.drawable.ic_accepted)
                binding!!.tvRefundRequestType.text = getString(R.string.you_ve_accepted_refund_request)
                binding!!.tvRefundRequestMsg.text = getString(R.string.you_have_accepted_refund_request_mgs_refund_will_proceed)
                val color = requireContext().getColor(R.color.thousand_green_50)
                binding!!.acceptedRejectedLayout.setBackgroundColor(color)


            }
            // Status 1 marks only the first step: its checkbox is checked, both connector lines
            // are unchecked, and the created label is 12sp against 10sp for in-process.
            args.REFUNDREQUESTMODEL.status == 1 -> {
                binding!!.stepsLayout.visibility = View.VISIBLE
                binding!!.tvCreatedStep.visibility = View.VISIBLE
                binding!!.ivCreatedArrowTop.visibility = View.VISIBLE

                binding!!.cbCreatedStep.isChecked = true
                binding!!.cbProcessingStep.isChecked = false
                binding!!.cbProcessingStepLine.isChecked = false
                binding!!.cbCreatedStepLine.isChecked = false

                binding!!.tvCreated.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding!!.cbCreatedStep.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                binding!!.tvInProcess.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                val color = resources.getColor(R.color.dusk_700, null)
                binding!!.tvInProcess.setTextColor(color)
            }

            // Statuses 2 and 3 share this branch. The created checkbox is unchecked but its
            // connector line is checked, and the label sizes are swapped from the status 1 case.
            // cbProcessingStepLine is not set here, so it keeps its state from the layout.
            args.REFUNDREQUESTMODEL.status == 3 || args.REFUNDREQUESTMODEL.status == 2 -> {

                binding!!.stepsLayout.visibility = View.VISIBLE
                binding!!.tvProcessingStep.visibility = View.VISIBLE
                binding!!.ivProcessingArrowTop.visibility = View.VISIBLE

                binding!!.cbCreatedStep.isChecked = false
                binding!!.cbProcessingStep.isChecked = true
                binding!!.cbCreatedStepLine.isChecked = true

                binding!!.tvCreated.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                binding!!.tvInProcess.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

                binding!!.cbCreatedStep.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding!!.cbProcessingStep.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // A null theme means the color is resolved without theme attributes.
                val color = resources.getColor(R.color.dusk_600, null)
                binding!!.tvInProcess.setTextColor(color)
            }
        }
    }

    private fun setupToolbar() {
        // Runs before the new toolbar is installed as the activity's support action bar.
        clearActionBarReference()

        (activity as MainActivity).setSupportActionBar(binding!!.toolbarRefundDetails.toolbar)
        binding!!.toolbarRefundDetails.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )

        binding!!.toolbarRefundDetails.tvTitle.visibility = View.VISIBLE
        binding!!.toolbarRefundDetails.ivSearch.visibility = View.INVISIBLE

        binding!!.toolbarRefundDetails.tvTitle.text = getString(R.string.refundDetails)

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)
    }

    /**
     * Inflated without a parent view.
     */
    override fun inflate(inflater: LayoutInflater) = FragmentRefundDetailsBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters only in that all three calls touch binding, which exists only after the
        // view is created.
        setupToolbar()
        fillViewWithData()
        addListenerToViews()
    }

}

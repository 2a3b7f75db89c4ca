/*
 * Shows the refund requests of one order. On view creation it sets up the toolbar, attaches the
 * list adapter, observes the view model's refund list and then asks the view model to load
 * requests for the order id taken from the navigation arguments. Tapping a row navigates to the
 * refund detail destination, passing that row's model in a Bundle.
 */
package com.privadex.daltalor.features.refundrequests.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.databinding.FragmentRefundRequestsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.features.refundrequests.RefundRequestsListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class RefundRequestsFragment : BaseFragment<FragmentRefundRequestsBinding, OrderDetailsViewModel>() {
    /**
     * The view model is supplied by Koin and is also exposed to the base class through the
     * viewModel override.
     */
    private val orderViewModel: OrderDetailsViewModel by viewModel()
    private val args: RefundRequestsFragmentArgs by navArgs()
    /**
     * The adapter is lazy, so one instance lives as long as the fragment and is reused when the
     * view is recreated. The click lambda stores the model under "REFUND_REQUEST_MODEL", the exact
     * key RefundDetailsFragmentArgs.fromBundle requires.
     */
    private val refundRequestsAdapter: RefundRequestsListAdapter by lazy {
        RefundRequestsListAdapter { refundRequestModel ->
            navigator.navigateWithAnimation(
                R.id.refundRequestFragment,
                Bundle().apply { putParcelable("REFUND_REQUEST_MODEL", refundRequestModel) }
            )
        }
    }

    override val viewModel: OrderDetailsViewModel get() = orderViewModel

    override fun inflate(inflater: LayoutInflater) =
        FragmentRefundRequestsBinding.inflate(inflater)

    override fun onDestroyView() {
        // Because the adapter outlives the view, it is detached here so the old RecyclerView is
        // not kept referenced.
        binding?.rvRefundRequests?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBarReference()
        //Set Toolbar
        (activity as MainActivity).setSupportActionBar(binding?.toolbarRefundRequests?.toolbar)
        binding?.toolbarRefundRequests?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding?.toolbarRefundRequests?.tvTitle?.isVisible = true
        // INVISIBLE hides the search icon but keeps its space in the toolbar layout.
        binding?.toolbarRefundRequests?.ivSearch?.visibility = View.INVISIBLE
        binding?.toolbarRefundRequests?.tvTitle?.text = getString(R.string.refund_requests)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)
        binding?.rvRefundRequests?.adapter = refundRequestsAdapter
        //observers
        orderViewModel.refundRequestsListObserver.observe(viewLifecycleOwner) {
            binding?.tvRequestNoTxt?.text = getString(R.string.refund_request_for,args.orderNumber)
            refundRequestsAdapter.submitList(it)
        }
        // The result reaches the screen only through the observer registered above.
        orderViewModel.getRefundList(args.orderId)
    }
}

/*
 * Shows the refund requests of one order as a list, taking the order id and order number from its
 * navigation arguments. When the view is created it sets up the toolbar, attaches the adapter,
 * starts observing the view model's refund list and only then asks the view model to load that
 * list; reCallApi repeats the same load. Each emitted list updates the heading with the order
 * number and is passed to the adapter. Tapping an item opens the refund request screen with the
 * tapped model in a bundle.
 */
package com.privadex.daltalor.features.main.refundrequests.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentRefundRequestsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import com.privadex.daltalor.features.main.refundrequests.RefundRequestUiModel
import com.privadex.daltalor.features.main.refundrequests.RefundRequestsListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class RefundRequestsFragment : BaseFragment<FragmentRefundRequestsBinding, OrderDetailsViewModel>() {


    private val orderDetailsViewModel: OrderDetailsViewModel by viewModel()
    private val args: RefundRequestsFragmentArgs by navArgs()

    override fun inflate(inflater: LayoutInflater): FragmentRefundRequestsBinding {
        return FragmentRefundRequestsBinding.inflate(inflater)
    }

    override val viewModel: OrderDetailsViewModel
        get() = orderDetailsViewModel

    /**
     * Lazy, so one adapter is built per fragment instance and reused if the view is recreated;
     * onDestroyView only detaches it from the old RecyclerView. The click handler puts the tapped
     * model under the "REFUND_REQUEST_MODEL" key before navigating.
     */
    private val refundRequestsAdapter by lazy {
        RefundRequestsListAdapter(
            onItemClick = { refundRequestModel ->
                val bundle = Bundle()
                bundle.putParcelable(
                    "REFUND_REQUEST_MODEL", refundRequestModel
                )
                navigateWithAnimation(
                    R.id.refundRequestFragment,
                    bundle
                )
            })
    }

    /**
     * Reloads the same order's refunds with the same argument used in onViewCreated.
     */
    override fun reCallApi() {
        orderDetailsViewModel.getRefundList(args.orderId)
    }

    private fun setUpRecyclerVIew() {
        binding.rvRefundRequests.apply {
            adapter = refundRequestsAdapter
        }
    }


    private fun observeOnLiveData() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not end up with two observers.
        orderDetailsViewModel.refundRequestsListObserver.observe(
            viewLifecycleOwner,
            ::handleRefundRequestsResult
        )
    }

    fun handleRefundRequestsResult(result: List<RefundRequestUiModel>) {
        // Runs on every emission, including an empty list, so the heading shows the order number
        // whenever a result arrives.
        binding.tvRequestNoTxt.text = getString(R.string.request_txt,args.orderNumber)
        refundRequestsAdapter.submitList(result)
    }


    private fun setupToolbar() {
        clearActionBarReference()
        (activity as MainActivity?)!!.setSupportActionBar(binding.toolbarRefundRequests.toolbar)
        binding.toolbarRefundRequests.apply {
            this.appbarLayout.setBackgroundColor(
                ContextCompat.getColor(requireContext(),
                    android.R.color.transparent))
            this.tvTitle.visibility = View.VISIBLE
            ivSearch.visibility = View.INVISIBLE
            binding.toolbarRefundRequests.tvTitle.text = getString(R.string.refund_policy)
        }
        (activity as MainActivity?)!!.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity?)!!.supportActionBar?.setHomeAsUpIndicator()
    }

    override fun onDestroyView() {
        // Drops the RecyclerView's hold on the lazily kept adapter before the view is torn down,
        // since the adapter lives as long as the fragment.
        binding.rvRefundRequests.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setUpRecyclerVIew()
        observeOnLiveData()
        // Issued after observeOnLiveData, so the observer is already registered when the view
        // model publishes the list.
        orderDetailsViewModel.getRefundList(args.orderId)
    }

}

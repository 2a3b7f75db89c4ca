/*
 * A bottom sheet that lists the delivery segmentation rows passed to its constructor.
 * onViewCreated attaches the adapter to the RecyclerView, submits the list and wires the close
 * icon to dismiss. The list is held only as a constructor field, not in the arguments Bundle, so
 * the no-argument re-creation the system performs starts with an empty list. CheckoutViewModel is
 * resolved through Koin and handed to the base class via getViewModel.
 */
package com.privadex.daltalor.features.main.checkout.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetDeliverySegmentationBinding
import com.privadex.daltalor.features.main.cart.DeliverySegmentationUiModel
import com.privadex.daltalor.features.main.checkout.CheckoutViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliverySegmentationSheet(private val deliverySegmentationList: List<DeliverySegmentationUiModel> = emptyList()) :
    BaseRoundCornerBottomSheetDialogFragment<SheetDeliverySegmentationBinding, CheckoutViewModel>() {

    override fun getViewModel(): CheckoutViewModel = checkoutViewModel
    /**
     * The viewModel() delegate is lazy, so the Koin lookup happens on first access.
     */
    val checkoutViewModel: CheckoutViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data it
        // was shown with is gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetDeliverySegmentationBinding =
        SheetDeliverySegmentationBinding.inflate(inflater, container, false)

    /**
     * Lazy, so this sheet instance has one adapter, built when setUpAdapter first reads it.
     */
    private val deliverySegmentationAdapter: DeliverySegmentationAdapter by lazy {
        DeliverySegmentationAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapter()
        addListenersToViews()
    }

    private fun addListenersToViews() {
        getBinding().ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setUpAdapter() {
        getBinding().rvLists.adapter = deliverySegmentationAdapter
        // An empty list, the constructor default, leaves the RecyclerView with no rows.
        deliverySegmentationAdapter.submitList(deliverySegmentationList)
    }

}

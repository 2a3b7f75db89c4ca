/*
 * Bottom sheet that shows a delivery cost breakdown and, separately, an on-demand delivery fee,
 * both read from its navigation arguments. onViewCreated copies the arguments into fields. It
 * shows the list through DeliverySegmentationAdapter only when the list has entries, fills the
 * on-demand row only for a non-negative fee, and makes the close icon dismiss the sheet. Each
 * block works on _binding, cast to the binding that onBind returns, and does nothing if _binding
 * is null.
 */
package com.privadex.daltalor.features.checkout.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetDeliverySegmentationBinding
import com.privadex.daltalor.features.cart.presentation.DeliverySegmentationUiModel
import com.privadex.daltalor.features.checkout.CheckoutViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliverySegmentationSheet : BaseBottomSheetDialogFragment<ViewBinding>() {
    override val viewModel: CheckoutViewModel by viewModel()
    private val args: DeliverySegmentationSheetArgs by navArgs()
    private lateinit var deliverySegmentationList:List<DeliverySegmentationUiModel>
    /**
     * Minus one stands for no on-demand fee: any negative value hides the on-demand row, and zero
     * shows the free label.
     */
    private var onDemandDeliveryFee:Float = -1f

    private val deliverySegmentationAdapter: DeliverySegmentationAdapter by lazy {
        DeliverySegmentationAdapter()
    }

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
       return SheetDeliverySegmentationBinding.bind(inflater.inflate(R.layout.sheet_delivery_segmentation,
           container,
           false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null argument array becomes an empty list, which hides the list and leaves the adapter
        // unattached.
        deliverySegmentationList = args.deliverySegmentationList?.toList() ?: emptyList()
        onDemandDeliveryFee = args.onDemandDeliveryFee
        (_binding as SheetDeliverySegmentationBinding?)?.apply {
            rvLists?.isVisible = deliverySegmentationList.isNotEmpty()
        }
        if(deliverySegmentationList.isNotEmpty()){
            (_binding as SheetDeliverySegmentationBinding?)?.apply {
                rvLists?.adapter = deliverySegmentationAdapter
            }
            deliverySegmentationAdapter.submitList(deliverySegmentationList)
        }
        (_binding as SheetDeliverySegmentationBinding?)?.apply {
            // The fee is captured here because inside this apply block the name
            // onDemandDeliveryFee resolves to the binding's on-demand row, not to the fragment's
            // Float field.
            val fee = this@DeliverySegmentationSheet.onDemandDeliveryFee
            onDemandDeliveryFee?.let {
                it.ivDeliveryIcon.setImageResource(R.drawable.ic_on_demand_delivery_icon)
                // Example: -1f hides the row, 0f shows the free label, and 12.5f shows "12.5" as
                // produced by Float.toString.
                it.root.isVisible = fee >= 0.0
                if (fee >= 0.0) {
                    it.tvDeliveryFeesValue.text = if (fee == 0.0f) {
                        requireContext().getString(R.string.label_free)
                    } else fee.toString()
                    it.tvDeliveryFeesTxt.text = requireContext().getString(R.string.txt_on_demand_delivery)
                }
            }
        }
        (_binding as SheetDeliverySegmentationBinding?)?.apply {
            ivClose?.setOnClickListener { dismiss() }
        }

    }
}

/*
 * Shows a bottom sheet where the user picks a weight for a product from one scale group, or clears
 * the product from the cart. Once the view exists, it finds the group whose id matches
 * scaleGroupId through the home view model's repository and passes that group's values to
 * WeightableAdapter. It then wires up the controls. Each path that reports a choice invokes
 * itemScaleSelected first and then dismisses the sheet.
 */
package com.privadex.daltalor.features.common.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetWeightableProductsBinding
import com.privadex.daltalor.features.home.presentation.HomeViewModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class WeightableProductSheet(
    val cartProductQuantity: Double = 0.0,
    val scaleGroupId: Int = 0,
    val itemScaleSelected:(selectedWeight:ScaleGroupsUIModel.ScaleValueResponse) -> Unit = {}
) : BaseBottomSheetDialogFragment<ViewBinding>() {
    override val viewModel: HomeViewModel by viewModel()
    // This is built on first access in onViewCreated, and its row callback hands the tapped value
    // to itemScaleSelected and then closes the sheet.
    private val weightableAdapter:WeightableAdapter by lazy {
        WeightableAdapter (
            cartProductQuantity
        ){
            itemScaleSelected.invoke(it)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }
    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? = SheetWeightableProductsBinding.inflate(inflater, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("product_quantity==${cartProductQuantity}")
        weightableAdapter.submitList(
            viewModel.homeRepo.getScalesGroups().firstOrNull { it.id == scaleGroupId }?.scaleValuesList)
        // Each block casts the generic binding to this sheet's type and does nothing if the
        // binding is null.
        with(binding as SheetWeightableProductsBinding?) {
            // This is shown only for a non-zero quantity, since at 0.0 there is nothing to clear.
            this?.tvClearFromCart?.visibility =
                if(cartProductQuantity != 0.0) View.VISIBLE else View.GONE
        }
        with(binding as SheetWeightableProductsBinding?) {
            this?.rvProductWeights?.layoutManager = LinearLayoutManager(requireContext())
        }
        with(binding as SheetWeightableProductsBinding?) {
            this?.rvProductWeights?.adapter = weightableAdapter
        }
        with(binding as SheetWeightableProductsBinding?) {
            this?.viewDismiss?.setOnClickListener {
                dismiss()
            }
        }
        with(binding as SheetWeightableProductsBinding?) {
            this?.tvClearFromCart?.setOnClickListener {
                // Clearing goes through the same callback as a selection and is reported as a
                // value of 0.0.
                itemScaleSelected.invoke(ScaleGroupsUIModel.ScaleValueResponse(
                    value = 0.0,
                    displayValue = "0.0"
                ))
                dismiss()
            }
        }
    }
}

/*
 * A bottom sheet lets the user pick a weight for one scale group and reports the chosen value back
 * through the constructor callback. In onViewCreated it finds the group by id in the
 * HomeViewModel's scalesGroups and feeds that group's values to a WeightableAdapter. It then
 * attaches the adapter to the recycler view and wires the dismiss and clear buttons. Picking a row
 * and clearing both call itemScaleSelected before the sheet dismisses itself.
 */
package com.privadex.daltalor.features.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetWeightableProductsBinding
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class WeightableProductSheet(
    private val cartProductQuantity: Double = 0.0,
    private val scaleGroupId: Int = 0,
    private val itemScaleSelected: (ScaleGroupsUIModel.ScaleValueResponse) -> Unit = {}
) : BaseRoundCornerBottomSheetDialogFragment<SheetWeightableProductsBinding, HomeViewModel>() {
    private val homeViewModel: HomeViewModel by viewModel()
    // The adapter is created lazily on first use in fillViewWithData. Its tap handler forwards the
    // chosen value and then closes the sheet, so only one value is reported per opening.
    private val weightableAdapter by lazy {
        WeightableAdapter(
            cartProductQuantity
        ) {
            itemScaleSelected(it)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    private fun addListenersToViews() {
        with(binding) {
            viewDismiss.setOnClickListener { dismiss() }
            // Selecting a zero quantity removes the product from the cart
            tvClearFromCart.setOnClickListener {
                itemScaleSelected(
                    ScaleGroupsUIModel.ScaleValueResponse(
                        0.0,
                        "0.0"
                    )
                )
                dismiss()
            }
        }
    }

    private fun fillViewWithData() {
        // If no group has this id, submitList receives null, which ListAdapter treats as an empty
        // list, and the sheet shows no rows.
        val scalesList = homeViewModel.scalesGroups.find { it.id == scaleGroupId }
        weightableAdapter.submitList(scalesList?.scaleValuesList)
        with(binding) {
            // The clear option is offered only when the product already has a nonzero quantity in
            // the cart; for example, 0.0 hides it and 1.5 shows it.
            tvClearFromCart.isVisible = cartProductQuantity != 0.0
        }
    }

    private fun setUpRecyclerView() {
        with(binding) {
            rvProductWeights.layoutManager = LinearLayoutManager(requireContext())
            rvProductWeights.adapter = weightableAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("product_quantity==$cartProductQuantity")
        // The list is submitted before the adapter is attached to the recycler view. The adapter
        // keeps the list and displays it once setUpRecyclerView connects them.
        fillViewWithData()
        setUpRecyclerView()
        addListenersToViews()
    }

    // This returns the same Koin-provided instance that fillViewWithData reads scalesGroups from.
    override fun getViewModel(): HomeViewModel = homeViewModel
    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetWeightableProductsBinding =
        SheetWeightableProductsBinding.bind(inflater.inflate(R.layout.sheet_weightable_products, container, false))

}

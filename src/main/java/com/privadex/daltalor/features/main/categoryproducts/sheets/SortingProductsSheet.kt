/*
 * A bottom sheet that lets the user pick one product sort key, marks the chosen row with its icon,
 * and passes the key string to the caller's callback when Apply is tapped. After the view is
 * created, the sheet first restores its state from the constructor values: the previous key, the
 * hasOrder flag, and whether the popularity and new rows are hidden. Then it wires the click
 * listeners. Each row click shows only that row's icon through handleViewSelected and stores the
 * matching key in selectedSorting. Reset clears the key, and Apply sends whatever is stored,
 * including an empty string.
 */
package com.privadex.daltalor.features.main.categoryproducts.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetSortingProductsBinding
import com.privadex.daltalor.features.main.categoryproducts.sheets.viewmodels.SortingProductsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SortingProductsSheet(
    private val sortingType: (sortValue: String) -> Unit = {},
    private val hasOrder: Boolean = false,
    private val lastSelectedSortingType: String? = null,
    private val isAlgoliaSearch: Boolean = false
) : BaseRoundCornerBottomSheetDialogFragment<SheetSortingProductsBinding, SortingProductsViewModel>() {
    // The key that Apply sends. An empty string means no sorting. It is set by the row clicks, by
    // Reset, or from lastSelectedSortingType when the view is filled.
    private var selectedSorting = ""

    private val sortingProductsViewModel: SortingProductsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    private fun activeApplyButton(isActive: Boolean) {
        binding.btApply.isEnabled = isActive
    }

    // Colour and enabled state change together, so a disabled Reset also looks greyed out.
    private fun activeResetView(isActive: Boolean) {
        if (isActive) {
            binding.tvReset.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_4A0E9E))
            binding.tvReset.isEnabled = true
        } else {
            binding.tvReset.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
            binding.tvReset.isEnabled = false
        }
    }

    private fun addListenersToViews() {
        binding.viewDismiss.setOnClickListener {
            dismiss()
        }

        binding.tvLowestPrice.setOnClickListener {
            handleViewSelected(isLowest = true)
            // These key strings must match the ones in the when block of fillViewWithData, or a
            // reopened sheet shows no icon for the stored key.
            selectedSorting = "low_to_high"
        }

        binding.tvHighestPrice.setOnClickListener {
            handleViewSelected(isHighest = true)
            selectedSorting = "high_to_low"
        }

        binding.tvAlphabeticalOrder.setOnClickListener {
            handleViewSelected(isAlphabetic = true)
            selectedSorting = "alphabetically"
        }

        binding.tvMostPopular.setOnClickListener {
            handleViewSelected(isMostPopular = true)
            selectedSorting = "popularity"
        }

        binding.tvNewProducts.setOnClickListener {
            handleViewSelected(isNewProducts = true)
            selectedSorting = "new"
        }

        binding.tvReset.setOnClickListener {
            // handleViewSelected with no arguments hides every icon but enables Reset. That is why
            // activeResetView(false) has to run after it, not before.
            handleViewSelected()
            activeResetView(false)
            selectedSorting = ""
            // Applying stays possible when a previous sorting has to be cleared
            if(!lastSelectedSortingType.isNullOrEmpty()){
                activeApplyButton(true)
            }else{
                activeApplyButton(false)
            }
        }

        // After Reset, selectedSorting is "", so the caller receives an empty key.
        binding.btApply.setOnClickListener {
            sortingType.invoke(selectedSorting)
            dismiss()
        }
    }

    private fun fillViewWithData() {

        // This can only enable Apply. When hasOrder is false, the button keeps whatever state the
        // layout gives it.
        if(hasOrder){
            activeApplyButton(hasOrder)
        }

        // Hiding these rows leaves only the two price rows and the alphabetical row to choose
        // from.
        if(isAlgoliaSearch){
            binding.ivMostPopular.visibility = View.GONE
            binding.ivNewProducts.visibility = View.GONE
            binding.tvMostPopular.visibility = View.GONE
            binding.tvNewProducts.visibility = View.GONE
        }

        if(!lastSelectedSortingType.isNullOrEmpty()) {
            // An unrecognised key matches no branch, so no icon is shown. Apply and Reset are
            // still enabled, and the key is kept as the selection.
            when(lastSelectedSortingType) {
                "popularity" -> handleViewSelected(isMostPopular = true)
                "low_to_high" -> handleViewSelected(isLowest = true)
                "high_to_low" -> handleViewSelected(isHighest = true)
                "new" -> handleViewSelected(isNewProducts = true)
                "alphabetically" -> handleViewSelected(isAlphabetic = true)
            }
            activeApplyButton(true)
            activeResetView(true)
            selectedSorting = lastSelectedSortingType
        }
    }

    // All five icons are set on every call, so at most one is visible. Every call also enables
    // Apply and Reset, whatever the arguments.
    private fun handleViewSelected(isLowest: Boolean = false, isHighest: Boolean = false
                                   , isAlphabetic: Boolean = false, isMostPopular: Boolean = false
                                   , isNewProducts: Boolean = false) {
        binding.ivLowest.visibility = if (isLowest) View.VISIBLE else View.GONE
        binding.ivHighest.visibility = if (isHighest) View.VISIBLE else View.GONE
        binding.ivAlphabeticalOrder.visibility = if (isAlphabetic) View.VISIBLE else View.GONE
        binding.ivMostPopular.visibility = if (isMostPopular) View.VISIBLE else View.GONE
        binding.ivNewProducts.visibility = if (isNewProducts) View.VISIBLE else View.GONE
        activeApplyButton(true)
        activeResetView(true)
    }


    override fun getViewModel(): SortingProductsViewModel {
        return sortingProductsViewModel
    }

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetSortingProductsBinding {
        return SheetSortingProductsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The saved state is applied before the listeners are attached, so the initial icon and
        // button states come only from the constructor values.
        fillViewWithData()
        addListenersToViews()
    }
}

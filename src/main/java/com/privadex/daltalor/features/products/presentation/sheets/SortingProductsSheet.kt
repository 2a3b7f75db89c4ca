/*
 * Shows a bottom sheet where the user picks one product sort option and sends the choice back
 * through the fragment result API. The navigation args set the starting state: hasOrder enables
 * Apply, isAlgoliaSearch hides the popularity and new options, and lastSelectedSortingType
 * restores an earlier choice. Each option click goes through handleViewSelected, which moves the
 * check icon and enables Apply and Reset, and then stores a string key in selectedSorting. Apply
 * posts that key under SORTING_RESULT_KEY and closes the sheet. Reset clears the key, so a later
 * Apply sends an empty string.
 */
package com.privadex.daltalor.features.products.presentation.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetSortingProductsBinding
import com.privadex.daltalor.features.products.presentation.sheets.viewmodels.SortingProductsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SortingProductsSheet : BaseBottomSheetDialogFragment<SheetSortingProductsBinding>() {

    private val args by navArgs<SortingProductsSheetArgs>()

    override val viewModel: SortingProductsViewModel by viewModel()

    /**
     * Holds the key that Apply sends; an empty string means no sorting, which is the value after
     * Reset or when nothing has been picked.
     */
    private var selectedSorting: String = ""
    override fun onBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SheetSortingProductsBinding {
        return SheetSortingProductsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With hasOrder set, Apply is enabled before any pick, so pressing it right away sends an
        // empty key.
        if (args.hasOrder) {
            activeApplyButton(args.hasOrder)
        }

        // Both the icon and the label are hidden, so these two options can't be clicked in this
        // mode.
        if (args.isAlgoliaSearch) {
            binding?.ivMostPopular?.visibility = View.GONE
            binding?.ivNewProducts?.visibility = View.GONE
            binding?.tvMostPopular?.visibility = View.GONE
            binding?.tvNewProducts?.visibility = View.GONE
        }

        // Restores an earlier choice; for example "high_to_low" shows only ivHighest. A key that
        // matches no branch shows no icon, but Apply and Reset are still enabled below and the key
        // is kept as it is.
        args.lastSelectedSortingType?.takeIf(String::isNotEmpty)?.let {
            when (it) {
                "low_to_high" -> handleViewSelected(
                    showLowest = true
                )
                "high_to_low" -> handleViewSelected(
                    showHighest = true
                )
                "new" -> handleViewSelected(
                    showNewProducts = true
                )
                "alphabetically" -> handleViewSelected(
                    showAlphabetical = true
                )
                "popularity" -> handleViewSelected(
                    showMostPopular = true
                )
            }
            activeApplyButton(true)
            activeResetView(true)
            selectedSorting = args.lastSelectedSortingType.orEmpty()
        }

        binding?.viewDismiss?.setOnClickListener {
            dismiss()
        }

        binding?.tvLowestPrice?.setOnClickListener {
            handleViewSelected(
                showLowest = true
            )

            selectedSorting = "low_to_high"
        }

        binding?.tvHighestPrice?.setOnClickListener {
            handleViewSelected(
                showHighest = true
            )

            selectedSorting = "high_to_low"
        }

        binding?.tvAlphabeticalOrder?.setOnClickListener {
            handleViewSelected(
                showAlphabetical = true
            )

            selectedSorting = "alphabetically"
        }

        binding?.tvMostPopular?.setOnClickListener {
            handleViewSelected(
                showMostPopular = true
            )

            selectedSorting = "popularity"
        }

        binding?.tvNewProducts?.setOnClickListener {
            handleViewSelected(
                showNewProducts = true
            )

            selectedSorting = "new"
        }

        // handleViewSelected with no arguments hides every icon but also enables Reset, so Reset
        // is disabled again right after.
        binding?.tvReset?.setOnClickListener {
            handleViewSelected()
            activeResetView(false)
            selectedSorting = ""
            // Apply stays enabled only if a sort was passed in, so clearing it can be sent to the
            // caller as an empty key.
            if (args.lastSelectedSortingType?.isNotEmpty() == true) {
                activeApplyButton(true)
            } else {
                activeApplyButton(false)
            }
        }

        binding?.btApply?.setOnClickListener {
            val result = Bundle()
            result.putString(SortingProductsSheet.SORTING_RESULT_TYPE, selectedSorting)
            setFragmentResult(SORTING_RESULT_KEY, result)
            dismiss()
        }

    }

    /**
     * Sets all five icons on each call, so at most one check shows; with no arguments all are
     * hidden.
     */
    private fun handleViewSelected(
        showLowest: Boolean = false,
        showHighest: Boolean = false,
        showAlphabetical: Boolean = false,
        showMostPopular: Boolean = false,
        showNewProducts: Boolean = false
    ) {
        binding?.ivLowest?.isVisible = showLowest
        binding?.ivHighest?.isVisible = showHighest
        binding?.ivAlphabeticalOrder?.isVisible = showAlphabetical
        binding?.ivMostPopular?.isVisible = showMostPopular
        binding?.ivNewProducts?.isVisible = showNewProducts
        activeApplyButton(true)
        activeResetView(true)
    }

    private fun activeApplyButton(isActive: Boolean) {
        binding?.btApply?.isEnabled = isActive
    }

    /**
     * Active means the main text colour and enabled; inactive means grey and disabled.
     */
    private fun activeResetView(isActive: Boolean) {
        if (isActive) {
            binding?.tvReset?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorButtonMainText
                )
            )
            binding?.tvReset?.isEnabled = true
        } else {
            binding?.tvReset?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorGray
                )
            )
            binding?.tvReset?.isEnabled = false
        }
    }


    /**
     * The listener that receives the result reads it with these keys.
     */
    companion object {
        const val SORTING_RESULT_KEY = "sorting_result"
        const val SORTING_RESULT_TYPE = "selected_sorting_type"
    }
}

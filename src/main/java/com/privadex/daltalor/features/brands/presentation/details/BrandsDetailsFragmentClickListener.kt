/*
 * Routes the brand details screen's button clicks to the fragment, one listener per button with
 * the action id fixed at construction, and the clicked view is never read. Grid and list switch
 * the adapter layout and record the mode in the view model. Sorting navigates to the sorting
 * sheet, and search is handed to MainActivity. Filter opens a bottom sheet seeded with the
 * fragment's current discount, on-demand and price fields, the brand id from the fragment
 * arguments and isFromBrand set to true.
 */
package com.privadex.daltalor.features.brands.presentation.details

import android.view.View
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.presentation.sheets.FilterProductsSheet
import com.privadex.daltalor.features.products.presentation.sheets.FilterSheetParametersModel

class BrandsDetailsFragmentClickListener(
    private val fragment: BrandsDetailsFragment,
    private val classId: Int
) : View.OnClickListener {
    /**
     * classId picks the action: 0 search, 1 grid, 2 list, 3 sorting, 4 filter, otherwise scroll to
     * top.
     */
    override fun onClick(view: View) {
        // Ids 5 and up, or below 0, scroll the product list to position 0, and they do nothing
        // while the binding is null.
        when (classId) {
            0 -> {
                // If the host is not MainActivity, the click does nothing.
                val mainActivity = fragment.activity as? MainActivity
                // The search screen opens with an empty query.
                mainActivity?.openProductSearchScreen("", false, null)
            }
            1 -> {
                // Adapter layout, stored mode and button colours change together to stay
                // consistent.
                fragment.productsAdapter.showGridView(true)
                fragment.viewModel.isGridView = true
                fragment.setGridAndLinearBtnColors()
            }
            // Same three steps as id 1, with the grid turned off.
            2 -> {
                fragment.productsAdapter.showGridView(false)
                fragment.viewModel.isGridView = false
                fragment.setGridAndLinearBtnColors()
            }
            // The second argument tells the sheet whether a sorting is active, read from the
            // indicator's visibility.
            3 -> fragment.navigator.navigateToDirection(
                BrandsDetailsFragmentDirections.actionBrandDetailsFragmentToSortingProductsSheet(
                    fragment.selectedSortingType, fragment._binding?.childLayout?.ivSortingIndicator?.visibility == View.VISIBLE
                ),
                null
            )
            // No filter sheet opens while subCategoryId is null.
            4 -> fragment.subCategoryId?.let { FilterProductsSheet.newInstance(
                FilterSheetParametersModel(
                    it,
                    hasDiscounts = fragment.hasDiscounts,
                    showOnDemandProducts = fragment.showOnDemandProducts,
                    minPriceRange = null,
                    isFromBrand = true,
                    selectedBrandsIds = null,
                    pricesRange = Pair(fragment.minPrice, fragment.maxPrice),
                    brandId = fragment.args.brandId
                )
            ).show(fragment.parentFragmentManager, "FilterProductsSheet") }
            else -> fragment._binding?.childLayout?.rvProducts?.scrollToPosition(0)
        }
    }
}

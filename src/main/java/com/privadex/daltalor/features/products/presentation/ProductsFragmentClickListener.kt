/*
 * Handles the products screen's clicks, one behaviour per classId. It switches the products
 * adapter between grid and linear layout, opens the sorting sheet or the filter sheet, opens the
 * product search screen, or scrolls the products list back to the top. The sheets are built from
 * the sort and filter fields currently held on the fragment, so they open with the user's earlier
 * selections.
 */
package com.privadex.daltalor.features.products.presentation

import android.view.View

import androidx.core.view.isVisible

import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.presentation.sheets.FilterProductsSheet
import com.privadex.daltalor.features.products.presentation.sheets.FilterSheetParametersModel

class ProductsFragmentClickListener(
    private val fragment: ProductsFragment,
    private val classId: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                // Grid mode is saved in the view model as well as applied to the adapter. The
                // button colours are then refreshed to match the saved mode.
                fragment.productsAdapter.showGridView(true)
                fragment.viewModel.isGridView = true
                fragment.setGridAndLinearBtnColors()
            }
            1 -> {
                fragment.productsAdapter.showGridView(false)
                fragment.viewModel.isGridView = false
                fragment.setGridAndLinearBtnColors()
            }
            2 -> {
                // The sort indicator's visibility tells the sheet whether a sort is currently
                // chosen. A missing binding counts as not visible.
                fragment.navigator.navigateToDirection(
                    ProductsFragmentDirections.actionProductsFragmentToSortingProductsSheet(
                        selectedSortingType = fragment.selectedSortingType,
                        showSelectedSort = fragment._binding?.childLayout?.ivSortingIndicator?.isVisible == true,
                    ),
                    null,
                )
            }
            3 -> {
                // The filter sheet opens only while a category id is set in the view model.
                fragment.viewModel.catIdForApi?.let { catId ->
                    FilterProductsSheet.newInstance(
                        FilterSheetParametersModel(
                            subCategoryId = catId,
                            hasDiscounts = fragment.hasDiscounts,
                            selectedBrandsIds = fragment.selectedBrandsIds,
                            pricesRange = (fragment.minPrice to fragment.maxPrice),
                            showOnDemandProducts = fragment.showOnDemandProducts,
                            isFromBrand = false,
                        ),
                    ).show(fragment.parentFragmentManager, "FilterProductsSheet")
                }
            }
            4 -> {
                // The cast requires the fragment to be hosted by MainActivity; any other host
                // throws ClassCastException.
                with(fragment.activity as MainActivity) {
                    openProductSearchScreen(
                        orderId = "",
                        orderType = false,
                        iDsList = null,
                    )
                }
            }
            else -> {
                fragment._binding?.childLayout?.rvProducts?.scrollToPosition(0)
            }
        }
    }
}

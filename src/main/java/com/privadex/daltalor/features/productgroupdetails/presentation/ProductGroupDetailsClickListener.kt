/*
 * Routes clicks on the product group screen to one action, chosen by the classId fixed when the
 * listener is built, so one class serves several buttons. Every action reads or changes state held
 * by the fragment and its view model.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import android.view.View
import androidx.core.view.isVisible
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.presentation.sheets.FilterProductsSheet
import com.privadex.daltalor.features.products.presentation.sheets.FilterSheetParametersModel

class ProductGroupDetailsClickListener(val fragment: ProductGroupDetailsFragment, val classId: Int) :
    View.OnClickListener {
    /**
     * Handles the screen's clicks by [classId]: 0 opens search, 1 and 2 switch between grid and
     * list, 3 opens sorting, 4 opens the filter sheet, anything else scrolls the list to the top.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                // takeIf yields null for any activity other than MainActivity, so outside it the
                // click does nothing; search opens with an empty query.
                fragment.activity.takeIf { it is MainActivity }?.let { mainActivity ->
                    (mainActivity as MainActivity).openProductSearchScreen("", false, null)
                }
            }
            1 -> {
                // Adapter, view model flag and button colors change together, so the shown layout,
                // the stored mode and the highlighted button stay in step.
                fragment.productsAdapter.showGridView(true)
                fragment.viewModel.isGridView = true
                fragment.setGridAndLinearBtnColors()
            }
            2 -> {
                fragment.productsAdapter.showGridView(false)
                fragment.viewModel.isGridView = false
                fragment.setGridAndLinearBtnColors()
            }

            3 -> {
                // The sorting indicator's visibility tells the sheet whether a sort is active; a
                // missing binding gives false through the == true check.
                val isSortingActive = fragment._binding?.childLayout?.ivSortingIndicator?.isVisible == true
                fragment.navigator.navigateToDirection(
                    ProductGroupDetailsFragmentDirections.actionProductGroupDetailsFragmentToSortingProductsSheet(
                        isSortingActive,
                        fragment.selectedSortingType
                    ),
                    null
                )
            }
            4 -> {
                // With no banner model or no id the filter sheet does not open; otherwise it
                // starts from the fragment's current filters, with the price range as (minPrice,
                // maxPrice).
                fragment.productGroupBannerModel?.id?.let {
                    FilterProductsSheet.newInstance(
                        FilterSheetParametersModel(
                            productGroupId = it,
                            hasDiscounts = fragment.hasDiscounts,
                            showOnDemandProducts = fragment.showOnDemandProducts,
                            selectedBrandsIds = fragment.selectedBrandsIds,
                            pricesRange =
                            Pair(
                                fragment.minPrice,
                                fragment.maxPrice
                            )
                        )
                    ).show(fragment.parentFragmentManager, "FilterProductsSheet")
                }
            }
            else -> {
                fragment._binding?.childLayout?.rvProducts?.scrollToPosition(0)
            }
        }
    }
}

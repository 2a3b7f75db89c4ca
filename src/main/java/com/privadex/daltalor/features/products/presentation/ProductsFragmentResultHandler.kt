/*
 * Applies the results returned from sheets to the products screen, with classId choosing which
 * result is read: a sorting choice, a change to a product's list membership, or a set of filter
 * parameters. Sorting and filter results update fields on the fragment. They then re-initialise
 * the view model with the full set of current filters, so changing one filter keeps the others.
 */
package com.privadex.daltalor.features.products.presentation

import android.os.Bundle
import android.view.View

import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.features.products.presentation.sheets.FilterSheetParametersModel

class ProductsFragmentResultHandler(
    private val fragment: ProductsFragment,
    private val classId: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        when (classId) {
            0 -> {
                val selectedSortingType = bundle.getString("selected_sorting_type")
                // A missing sorting value leaves everything unchanged. An empty value hides the
                // indicator but still reloads the list.
                if (selectedSortingType != null) {
                    fragment._binding?.childLayout?.ivSortingIndicator?.visibility =
                        if (selectedSortingType.isNotEmpty()) View.VISIBLE else View.GONE
                    // The new sort is stored and the list reloaded only when a category id is set.
                    fragment.viewModel.catIdForApi?.let {
                        fragment.selectedSortingType = selectedSortingType
                        fragment.viewModel.init(
                            subCategoryId = it,
                            isDiscount = fragment.hasDiscounts,
                            sort = fragment.selectedSortingType,
                            selectedBrandsList = fragment.selectedBrandsIds,
                            true,
                            fragment.minPrice,
                            fragment.maxPrice
                        )
                    }
                }
            }
            1 -> {
                // getInt yields 0 when the key is absent. first throws NoSuchElementException if
                // no adapter item has that id.
                val productId = bundle.getInt("product_id")

                fragment.productsAdapter.getCurrentList().first { it.id == productId }
                    .let { product ->
                        if ((bundle.getParcelableArrayList<ListsUIModel>("selected_lists")
                                ?.firstOrNull { it.isAdd } != null)
                        ) {
                            // add product to lists
                            fragment.viewModel.addProductToList(product.id, true)
                            fragment.viewModel.cacheProductUseCase(
                                product.id,
                                product.cartProductQuantity,
                                product.isFavorite,
                                true
                            )
                        } else {
                            // remove product from lists
                            fragment.viewModel.addProductToList(product.id, false)
                            fragment.viewModel.cacheProductUseCase(
                                product.id,
                                product.cartProductQuantity,
                                product.isFavorite,
                                false
                            )
                        }
                    }
            }

            else -> {
                // A missing filter result leaves the screen unchanged.
                bundle.getParcelable<FilterSheetParametersModel>("filter_products_result")
                    ?.let { filterParametersModel ->
                        fragment._binding?.childLayout?.ivFilterIndicator?.visibility =
                            if ((filterParametersModel.hasDiscounts == true
                                        || filterParametersModel.showOnDemandProducts == true)
                                || (filterParametersModel.selectedBrandsIds?.isEmpty() != true
                                        || "${filterParametersModel.pricesRange?.first}".isNotEmpty()
                                        || "${filterParametersModel.pricesRange?.second}".isNotEmpty())
                            ) View.VISIBLE else View.GONE
                        // A null brand list is stored as empty.
                        fragment.selectedBrandsIds =
                            filterParametersModel.selectedBrandsIds.orEmpty()
                        fragment.hasDiscounts = filterParametersModel.hasDiscounts
                        fragment.showOnDemandProducts = filterParametersModel.showOnDemandProducts
                        fragment.minPrice = "${filterParametersModel.pricesRange?.first}"
                        fragment.maxPrice = "${filterParametersModel.pricesRange?.second}"

                        // When only one price bound is empty, it is filled from the model's
                        // overall range. For example, an empty minimum with a maximum of 50 takes
                        // minPriceRange as the minimum.
                        if (fragment.minPrice.isEmpty() && fragment.maxPrice.isNotEmpty())
                            fragment.minPrice = "${filterParametersModel.minPriceRange}"
                        else if (fragment.minPrice.isNotEmpty() && fragment.maxPrice.isEmpty())
                            fragment.maxPrice = "${filterParametersModel.maxPriceRang}"

                        // catIdForApi must be set here, or the !! throws NullPointerException.
                        fragment.viewModel.init(
                            subCategoryId = fragment.viewModel.catIdForApi!!,
                            isDiscount = fragment.hasDiscounts,
                            sort = fragment.selectedSortingType,
                            selectedBrandsList = fragment.selectedBrandsIds,
                            showFullLoading = true,
                            fromPrice = fragment.minPrice,
                            toPrice = fragment.maxPrice
                        )
                    }
            }
        }
    }
}

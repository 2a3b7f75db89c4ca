/*
 * Applies the results that the sorting, lists and filter sheets post back to the brand details
 * screen, one instance per sheet. The sorting and filter branches update their indicator icons and
 * the fragment's sort, discount, on-demand and price fields. They then reload through
 * viewModel.init with the subcategory and the brand id from the fragment arguments. The lists
 * branch instead rewrites the tapped product's favourite flag in the view model's product list and
 * caches the change. These fragment fields are shared with the click and event handlers, so each
 * reload carries the sort and filters set by the others.
 */
package com.privadex.daltalor.features.brands.presentation.details

import android.os.Bundle
import android.view.View
import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.features.products.presentation.sheets.FilterSheetParametersModel

class BrandsDetailsFragmentResultListeners(
    private val fragment: BrandsDetailsFragment,
    private val classId: Int
) : Function2<String, Bundle, Unit> {
    /**
     * requestKey is not read; classId alone decides which result is handled: 0 sorting, 1 lists,
     * anything else filter.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Each instance serves one sheet for its whole life, since classId never changes.
        when (classId) {
            // Sorting sheet result
            0 -> {
                val selectedSortingType = bundle.getString("selected_sorting_type")
                // A missing sorting result leaves state untouched, while an empty string still
                // reloads but hides the indicator.
                if (selectedSortingType != null) {
                    fragment._binding?.childLayout?.ivSortingIndicator?.visibility =
                        if (selectedSortingType.isNotEmpty()) View.VISIBLE else View.GONE

                    // Without a subcategory the new sorting is neither stored nor applied, though
                    // the indicator has already changed.
                    fragment.subCategoryId?.let {
                        fragment.selectedSortingType = selectedSortingType
                        // The current prices and discount flag from the fragment are passed along,
                        // so a new sort keeps the active filter.
                        fragment.viewModel.init(
                            it,
                            selectedSortingType,
                            fragment.args.brandId,
                            fragment.minPrice,
                            fragment.maxPrice,
                            fragment.hasDiscounts
                        )
                        fragment.selectedSortingType = selectedSortingType
                    }

                }
            }
            // Lists selection result for a product
            1 -> {
                // getInt yields 0 when the key is absent.
                val productId = bundle.getInt("product_id")
                // first throws NoSuchElementException when no product in the adapter's current
                // list has this id, as with the 0 that a missing key gives.
                val productUpdateModel =
                    fragment.productsAdapter.currentList.first { it.id == productId }
                val listsSelected = bundle.getParcelableArrayList<ListsUIModel>("selected_lists")
                // The product counts as favourite only if at least one returned list has isAdd; a
                // null list means not favourite.
                val isMarkedFavourite = listsSelected?.any { it.isAdd } == true
                // When the observer's value is null, map is skipped and the value stays null, so
                // only the cache call below has an effect.
                val viewModel = fragment.viewModel
                // Every product is copied, so the observer receives a list of new instances, not
                // just a changed one.
                viewModel.productsListObserver.value =
                    viewModel.productsListObserver.value?.map { product ->
                        if (product.id == productUpdateModel.id) product.copy(
                            isFavorite = isMarkedFavourite
                        ) else product.copy()
                    }

                // Both the previous favourite state and the new one are passed.
                viewModel.cacheProductUseCase(
                    productUpdateModel.id,
                    productUpdateModel.cartProductQuantity,
                    productUpdateModel.isFavorite,
                    isMarkedFavourite
                )
            }
            // Filter sheet result
            else -> {
                // A missing parcel gives null, and then nothing below runs.
                val selectedFilterData = bundle.getParcelable<FilterSheetParametersModel>(
                    "filter_products_result"
                )
                if (selectedFilterData != null) {
                    // The indicator hides only when every filter is at its default: no discounts,
                    // no on-demand, an empty brand list and both price strings empty.
                    fragment._binding?.childLayout?.ivFilterIndicator?.visibility = if(
                        (selectedFilterData.hasDiscounts.not() &&
                                selectedFilterData.showOnDemandProducts.not()) &&
                                selectedFilterData.selectedBrandsIds?.isEmpty() == true &&
                                selectedFilterData.pricesRange?.first.toString()
                                    .isEmpty() &&
                                selectedFilterData.pricesRange?.second.toString().isEmpty()
                    ) View.GONE
                    else
                        View.VISIBLE
                    // These fields are written even when subCategoryId is null and no reload
                    // follows, so the next reload from any handler uses them.
                    fragment.hasDiscounts = selectedFilterData.hasDiscounts
                    fragment.showOnDemandProducts = selectedFilterData.showOnDemandProducts
                    fragment.minPrice =
                        selectedFilterData.pricesRange?.first.toString()
                    fragment.maxPrice =
                        selectedFilterData.pricesRange?.second.toString()

                    // With one bound given, the other is filled from the sheet's range limit. For
                    // example, min "" with max "50" takes min from minPriceRange.
                    if (fragment.minPrice.isEmpty() && fragment.maxPrice.isNotEmpty()) {
                        fragment.minPrice = selectedFilterData.minPriceRange.toString()
                    } else if (fragment.minPrice.isNotEmpty() && fragment.maxPrice.isEmpty()) {
                        // The mirror case is min "10" with max "", which takes max from
                        // maxPriceRang. When both are empty or both are set, neither changes.
                        fragment.maxPrice = selectedFilterData.maxPriceRang.toString()
                    }

                    // showOnDemandProducts is stored above but is not part of this reload.
                    fragment.subCategoryId?.let {
                        // The discount flag comes from the result itself, the same value just
                        // stored in hasDiscounts.
                        fragment.viewModel.init(
                            it,
                            fragment.selectedSortingType,
                            fragment.args.brandId,
                            fragment.minPrice,
                            fragment.maxPrice,
                            selectedFilterData.hasDiscounts
                        )
                    }
                }
            }
        }
    }
}

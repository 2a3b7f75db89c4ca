/*
 * Applies results that the sort, list and filter sheets return to the product group screen. Sort
 * and filter results rewrite the fragment's shared sort and filter fields and update the indicator
 * icons. They then reload the product group through the view model's init with full loading. A
 * list result updates one product's list membership in the view model and caches that product's
 * new state. The request key string is not read, so bundle keys alone decide what is taken.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import android.os.Bundle
import android.view.View
import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.products.presentation.sheets.FilterSheetParametersModel

/** Fragment result listeners of [ProductGroupDetailsFragment], selected by [classId]. */
class ProductGroupDetailsResultListeners(
    private val fragment: ProductGroupDetailsFragment,
    private val classId: Int
) : (String, Bundle) -> Any {
    override operator fun invoke(string: String, bundle: Bundle): Any {
        // classId 0 handles the sort result, 1 handles the list result, and any other value
        // handles the filter result.
        when (classId) {
            0 -> {
                // getString returns null when the key is absent, which is how a result without a
                // sort is ignored.
                val sortingType: String? = bundle.getString("selected_sorting_type")
                // A missing sort key changes nothing. An empty sort type hides the indicator but
                // still reloads.
                sortingType?.let { selectedType: String ->
                    fragment._binding?.childLayout?.ivSortingIndicator?.visibility =
                        if (selectedType.isNotEmpty()) View.VISIBLE else View.GONE
                    // subCategoryId must be non-null here. The new sort is passed directly and is
                    // stored in selectedSortingType only after init.
                    fragment.viewModel.init(
                        productGroupId = fragment.productGroupBannerModel?.id!!,
                        subCategoryId = fragment.subCategoryId!!,
                        isDiscount = fragment.hasDiscounts,
                        sort = selectedType,
                        selectedBrandsList = fragment.selectedBrandsIds,
                        showFullLoading = true,
                        fromPrice = fragment.minPrice,
                        toPrice = fragment.maxPrice
                    )
                    fragment.selectedSortingType = selectedType
                }
            }
            1 -> {
                // getInt returns 0 when product_id is absent, and the lookup below then searches
                // for id 0.
                val productId: Int = bundle.getInt("product_id")
                // first throws NoSuchElementException when the product is no longer in the
                // adapter's list.
                val productUIModel: ProductUIModel = fragment.productsAdapter.currentList.first { it.id == productId }
                // The product counts as added when any returned list has isAdd set. A missing list
                // counts as not added.
                val isAddedToList: Boolean = bundle.getParcelableArrayList<ListsUIModel>("selected_lists")
                    ?.any { it.isAdd } ?: false
                // The list flag goes to the view model first. CacheProduct then records quantity
                // and favourite state from the adapter's current model together with the new list
                // flag.
                fragment.viewModel.addProductToList(productUIModel.id, isAddedToList)
                fragment.viewModel.onAction(
                    fragment,
                    ProductGroupUiAction.CacheProduct(
                        productId = productUIModel.id,
                        quantity = productUIModel.cartProductQuantity,
                        isFavorite = productUIModel.isFavorite,
                        addedToList = isAddedToList
                    )
                )
            }
            else -> {
                // A missing parcelable leaves every filter field and the indicator unchanged.
                val filterParametersModel: FilterSheetParametersModel? = bundle.getParcelable("filter_products_result")
                if (filterParametersModel != null) {
                    fragment.selectedBrandsIds = filterParametersModel.selectedBrandsIds.orEmpty()
                    fragment.hasDiscounts = filterParametersModel.hasDiscounts
                    fragment.showOnDemandProducts = filterParametersModel.showOnDemandProducts
                    // A null pricesRange stores an empty text in both prices, meaning no price
                    // bound.
                    fragment.minPrice = filterParametersModel.pricesRange?.first.orEmpty()
                    fragment.maxPrice = filterParametersModel.pricesRange?.second.orEmpty()
                    // Example: no discounts, no on-demand, an empty brand list and a pricesRange
                    // of ("", "100") shows the indicator, because the upper bound is set.
                    fragment._binding?.childLayout?.ivFilterIndicator?.visibility =
                        if (filterParametersModel.hasDiscounts ||
                            filterParametersModel.showOnDemandProducts ||
                            filterParametersModel.selectedBrandsIds?.isEmpty() != true ||
                            filterParametersModel.pricesRange?.first.isNullOrEmpty().not() ||
                            filterParametersModel.pricesRange?.second.isNullOrEmpty().not()
                        ) View.VISIBLE else View.GONE

                    // A filter reload keeps the picked sub-category. It is skipped entirely when
                    // there is no banner model.
                    fragment.productGroupBannerModel?.let { product ->
                        fragment.viewModel.init(
                            productGroupId = product.id!!,
                            subCategoryId = fragment.subCategoryId,
                            isDiscount = filterParametersModel.hasDiscounts,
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
        // Every branch returns Unit, which satisfies the listener's Any result type.
        return Unit
    }
}

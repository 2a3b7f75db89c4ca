/*
 * Requests the next page of a brand's products when the list reaches its bottom and products are
 * still unloaded, reusing the fragment's current filters, sort and price range.
 */
package com.privadex.daltalor.features.brands.presentation.details

import androidx.recyclerview.widget.RecyclerView

class BrandsDetailsFragmentLoadMoreScrollListener(
    private val fragment: BrandsDetailsFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = fragment.run {
        super.onScrolled(recyclerView, dx, dy)
        // canScrollVertically(1) is false once the list cannot move further down.
        if (!recyclerView.canScrollVertically(1)) {
            val totalLoadedItems = fragment.productsAdapter.currentList.size

            // For example, with 40 of 60 loaded it asks for more, and with 60 of 60 it doesn't; a
            // null subcategory skips loading.
            if (totalItems > totalLoadedItems && subCategoryId != null) {
                fragment.viewModel.getProductsList(
                    subCategoryId = subCategoryId!!,
                    resetPageNumber = false,
                    isDiscount = hasDiscounts,
                    sort = selectedSortingType,
                    brandId = args.brandId,
                    fromPrice = minPrice,
                    toPrice = maxPrice
                )

            }
        }
        // This runs on every scroll callback, whether or not a page was requested.
        loadProductCount(true)
    }
}

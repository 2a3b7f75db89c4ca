/*
 * Loads the next page of products once the list is scrolled to its end, using the fragment's
 * current sort, brand, discount and price filters. It refreshes the product count on every scroll
 * event.
 */
package com.privadex.daltalor.features.products.presentation

import androidx.recyclerview.widget.RecyclerView

class ProductsFragmentLoadMoreListener(private val fragment: ProductsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)
        // Load the next page once the list reaches its bottom and more items remain
        if (!recyclerView.canScrollVertically(1) &&
            fragment.totalItems > fragment.productsAdapter.getCurrentList().size &&
            fragment.viewModel.catIdForApi != null
        ) {
            // For example, with 50 total items and 20 in the adapter, reaching the bottom requests
            // more. At 50 of 50, nothing is fetched.
            fragment.viewModel.getProductsList(
                subCategoryId = "${fragment.viewModel.catIdForApi}",
                is_discount = fragment.hasDiscounts,
                sort = fragment.selectedSortingType,
                selectedBrandsList = fragment.selectedBrandsIds,
                fromPrice = fragment.minPrice,
                toPrice = fragment.maxPrice,
            )
        }
        fragment.loadProductCount(show = true)
    }
}

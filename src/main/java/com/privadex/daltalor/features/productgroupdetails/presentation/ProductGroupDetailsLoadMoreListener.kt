/*
 * Loads more products when the list is scrolled to the bottom. It sends a request only while fewer
 * items are shown than totalItems, passing the fragment's current filters and sorting. It then
 * updates the bottom item counter from whichever layout manager matches the grid or list mode.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.utils.extensions.setViewVisible

class ProductGroupDetailsLoadMoreListener(
    private val fragment: ProductGroupDetailsFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // canScrollVertically(1) is false once the list cannot move further down.
        if (recyclerView.canScrollVertically(1).not() && fragment.totalItems > fragment.productsAdapter.currentList.size) {
            fragment.viewModel.getProductsList(
                productGroupId = fragment.productGroupBannerModel!!.id,
                onlyOnDemand = fragment.showOnDemandProducts,
                subCategoryId = fragment.subCategoryId,
                isDiscount = fragment.hasDiscounts,
                sort = fragment.selectedSortingType,
                selectedBrandsList = fragment.selectedBrandsIds,

                fromPrice = fragment.minPrice,
                toPrice = fragment.maxPrice
            )
        }
        // Last visible position plus one gives a count, for example 19 gives 20; with no layout
        // manager the count is 0.
        val scrolledItemsPosition =
            if (fragment.viewModel.isGridView) fragment.gridLayoutManager?.findLastVisibleItemPosition()
                ?.plus(1) ?: 0 else fragment.linearLayoutManager?.findLastVisibleItemPosition()
                ?.plus(1) ?: 0
        fragment.viewModel.scrolledNum = scrolledItemsPosition

        // The counter's visibility uses the same count against totalItems; when the binding is
        // null, both updates are skipped.
        fragment._binding?.let { fragBinding ->
            fragBinding.childLayout?.lvResultsBottomCountLayout?.rootView?.setViewVisible(
                if (fragment.viewModel.isGridView) fragment.gridLayoutManager?.findLastVisibleItemPosition()?.plus(
                    1
                ) ?: 0
                else fragment.linearLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0,
                fragment.totalItems
            )

            fragBinding.childLayout?.lvResultsBottomCountLayout?.tvItemCount?.text =
                fragment.viewModel.scrolledNum.toString()
        }
    }
}

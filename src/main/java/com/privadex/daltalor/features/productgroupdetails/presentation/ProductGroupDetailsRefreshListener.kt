/*
 * On a swipe to refresh, it clears the loaded flag, fetches the data again, then stops the refresh
 * spinner straight away.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ProductGroupDetailsRefreshListener(
    private val fragment: ProductGroupDetailsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.isProductsListLoaded = false
        fragment.fetchData(isLoadMore = true)
        fragment._binding?.childLayout?.swipeToRefresh?.isRefreshing = false
    }
}

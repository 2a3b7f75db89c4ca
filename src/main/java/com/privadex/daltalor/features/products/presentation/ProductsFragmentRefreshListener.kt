/*
 * On swipe-to-refresh, marks the products list as not loaded, then calls the fragment's screen
 * APIs with true.
 */
package com.privadex.daltalor.features.products.presentation

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ProductsFragmentRefreshListener(private val fragment: ProductsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.isProductsListLoaded = false
        fragment.callScreenApis(true)
    }
}

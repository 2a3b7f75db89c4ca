/*
 * Handles swipe-to-refresh on the brand details screen by marking products as not loaded, then
 * asking the fragment to call its screen APIs again.
 */
package com.privadex.daltalor.features.brands.presentation.details

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class BrandsDetailsFragmentRefreshListener(private val fragment: BrandsDetailsFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The flag is cleared first so callScreenApis treats products as not loaded.
        fragment.viewModel.isProductsLoaded = false
        fragment.callScreenApis()
    }
}

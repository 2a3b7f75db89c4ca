/*
 * Routes a view click to one of six ProductsFragment handlers chosen by the classId fixed at
 * construction, passing along both the fragment and the view that was clicked.
 */
package com.privadex.daltalor.features.main.categoryproducts

import android.view.View

/**
 * Click listener of [ProductsFragment]; [classId] selects which handler runs.
 */
class ProductsFragmentClickListener(
    val fragment: ProductsFragment,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any classId outside 0 to 4, negative ones included, falls through to the layout-toggle
        // handler.
        when (classId) {
            0 -> ProductsFragment.onBackClicked(fragment, view)
            1 -> ProductsFragment.onCartClicked(fragment, view)
            2 -> ProductsFragment.onFilterClicked(fragment, view)
            3 -> ProductsFragment.onSortClicked(fragment, view)
            4 -> ProductsFragment.onSearchClicked(fragment, view)
            else -> ProductsFragment.onLayoutToggleClicked(fragment, view)
        }
    }
}

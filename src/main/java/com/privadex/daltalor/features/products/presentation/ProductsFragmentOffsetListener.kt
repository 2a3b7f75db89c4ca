/*
 * Shows the category strip only when the app bar is collapsed to within 2 pixels, and records in
 * the view model whether the bar is expanded. Offsets are ignored while isFirstTime is set.
 */
package com.privadex.daltalor.features.products.presentation

import androidx.core.view.isVisible

import com.google.android.material.appbar.AppBarLayout

class ProductsFragmentOffsetListener(private val fragment: ProductsFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (!fragment.isFirstTime) {
            fragment._binding?.childLayout?.rvCategories?.isVisible =
                (verticalOffset + appBarLayout.height) < 2
            fragment.viewModel.appBarExpanded =
                (verticalOffset + appBarLayout.height) > 2
        }
    }
}

/*
 * Switches the brand details layout between an empty state and a product list. The switch is
 * driven by a flag that is true when there are no products. The handler also ends any
 * pull-to-refresh, and it turns scrolling of the collapsing toolbar on or off to match.
 */
package com.privadex.daltalor.features.brands.presentation.details

import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL

internal class EmptyProductsResultHandler(private val receiver: BrandsDetailsFragment) : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
    // The refresh spinner is stopped in both cases, before the branch runs.
    receiver.binding?.childLayout?.swipeToRefresh?.isRefreshing = false

    if (it) {
      receiver.binding?.childLayout?.rvProducts?.isVisible = false
      receiver.binding?.childLayout?.noProducts?.layoutNoProducts?.isVisible = true
      receiver.binding?.collapsingToolbarLayout?.let { collapsingToolbarLayout ->
        val collapsingToolbarLayoutParams = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // Clearing every scroll flag pins the collapsing toolbar, so it does not collapse over the
        // empty-products layout.
        collapsingToolbarLayoutParams.scrollFlags = 0
      }
      // The product count is hidden here. The other branch does not show it again.
      receiver.loadProductCount(isShow = false)
    } else {
      receiver.binding?.childLayout?.rvProducts?.isVisible = true
      receiver.binding?.childLayout?.noProducts?.layoutNoProducts?.isVisible = false
      receiver.binding?.collapsingToolbarLayout?.let { collapsingToolbarLayout ->
        val collapsingToolbarLayoutParams = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // These flags restore the toolbar: it scrolls away and stays collapsed until content is
        // scrolled back to the top.
        collapsingToolbarLayoutParams.scrollFlags = SCROLL_FLAG_SCROLL or SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
      }
    }
  }

}

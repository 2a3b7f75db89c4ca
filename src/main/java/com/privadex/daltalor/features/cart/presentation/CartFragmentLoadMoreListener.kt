/*
 * Sends LoadNextPage to the fragment's view model each time the endless scroll listener decides
 * the list needs more items.
 */
package com.privadex.daltalor.features.cart.presentation

import androidx.recyclerview.widget.LinearLayoutManager
import com.privadex.daltalor.utils.EndlessRecyclerViewScrollListener

class CartFragmentLoadMoreListener(layoutManager: LinearLayoutManager, private val fragment: CartFragment) : EndlessRecyclerViewScrollListener(layoutManager) {
  override fun onLoadMore() {
    fragment.viewModel.onAction(fragment, CartUiAction.LoadNextPage)
  }
}

/*
 * Routes a click in the staggered layout to one of four StaggeredViewHolder item handlers, passing
 * the adapter, the shared product list and the clicked view.
 */
package com.privadex.daltalor.features.main.home.adapters

import android.view.View
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

class StaggeredItemClickListener(
    private val homeAdapter: HomeAdapter,
    private val list: List<ProductUIModel?>,
    private val classId: Int
) : View.OnClickListener {
    /**
     * classId 0 to 2 pick the first three handlers; any other value, negative included, picks
     * onFourthItemClick.
     */
    override fun onClick(p0: View?) = when(classId) {
        0 -> HomeAdapter.StaggeredViewHolder.onFirstItemClick(homeAdapter, list, p0)
        1 -> HomeAdapter.StaggeredViewHolder.onSecondItemClick(homeAdapter, list, p0)
        2 -> HomeAdapter.StaggeredViewHolder.onThirdItemClick(homeAdapter, list, p0)
        else -> HomeAdapter.StaggeredViewHolder.onFourthItemClick(homeAdapter, list, p0)
    }
}

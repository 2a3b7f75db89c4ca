/*
 * Forwards an area click, with the adapter, the bound area model and the clicked view, to the
 * onAreaClick handler of one of five HomeAdapter view holder types, picked by the classId fixed at
 * construction.
 */
package com.privadex.daltalor.features.main.home.adapters

import android.view.View
import com.privadex.daltalor.features.main.home.models.AreaResponseUIModel

class AreaClickListener(
    private val homeAdapter: HomeAdapter,
    private val model: AreaResponseUIModel,
    private val classId: Int
) : View.OnClickListener {
    /**
     * Values 0 to 3 each pick a holder; any other classId, negative included, falls through to
     * TwoSliceMultipleRowViewHolder.
     */
    override fun onClick(p0: View?) = when(classId) {
        0 -> HomeAdapter.ThreeSliceOneRowViewHolder.onAreaClick(homeAdapter, model, p0)
        1 -> HomeAdapter.ThreeSliceMultipleRowVerticalViewHolder.onAreaClick(homeAdapter, model, p0)
        2 -> HomeAdapter.ThreeSliceMultipleRowViewHolder.onAreaClick(homeAdapter, model, p0)
        3 -> HomeAdapter.TwoSliceMultipleRowVerticalViewHolder.onAreaClick(homeAdapter, model, p0)
        else -> HomeAdapter.TwoSliceMultipleRowViewHolder.onAreaClick(homeAdapter, model, p0)
    }
}

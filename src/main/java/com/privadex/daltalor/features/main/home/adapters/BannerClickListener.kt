/*
 * Forwards a banner click, with the adapter, the bound banner model and the clicked view, to
 * onBannerClick on one of three HomeAdapter view holder types, chosen by classId.
 */
package com.privadex.daltalor.features.main.home.adapters

import android.view.View
import com.privadex.daltalor.features.main.home.models.BannersResponseUIModel

class BannerClickListener(
    private val homeAdapter: HomeAdapter,
    private val model: BannersResponseUIModel,
    private val classId: Int
) : View.OnClickListener {
    /**
     * Only 0 and 1 are matched; every other classId reaches OneSliceOneRowSmallViewHolder.
     */
    override fun onClick(p0: View?) = when(classId) {
        0 -> HomeAdapter.FeaturedProductListViewHolder.onBannerClick(homeAdapter, model, p0)
        1 -> HomeAdapter.FeaturedSubCategoryViewHolder.onBannerClick(homeAdapter, model, p0)
        else -> HomeAdapter.OneSliceOneRowSmallViewHolder.onBannerClick(homeAdapter, model, p0)
    }
}

/*
 * Serves as a one-argument lambda that turns an item event into a typed call on a HomeAdapter view
 * holder, where the classId fixed at construction picks both the holder and the action, so this
 * one class stands in for eleven distinct callbacks.
 */
package com.privadex.daltalor.features.main.home.adapters

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.home.models.BannersResponseUIModel

class ItemActionCallback(
    private val homeAdapter: HomeAdapter,
    private val classId: Int
) : Function1<Any?, Any> {
    /**
     * Ids 0 to 5 cast the argument to ProductUIModel for a click, add or remove, and higher ids
     * cast it to BannersResponseUIModel; both casts are non-null, so a null or mistyped argument
     * throws, and any id above 9 or below 0 reaches TwoSliceMultipleRowViewHolder.
     */
    override fun invoke(p1: Any?): Any = when(classId) {
        0 -> HomeAdapter.ProductGroupViewHolder.onProductClick(homeAdapter, p1 as ProductUIModel)
        1 -> HomeAdapter.FeaturedProductListViewHolder.onProductClick(homeAdapter, p1 as ProductUIModel)
        2 -> HomeAdapter.FeaturedProductListViewHolder.onProductAdd(homeAdapter, p1 as ProductUIModel)
        3 -> HomeAdapter.FeaturedProductListViewHolder.onProductRemove(homeAdapter, p1 as ProductUIModel)
        4 -> HomeAdapter.ProductGroupViewHolder.onProductAdd(homeAdapter, p1 as ProductUIModel)
        5 -> HomeAdapter.ProductGroupViewHolder.onProductRemove(homeAdapter, p1 as ProductUIModel)
        6 -> HomeAdapter.ThreeSliceMultipleRowVerticalViewHolder.onBannerSelected(homeAdapter, p1 as BannersResponseUIModel)
        7 -> HomeAdapter.ThreeSliceMultipleRowViewHolder.onBannerSelected(homeAdapter, p1 as BannersResponseUIModel)
        8 -> HomeAdapter.ThreeSliceOneRowViewHolder.onBannerSelected(homeAdapter, p1 as BannersResponseUIModel)
        9 -> HomeAdapter.TwoSliceMultipleRowVerticalViewHolder.onBannerSelected(homeAdapter, p1 as BannersResponseUIModel)
        else -> HomeAdapter.TwoSliceMultipleRowViewHolder.onBannerSelected(homeAdapter, p1 as BannersResponseUIModel)
    }
}

/*
 * Wraps a view-all tap as a no-argument lambda that calls onViewAllClick with the adapter on one
 * of six HomeAdapter view holder types, chosen by classId.
 */
package com.privadex.daltalor.features.main.home.adapters

class ViewAllCallback(
    private val homeAdapter: HomeAdapter,
    private val classId: Int
) : Function0<Any> {
    /**
     * Ids 0 to 4 are matched; any other value goes to TwoSliceMultipleRowViewHolder.
     */
    override fun invoke(): Any = when(classId) {
        0 -> HomeAdapter.ThreeSliceOneRowViewHolder.onViewAllClick(homeAdapter)
        1 -> HomeAdapter.FeaturedSubCategoryViewHolder.onViewAllClick(homeAdapter)
        2 -> HomeAdapter.ThreeSliceMultipleRowVerticalViewHolder.onViewAllClick(homeAdapter)
        3 -> HomeAdapter.ThreeSliceMultipleRowViewHolder.onViewAllClick(homeAdapter)
        4 -> HomeAdapter.TwoSliceMultipleRowVerticalViewHolder.onViewAllClick(homeAdapter)
        else -> HomeAdapter.TwoSliceMultipleRowViewHolder.onViewAllClick(homeAdapter)
    }
}

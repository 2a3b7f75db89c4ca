/*
 * Turns an untyped four-argument lambda call from banner code into a typed onBannerAction call on
 * FeaturedProductListViewHolder or FeaturedSubCategoryViewHolder, passing the adapter and the
 * bound banner model along.
 */
package com.privadex.daltalor.features.main.home.adapters

import com.privadex.daltalor.features.main.home.models.BannersResponseUIModel

class BannerActionListener(
    private val homeAdapter: HomeAdapter,
    private val model: BannersResponseUIModel,
    private val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Any> {
    // classId selects which view holder's handler receives the call
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any = when(classId) {
        // Arguments are cast in order to String?, Int?, String? and String?, so nulls pass through
        // but a non-null value of another type throws; any classId but 0 takes the else branch.
        0 -> HomeAdapter.FeaturedProductListViewHolder.onBannerAction(homeAdapter, model, p1 as String?, p2 as Int?, p3 as String?, p4 as String?)
        else -> HomeAdapter.FeaturedSubCategoryViewHolder.onBannerAction(homeAdapter, model, p1 as String?, p2 as Int?, p3 as String?, p4 as String?)
    }
}

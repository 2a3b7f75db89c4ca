/*
 * Updates the brand details screen when a brand name arrives: it stops the swipe-to-refresh
 * spinner and shows the name as the toolbar title.
 */
package com.privadex.daltalor.features.brands.presentation.details

import com.privadex.daltalor.databinding.FragmentBrandDetailsBinding

internal class BrandsDetailsFragmentBrandNameHandler(
    private val receiver: BrandsDetailsFragment
) : Function1<String, Unit> {

    /**
     * Each step uses safe calls, so a null binding turns it into a no-op.
     */
    override fun invoke(brandName: String): Unit {
        (receiver._binding as FragmentBrandDetailsBinding?)?.childLayout?.swipeToRefresh?.isRefreshing = false
        (receiver._binding as FragmentBrandDetailsBinding?)?.brandDetailsToolbar?.tvTitle?.text = brandName
    }
}

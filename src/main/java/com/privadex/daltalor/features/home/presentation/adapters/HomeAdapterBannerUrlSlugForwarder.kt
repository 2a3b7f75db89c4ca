/*
 * Bridges a four-argument selection callback from a nested list to the adapter's five-argument
 * slugSelectedType, using the banner model fixed at construction. slugSelectedType is read on
 * every call, and a null value drops the selection.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel

internal class HomeAdapterBannerUrlSlugForwarder(
    public val adapter: HomeAdapter,
    public val model: BannersResponseUIModel,
    public val classId: Int,
) : Function4<String?, Int?, String?, String?, Unit> {
  /**
   * Puts the banner's object URL fourth and moves the callback's fourth argument to fifth.
   */
  public override fun invoke(p1: String?, p2: Int?, p3: String?, p4: String?) {
    // The featured product list (0) and featured sub-category variants forward alike.
    adapter.slugSelectedType?.invoke(p1, p2, p3, model.objectType?.url, p4)
  }
}

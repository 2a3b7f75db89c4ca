/*
 * Click listener for the home rows' "more" control and the small one-row banner. The model is
 * fixed when the listener is built, so a recycled row must be given a new listener to report a
 * different banner; ids 0 and 1 send only the model id, others send the full banner details.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import android.view.View
import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel
import timber.log.Timber

internal class HomeAdapterMoreOrBannerClickListener(
    private val adapter: HomeAdapter,
    private val model: BannersResponseUIModel?,
    private val classId: Int,
) : View.OnClickListener {
  public override fun onClick(v: View?) {
    // Variant 0 requires a non-null model. Variant 1 sends id 0 when the model is absent.
    when (classId) {
      // Featured product list
      0 -> adapter.selectMoreInFeaturedCategory?.invoke(model!!.id)
      // Featured sub-category
      1 -> adapter.selectMoreInFeaturedCategory?.invoke(model?.id ?: 0)
      // One slice, one row (small) banner
      else -> {
        Timber.d("OneSliceOneRowSmallViewHolder")
        // A null model or id reaches the callback as the string "null".
        adapter.slugSelectedType?.invoke(
            model?.objectType?.type,
            model?.objectType?.id,
            model?.type,
            model?.objectType?.url,
            model?.id.toString(),
        )
      }
    }
  }
}

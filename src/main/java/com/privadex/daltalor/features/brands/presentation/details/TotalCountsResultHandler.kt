/*
 * Records the total product count, shows it after a slash, and hides the count display when the
 * total is zero.
 */
package com.privadex.daltalor.features.brands.presentation.details

import timber.log.Timber

internal class TotalCountsResultHandler(private val receiver: BrandsDetailsFragment) : Function1<Int, Unit> {
  override fun invoke(it: Int) {
    Timber.d("total_counts$it")
    receiver.totalItems = it
    // For example, a total of 42 displays as " / 42".
    receiver.binding?.childLayout?.lvResultsBottomCountLayout?.tvTotalCount?.text = " / $it"
    if (it == 0) {
      receiver.loadProductCount(isShow = false)
    }
  }

}

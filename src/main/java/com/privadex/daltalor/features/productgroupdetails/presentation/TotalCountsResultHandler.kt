/*
 * Records the total number of products in the fragment and shows it in the results count layout.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import timber.log.Timber

internal class TotalCountsResultHandler(private val receiver: ProductGroupDetailsFragment) :
	(Int) -> Unit {
	override fun invoke(totalCounts: Int) {
		Timber.d("total_counts$totalCounts")
		// The count is stored even when the binding is null; with 42, the label shows " / 42".
		receiver.totalItems = totalCounts
		receiver._binding?.childLayout?.lvResultsBottomCountLayout?.tvTotalCount?.text =
			" / $totalCounts"
	}
}

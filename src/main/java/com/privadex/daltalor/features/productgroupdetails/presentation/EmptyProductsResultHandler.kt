/*
 * Switches the product list and the no-products layout so that one is shown and the other is gone.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import android.view.View

internal class EmptyProductsResultHandler(private val receiver: ProductGroupDetailsFragment) :
	(Boolean) -> Unit {
	override fun invoke(empty: Boolean) {
		// Each view is reached through safe calls, so once the binding is null these assignments
		// do nothing and no exception is thrown.
		if (empty) {
			receiver._binding?.childLayout?.rvProducts?.visibility = View.GONE
			receiver._binding?.childLayout?.noProducts?.layoutNoProducts?.visibility = View.VISIBLE
		} else {
			receiver._binding?.childLayout?.rvProducts?.apply {
				visibility = View.VISIBLE
			}
			receiver._binding?.childLayout?.noProducts?.layoutNoProducts?.visibility = View.GONE
		}
	}
}

/*
 * Handles a retry by asking the fragment to fetch its data again with false.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

internal class RetryApiCallHandler(private val receiver: ProductGroupDetailsFragment) :
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        receiver.fetchData(false)
    }
}

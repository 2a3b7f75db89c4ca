/*
 * Maps a loading flag to the fragment's indicator: true calls showLoading and false calls
 * hideLoading.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

internal class LoadingObserver(
    private val fragment: OrderDetailsFragment,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            fragment.showLoading()
        } else {
            fragment.hideLoading()
        }
    }
}

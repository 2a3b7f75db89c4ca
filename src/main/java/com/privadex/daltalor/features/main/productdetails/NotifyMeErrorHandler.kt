/*
 * Ends the view model's white loading state and does nothing more.
 */
package com.privadex.daltalor.features.main.productdetails

fun ProductDetailsViewModel.onNotifyMeError() {
    setIsWhiteLoading(false)
}

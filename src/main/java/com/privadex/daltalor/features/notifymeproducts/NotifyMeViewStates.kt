/*
 * Models the notify-me screen as one of five states, and only DataLoaded carries data: the list of
 * products to show.
 */
package com.privadex.daltalor.features.notifymeproducts

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

sealed class NotifyMeViewStates {
    object Initial : NotifyMeViewStates()
    object Loading : NotifyMeViewStates()
    object Empty : NotifyMeViewStates()
    object Error : NotifyMeViewStates()
    data class DataLoaded(val productsList: List<ProductUIModel>) : NotifyMeViewStates()
}

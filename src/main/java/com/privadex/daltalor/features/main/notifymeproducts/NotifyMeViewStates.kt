/*
 * Holds the notify-me screen states; DataLoaded carries the mapped products, and Empty means a
 * load that returned none.
 */
package com.privadex.daltalor.features.main.notifymeproducts

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

sealed class NotifyMeViewStates {
    object Initial : NotifyMeViewStates()
    object Loading : NotifyMeViewStates()
    object Error : NotifyMeViewStates()
    data class DataLoaded(val productsList: List<ProductUIModel>) : NotifyMeViewStates()
    object Empty : NotifyMeViewStates()
}

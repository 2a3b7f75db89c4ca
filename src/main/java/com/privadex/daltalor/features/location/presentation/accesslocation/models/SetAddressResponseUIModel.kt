/*
 * Parcelable UI model for the result of setting an address, carrying region, store, cart and
 * out-of-stock data plus the chosen address, all in mutable fields.
 */
package com.privadex.daltalor.features.location.presentation.accesslocation.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SetAddressResponseUIModel(
    var inRegion: Boolean?,
    var isStoreOnDemand: Boolean?,
    var storeId: String?,
    var cityId: String?,
    var uuid: String?,
    var defaultCustomerAddressId: String?,
    var type: String?,
    var cartItemsList: List<ProductUIModel>?,
    var outStockItemsList: List<ProductUIModel>,
    var address: AddressResponseUiModel,
    var sla: Int?,
    var onDemandFrom: String?,
    var onDemandTo: String?,
) : Parcelable {
    /**
     * A null inRegion gives false here, and both conditions must hold.
     */
    fun inRegionAndOutStockItemsNotEmpty(): Boolean {
        return inRegion == true && outStockItemsList.isNotEmpty()
    }

    /**
     * A null inRegion counts as inside the region, so only an explicit false returns true.
     */
    fun isOutsideRegion(): Boolean {
        return !(inRegion ?: true)
    }
}

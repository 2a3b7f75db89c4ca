/*
 * Converts the remote delivery-address data into the home screen's UI model, mapping each address
 * entry with mapToAddressUIModel.
 */
package com.privadex.daltalor.features.main.home.models

import com.privadex.daltalor.data.models.responses.DeliveryAddressRemote
import com.privadex.daltalor.features.home.presentation.models.DeliveryAddressesUI
import com.privadex.daltalor.features.location.accesslocation.models.mapToAddressUIModel

fun DeliveryAddressRemote.DeliveryAddressDataRemote.mapToDeliveryAddressDataUIModel(): DeliveryAddressesUI {
    return DeliveryAddressesUI(
        ArrayList(addressDateList.map {
            it.mapToAddressUIModel()
        })
    )
}

/*
 * Maps remote delivery address data into its UI model by converting each address with
 * mapToAddressUIModel; JvmName sets the class name Java callers see.
 */
@file:JvmName("DeliveryAddressResponseUIModelKt")

package com.privadex.daltalor.features.main.home.sheets

import com.privadex.daltalor.data.models.responses.DeliveryAddressRemote
import com.privadex.daltalor.features.location.accesslocation.models.mapToAddressUIModel

fun DeliveryAddressRemote.DeliveryAddressDataRemote.mapToDeliveryAddressDataUIModel(
): DeliveryAddressResponseUIModel.DeliveryAddressDataUIModel {
    // map converts one-to-one, so order and count are kept; an empty remote list yields an empty
    // UI list.
    return DeliveryAddressResponseUIModel.DeliveryAddressDataUIModel(
        addressDateList.map {addressRemote -> addressRemote.mapToAddressUIModel() }
    )
}

/*
 * Maps a remote brands response to the UI brand list, converting each entry in order.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

import com.privadex.daltalor.data.models.responses.BrandsDataRemoteResponse

fun BrandsDataRemoteResponse.mapToBrandsData(): BrandsDataUIModel {
    return BrandsDataUIModel(
        brandsList = this.brandsList.map { it.mapToBrandsUIModel() }
    )
}


/**
 * isSelected is always set to false, so a freshly mapped brand never starts selected.
 */
fun BrandsDataRemoteResponse.BrandsRemoteResponse.mapToBrandsUIModel(): BrandsDataUIModel.BrandsUIModel {
    return BrandsDataUIModel.BrandsUIModel(
        id = this.id,
        title = this.title,
        logo = this.logo,
        icon = this.icon,
        isSelected = false


    )
}

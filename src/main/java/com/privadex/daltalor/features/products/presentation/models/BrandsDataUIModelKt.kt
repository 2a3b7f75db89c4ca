/*
 * Maps a BrandsResponse to BrandsDataUIModel, copying the id, title, logo and icon of each brand
 * in list order.
 */
@file:JvmName("BrandsDataUIModelKt")

package com.privadex.daltalor.features.products.presentation.models

import com.privadex.daltalor.data.models.responses.BrandsResponse

fun BrandsResponse.mapToBrandsData(): BrandsDataUIModel {
    // Each mapped brand starts unselected, whatever the response holds.
    val brandsList: List<BrandsDataUIModel.BrandsUIModel> = this.brandsList.map {
        BrandsDataUIModel.BrandsUIModel(
            id = it.id,
            title = it.title,
            logo = it.logo,
            icon = it.icon,
            isSelected = false
        )
    }
    return BrandsDataUIModel(
        brandsList = brandsList
    )
}

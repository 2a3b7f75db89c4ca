package com.privadex.daltalor.features.main.brands

import com.privadex.daltalor.data.models.responses.BrandsDataRemoteResponse

/**
 Brand UI model mapping
 */
fun BrandsDataRemoteResponse.BrandsRemoteResponse.mapToBrandItemUiModel(): BrandsListUIModel.BrandResponseUiModel.BrandItemUiModel =
    BrandsListUIModel.BrandResponseUiModel.BrandItemUiModel(id, titleEn, titleAr,title ,logo,icon)

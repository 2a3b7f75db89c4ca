/*
 * Carries the settings for a filter sheet as one value.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

/**
 * The fields are private, so they are set through the constructor or copy but cannot be read from
 * outside; only hasDiscounts and selectedBrandsIds have no default.
 */
data class FilterSheetParametersModel(
    private val subCategoryId: String? = null,
    private val productGroupId: Int = 0,
    private val hasDiscounts: Boolean,
    private val selectedBrandsIds: List<Int>?,
    private val isFromBrand: Boolean = false,
    private val algoliaBrandsList: List<BrandsDataUIModel.BrandsUIModel>? = null
)

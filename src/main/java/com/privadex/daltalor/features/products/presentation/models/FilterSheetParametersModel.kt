/*
 * Filter-sheet state covering sub-categories, product group, the discount flag and brand lists.
 * productGroupId defaults to 0 rather than null, and the lists default to null.
 */
package com.privadex.daltalor.features.products.presentation.models

data class FilterSheetParametersModel(
    var subCategoryId: List<String>? = null,
    var productGroupId: Int? = 0,
    var hasDiscounts: Boolean = false,
    var selectedBrandsIds: ArrayList<BrandsDataUIModel.BrandsUIModel>? = null,
    var isFromBrand: Boolean = false,
    var algoliaBrandsList: ArrayList<BrandsDataUIModel.BrandsUIModel>? = null
)

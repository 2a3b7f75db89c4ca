/*
 * Holds the filter sheet's inputs (category and group ids, discount and on-demand flags, selected
 * brands, price bounds, brand list) as one Parcelable value.
 */
package com.privadex.daltalor.features.products.presentation.sheets

import android.os.Parcelable
import com.privadex.daltalor.features.products.presentation.models.BrandsDataUIModel
import kotlinx.parcelize.Parcelize

/**
 * Only selectedBrandsIds has no default, so every caller must pass it, even as null; pricesRange
 * defaults to two empty strings while the min and max price fields default to null.
 */
@Parcelize
data class FilterSheetParametersModel(
    val subCategoryId: String? = null,
    val productGroupId: Int = 0,
    val hasDiscounts: Boolean = false,
    val showOnDemandProducts: Boolean = false,
    val addMoreOnDemandProduct: Boolean = false,
    val selectedBrandsIds: List<Int>?,
    val isFromBrand: Boolean = false,
    var pricesRange: Pair<String,String>? = Pair("",""),
    val algoliaBrandsList: List<BrandsDataUIModel.BrandsUIModel>? = null,
    val brandId: String? = null,
    var minPriceRange: String? = null,
    var maxPriceRang: String? = null
): Parcelable

/*
 * Holds the parameters handed to a filter sheet in one object with no logic of its own; only the
 * three price fields can be reassigned after construction.
 */
package com.privadex.daltalor.features.main.categoryproducts.sheets

import com.privadex.daltalor.features.main.categoryproducts.models.BrandsDataUIModel

/**
 * As a plain class rather than a data class, it gets no generated equals or copy;
 * selectedBrandsIds has no default, so every caller must pass it.
 */
class FilterSheetParametersModel(
    val subCategoryId: String? = null,
    val productGroupId: Int = 0,
    val hasDiscounts: Boolean = false,
    val showOnDemandProducts: Boolean = false,
    val addMoreOnDemandProduct: Boolean = false,
    val selectedBrandsIds: List<Int>?,
    val isFromBrand: Boolean = false,
    var pricesRange: Pair<String, String>? = Pair("",""),
    val algoliaBrandsList: List<BrandsDataUIModel.BrandsUIModel>? = null,
    val brandId: String? = null,
    var minPriceRange: String? = null,
    var maxPriceRang: String? = null,
)

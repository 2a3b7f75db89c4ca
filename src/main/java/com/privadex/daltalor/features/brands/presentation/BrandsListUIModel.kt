/*
 * Three levels of nested holders, each defaulting to null, so brand data can be absent at any
 * level and the model still builds.
 */
package com.privadex.daltalor.features.brands.presentation

data class BrandsListUIModel(
    val brand: BrandResponseUiModel? = null
) {
    data class BrandResponseUiModel(val brandItem: BrandItemUiModel? = null) {
        /**
         * Keeps English, Arabic and plain titles side by side.
         */
        data class BrandItemUiModel(
            val id: String? = null,
            val titleEn: String? = null,
            val titleAr: String? = null,
            val title: String? = null,
            val logo: String? = null,
            val icon: String? = null
        )
    }
}

/*
 * Nested mutable data classes wrap one list of brand items, each holding a nullable id, titles,
 * logo and icon.
 */
package com.privadex.daltalor.features.main.brands

data class BrandsListUIModel(var brand : BrandResponseUiModel) {

    data class BrandResponseUiModel(var brandItem: List<BrandItemUiModel>) {
        data class BrandItemUiModel(var id: Int?, var titleEn: String?, var titleAr: String?, var title: String?, var logo: String?, var icon: String?)
    }
}

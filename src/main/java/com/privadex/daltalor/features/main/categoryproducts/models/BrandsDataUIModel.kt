/*
 * Brand list for the UI, where each brand has an id, an optional title, logo and icon, and a
 * selection flag that starts false.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

data class BrandsDataUIModel(
    var brandsList: List<BrandsUIModel>
) {
    data class BrandsUIModel(
        var id: Int,
        var title: String? = null,
        var logo: String? = null,
        var icon: String? = null,
        var isSelected: Boolean = false
    )
}

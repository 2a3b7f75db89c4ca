/*
 * Parcelable brand list for passing between screens, with a companion parser that builds one brand
 * from a search JSON record.
 */
package com.privadex.daltalor.features.products.presentation.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Parcelize
data class BrandsDataUIModel(var brandsList: List<BrandsUIModel>) : Parcelable {
    @Parcelize
    data class BrandsUIModel(
        var id: Int,
        var title: String? = null,
        var logo: String? = null,
        var icon: String? = null,
        var isSelected: Boolean = false
    ) : Parcelable

    companion object {
        /**
         * A missing brand_id gives 0 and a missing brand_logo gives an empty icon, but a missing
         * title key makes getString throw JSONException. Only "ar" selects brand_title_ar, and
         * "en" or "fr" read brand_title_en. The logo is always null.
         */
        fun fromAlgoriaSearch(json: JSONObject, currentLanguage: String): BrandsUIModel {
            val id = if (json.has("brand_id")) json.getInt("brand_id") else 0
            val title = if (currentLanguage == "ar") json.getString("brand_title_ar") else json.getString("brand_title_en")
            val logo = null
            val icon = if (json.has("brand_logo")) json.getString("brand_logo") else ""
            val isSelected = false
            return BrandsUIModel(
                id = id,
                title = title,
                logo = logo,
                icon = icon,
                isSelected = isSelected
            )
        }
    }
}

/*
 * Wraps the JSON brands list, where each brand has an id and optional titles, a logo and an icon.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class BrandsDataRemoteResponse(
	@SerializedName("brands")
	var brandsList: List<BrandsRemoteResponse>,
) {
	/**
	 * Only id is non-null. title, titleEn and titleAr come from separate keys.
	 */
	class BrandsRemoteResponse(
		@SerializedName("id")
		var id: Int,

		@SerializedName("title")
		var title: String?,

		@SerializedName("title_en")
		var titleEn: String?,

		@SerializedName("title_ar")
		var titleAr: String?,

		@SerializedName("logo")
		var logo: String?,

		@SerializedName("icon")
		var icon: String?,
	)
}

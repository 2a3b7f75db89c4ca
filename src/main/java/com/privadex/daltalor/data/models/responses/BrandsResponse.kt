package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class BrandsResponse
/**
 * Constructor for [BrandsResponse]
 *
 * @property brandsList list of [BrandsResponse_2]
 *
 * @constructor
 */
(
/**
 * Constructor for [BrandsResponse]
 *
 * @property brandsList list of [BrandsResponse_2]
 *
 * @constructor
 */
    @field:SerializedName("brands") var brandsList: List<BrandsResponse_2>
) {

    /**
     * Model class for a brand in [BrandsResponse]
     *
     * @property [id] instance of [ Int]
     * @property [title] instance of [ String]
     * @property [logo] instance of [ String]
     * @property [icon] instance of [ String]
     *
     * @constructor
     */
    class BrandsResponse_2
    /**
     * Model class for a brand in [BrandsResponse]
     *
     * @property id instance of [Int]
     * @property title instance of [String]
     * @property titleEn instance of [String]
     * @property titleAr instance of [String]
     * @property logo instance of [String]
     * @property icon instance of [String]
     *
     * @constructor
     */
    (
        @field:SerializedName("id") var id: Int,
        @field:SerializedName("title") var title: String?,
        @field:SerializedName("title_en") var titleEn: String?,
        @field:SerializedName("title_ar") var titleAr: String?,
        @field:SerializedName("logo") var logo: String?,
        @field:SerializedName("icon") var icon: String?
    )
}

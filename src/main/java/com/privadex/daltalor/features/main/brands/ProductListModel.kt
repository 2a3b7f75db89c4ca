/*
 * Mutable product list parameters default to page 1, limit 100, is_discount true and
 * showOnDemandProducts false; every string and the brand_id list start empty.
 */
package com.privadex.daltalor.features.main.brands

data class ProductListModel(
    var city_id: String? = "",
    var store_id: String? = "",
    var sub_category_id: String = "",
    var is_discount: Boolean = true,
    var limit: Int = 100,
    var sort: String = "",
    var brand_id: ArrayList<String> = arrayListOf(),
    var from_price: String = "",
    var to_price: String = "",
    var page: Int = 1,
    var showOnDemandProducts: Boolean = false
)

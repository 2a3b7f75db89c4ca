/*
 * Holds mutable product-list query parameters in snake_case; by default it asks for page 1 with
 * limit 100, is_discount true and on-demand products off.
 */
package com.privadex.daltalor.features.brands.presentation

data class ProductListModel(
    var city_id: String? = "",
    var store_id: String? = "",
    var sub_category_id: String = "",
    var is_discount: Boolean = true,
    var limit: Int = 100,
    var sort: String = "",
    val brand_id: ArrayList<String> = arrayListOf(),
    var from_price: String = "",
    var to_price: String = "",
    var page: Int = 1,
    var showOnDemandProducts: Boolean = false,
)

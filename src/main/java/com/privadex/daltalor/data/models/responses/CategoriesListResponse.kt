/*
 * Gson maps a paged category listing onto nested classes: the outer object wraps one page, the
 * page holds its current page number and a list of categories, and each category may carry a list
 * of sub-categories. Sub-categories share the id, title, icon and parent id fields but have no
 * type and no further nesting.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so each class gets a no-argument constructor; keys missing from
 * the JSON keep null, or 0 for the page number.
 */
class CategoriesListResponse(
    @SerializedName("category")
    var category: CategoriesResponse? = null
) {

    //hold all items
    class CategoriesResponse(
        @SerializedName("current_page")
        var currentPage: Int = 0,
        @SerializedName("data")
        var data: MutableList<CategoryResponse>? = null
    ) {

        //hold single category response
        class CategoryResponse(

            @SerializedName("id")
            var id: String? = null,
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("icon")
            var icon: String? = null,
            @SerializedName("parent_id")
            var parentId: String? = null,
            @SerializedName("sub_categories")
            var subCategories: MutableList<SubCategoryResponse>? = null,
            @SerializedName("type")
            var type: String? = null
        ) {

            //hold single sub-category response
            class SubCategoryResponse(

                @SerializedName("id")
                var id: String? = null,
                @SerializedName("title")
                var title: String? = null,
                @SerializedName("icon")
                var icon: String? = null,
                @SerializedName("parent_id")
                var parentId: String? = null
            )
        }
    }
}

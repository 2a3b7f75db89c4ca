/*
 * Gson model for a paged category tree: the root wraps one page, the page lists categories, and
 * each category lists its subcategories. Every field is nullable or defaulted, so callers check
 * for null at each level.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class CategoriesListResponseRemote(
    @SerializedName("category")
    var category: CategoriesResponseRemote? = null

) {

    /**
     * All parameters have defaults, so current_page becomes 0 when the key is absent.
     */
    class CategoriesResponseRemote(
        @SerializedName("current_page")
        var currentPage: Int = 0,

        @SerializedName("data")
        var data: List<CategoryResponseRemote>? = null
    ) {
        /**
         * The id and parent_id keys arrive as strings, not numbers.
         */
        class CategoryResponseRemote(
            @SerializedName("id")
            var id: String? = null,

            @SerializedName("title")
            var title: String? = null,

            @SerializedName("icon")
            var icon: String? = null,

            @SerializedName("parent_id")
            var parentId: String? = null,

            @SerializedName("sub_categories")
            var subCategories: List<SubCategoryResponseRemote>? = null,

            @SerializedName("type")
            var type: String? = null
        ) {

            /**
             * Leaf entry with the same id, title, icon and parent_id keys as a category, but no
             * sub_categories or type.
             */
            class SubCategoryResponseRemote(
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

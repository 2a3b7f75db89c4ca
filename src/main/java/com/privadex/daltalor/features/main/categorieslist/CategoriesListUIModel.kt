/*
 * Holds one page of categories for display as nested, nullable data classes: an optional page
 * carrying its page number and an optional category list, where each category may carry its own
 * subcategory list.
 */
package com.privadex.daltalor.features.main.categorieslist

data class CategoriesListUIModel(
    var category: CategoriesResponse? = null
) {
    data class CategoriesResponse(
        var currentPage: Int = 0,
        var categoriesList: List<CategoryResponse>? = null
    ) {
        /**
         * The isSelected and isImageVisible fields are read-only and default to false and true, so
         * changing either one means making a copy() with the new value.
         */
        data class CategoryResponse(
            var id: String? = null,
            var title: String? = null,
            var icon: String? = null,
            var parentId: String? = null,
            var subCategories: List<SubCategoryResponse>? = null,
            var type: String? = null,
            val isSelected: Boolean = false,
            val isImageVisible:Boolean = true
        ) {
            /**
             * Its isSelected field is also read-only and defaults to false.
             */
            data class SubCategoryResponse(
                var id: String? = null,
                var title: String? = null,
                var icon: String? = null,
                var parentId: String? = null,
                val isSelected: Boolean = false
            ) {
            }
        }
    }
}

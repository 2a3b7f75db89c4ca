package com.privadex.daltalor.features.categorieslist.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class CategoriesListUIModel(
    val category: CategoriesResponse? = null
) {
    data class CategoriesResponse(
       val currentPage: Int = 0,
        val categoriesList: List<CategoryResponse>? = null

    ){
        /**
         * Parcelable so a category can be put in a Bundle. isSelected and isImageVisible are vals,
         * so changing them needs copy().
         */
        @Parcelize
        data class CategoryResponse(
            var id: String? = null,
            var title: String? = null,
            var icon: String? = null,
            var parentId: String? = null,
            var subCategories: List<SubCategoryResponse>? = null,
            var type: String? = null,
            val isSelected: Boolean = false,
            val isImageVisible: Boolean = true
        ) : Parcelable
        {
            // Unlike its parent, this has no isImageVisible flag. isSelected is a val, so change
            // it with copy().
            @Parcelize
            data class SubCategoryResponse(
                var id: String? = null,
                var title: String? = null,
                var icon: String? = null,
                var parentId: String? = null,
                val isSelected: Boolean = false,
            ) : Parcelable
        }
    }

}

/*
 * Defines the presentation model for the category list and maps the network CategoriesListResponse
 * into it. The top-level mapper copies the page number and each category's fields, and sends every
 * subcategory through the subcategory mapper. UI flags keep their defaults.
 */
package com.privadex.daltalor.features.categorieslist.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.privadex.daltalor.data.models.responses.CategoriesListResponse

/**
 * Wraps one optional categories page. It is null when the response has no category.
 */
data class CategoriesListUIModel(
    val category: CategoriesResponse? = null
) {
    /**
     * Built with no arguments, it gives page 0 and a null list.
     */
    data class CategoriesResponse(
       val currentPage: Int = 0,
        val categoriesList: List<CategoryResponse>? = null

    ){
        /**
         * Parcelable so a category can be put in a Bundle. isSelected, isImageVisible and isExpanded are
         * UI-only vals, so changing them needs copy(); the mappers below never set them.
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
            val isImageVisible: Boolean = true,
            val isExpanded: Boolean = false
        ) : Parcelable
        {
            // Has the same four identity fields as a category, but only one UI flag and no
            // nesting.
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

/**
 * Nulls pass through at each level. A null category, data or subCategories stays null instead of
 * becoming empty. For example, one category with two subcategories yields one CategoryResponse
 * holding two SubCategoryResponse items, all unselected.
 */
fun CategoriesListResponse.mapToCategoriesListUIModel() =
    CategoriesListUIModel(
        category = category?.let { category ->
            CategoriesListUIModel.CategoriesResponse(
                currentPage = category.currentPage,
                categoriesList = category.data?.map { categoriesList ->
                    CategoriesListUIModel.CategoriesResponse.CategoryResponse(
                        id = categoriesList.id,
                        title = categoriesList.title,
                        icon = categoriesList.icon,
                        parentId = categoriesList.parentId,
                        subCategories = categoriesList.subCategories?.map { subCategories ->
                            subCategories.mapToSubCategoryResponseUIModel()
                        } as ArrayList<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>?,
                        type = categoriesList.type
                    )
                } as ArrayList<CategoriesListUIModel.CategoriesResponse.CategoryResponse>?,
            )
        }
    )

/**
 * Copies id, title, icon and parentId one to one. isSelected stays false, so selection must be
 * applied after mapping, with copy().
 */
fun CategoriesListResponse.CategoriesResponse.CategoryResponse.SubCategoryResponse.mapToSubCategoryResponseUIModel() =
    CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse(
        id = id,
        title = title,
        icon = icon,
        parentId = parentId
    )

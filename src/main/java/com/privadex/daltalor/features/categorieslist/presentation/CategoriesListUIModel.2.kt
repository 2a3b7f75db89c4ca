package com.privadex.daltalor.features.categorieslist.presentation

import com.privadex.daltalor.data.models.responses.CategoriesListResponse

data class CategoriesListUIModel(
    val category: CategoriesResponse?,
) {
    data class CategoriesResponse(
        val currentPage: Int,
        val categoriesList: ArrayList<CategoryResponse>?,
    ) {
        /**
         * isSelected and isExpanded are UI-only state. The mappers below never set them, so every
         * mapped item starts unselected and collapsed.
         */
        data class CategoryResponse(
            val id: String?,
            val title: String?,
            val icon: String?,
            val parentId: String?,
            val subCategories: ArrayList<SubCategoryResponse>?,
            val type: String?,
            val isSelected: Boolean = false,
            val isExpanded: Boolean = false
        ) {
            data class SubCategoryResponse(
                val id: String?,
                val title: String?,
                val icon: String?,
                val parentId: String?,
                val isSelected: Boolean = false
            )
        }
    }
}

/**
 * Nulls pass through at each level: a null category gives a null category, and a null data or
 * subCategories list stays null rather than becoming empty.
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
 * Copies only id, title, icon and parentId, so isSelected keeps its false default.
 */
fun CategoriesListResponse.CategoriesResponse.CategoryResponse.SubCategoryResponse.mapToSubCategoryResponseUIModel() =
    CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse(
        id = id,
        title = title,
        icon = icon,
        parentId = parentId
    )

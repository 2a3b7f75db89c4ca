/*
 * Turns the remote categories response into the display model, with one extension function for
 * each nesting level: the list wrapper, then the page, then each category, then each subcategory,
 * each level calling the one below it. A null at any level stays null in the result instead of
 * becoming an empty list. The selection and image flags are not filled from remote data, so they
 * keep their defaults.
 */
@file:JvmName("CategoriesListUIModelKt")

package com.privadex.daltalor.features.main.categorieslist

import com.privadex.daltalor.data.models.responses.CategoriesListResponseRemote

fun CategoriesListResponseRemote.mapToCategoriesListUIModel(): CategoriesListUIModel {
    return CategoriesListUIModel(
        category = category?.mapToCategoriesResponseUIModel()
    )
}

fun CategoriesListResponseRemote.CategoriesResponseRemote.mapToCategoriesResponseUIModel(): CategoriesListUIModel.CategoriesResponse {
    return CategoriesListUIModel.CategoriesResponse(
        currentPage = currentPage,
        categoriesList = this.data?.map { item -> item.mapToCategoryResponseUIModel() }
    )
}

fun CategoriesListResponseRemote.CategoriesResponseRemote.CategoryResponseRemote.mapToCategoryResponseUIModel(): CategoriesListUIModel.CategoriesResponse.CategoryResponse {
    // Leaving out isSelected and isImageVisible means every mapped category starts unselected with
    // its image visible.
    return CategoriesListUIModel.CategoriesResponse.CategoryResponse(
        id = id,
        title = title,
        icon = icon,
        parentId = parentId,
        subCategories = subCategories?.map { item -> item.mapToSubCategoryResponseUIModel() },
        type = type
    )
}


fun CategoriesListResponseRemote.CategoriesResponseRemote.CategoryResponseRemote.SubCategoryResponseRemote.mapToSubCategoryResponseUIModel(): CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse {
    // Leaving out isSelected means every mapped subcategory starts unselected.
    return CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse(
        id = id,
        title = title,
        icon = icon,
        parentId = parentId
    )
}

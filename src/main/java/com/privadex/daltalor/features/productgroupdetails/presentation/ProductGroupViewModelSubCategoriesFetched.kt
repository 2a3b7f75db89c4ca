/*
 * Publishes fetched sub-categories as UI models, marks them loaded and hides the loader that
 * getSubCategories showed; a missing sub-category list publishes null.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import com.privadex.daltalor.data.models.responses.CategoriesListResponse
import com.privadex.daltalor.features.categorieslist.presentation.mapToSubCategoryResponseUIModel

fun ProductGroupViewModel.onSubCategoriesFetched(response: CategoriesListResponse.CategoriesResponse.CategoryResponse) {
    productGroupSubCategoriesObserver.value = response.subCategories?.map {
        it.mapToSubCategoryResponseUIModel()
    }
    isSubCategoriesListLoaded = true
    setLoading(false)
}

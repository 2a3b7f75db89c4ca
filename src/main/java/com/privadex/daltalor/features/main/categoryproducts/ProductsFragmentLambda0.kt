/*
 * Passes one untyped value to one of eight ProductsFragment handlers chosen by classId. It casts
 * the value to the type that handler expects and returns whatever the handler returns. Because one
 * class serves the category, filter, product and image callbacks, each caller must pair its
 * classId with a value of the matching type.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.FilterSheetParametersModel

/**
 * Single-argument callback of [ProductsFragment]; [classId] selects which handler runs.
 */
class ProductsFragmentLambda0(
    val fragment: ProductsFragment,
    val classId: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Nothing checks the value against classId before the cast, so a value of the wrong type,
        // or null, throws at the as cast. Ids 7 and up, and negatives, go to the image handler and
        // need a String.
        return when (classId) {
            0 -> ProductsFragment.onSubCategoryClicked(
                fragment,
                value as CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse
            )
            1 -> ProductsFragment.onCategoryClicked(
                fragment,
                value as CategoriesListUIModel.CategoriesResponse.CategoryResponse
            )
            2 -> ProductsFragment.onCategoryChipClicked(
                fragment,
                value as CategoriesListUIModel.CategoriesResponse.CategoryResponse
            )
            3 -> ProductsFragment.onFilterApplied(fragment, value as FilterSheetParametersModel)
            4 -> ProductsFragment.onProductClicked(fragment, value as ProductUIModel)
            5 -> ProductsFragment.onAddToCartClicked(fragment, value as ProductUIModel)
            6 -> ProductsFragment.onFavoriteClicked(fragment, value as ProductUIModel)
            else -> ProductsFragment.onImageClicked(fragment, value as String)
        }
    }
}

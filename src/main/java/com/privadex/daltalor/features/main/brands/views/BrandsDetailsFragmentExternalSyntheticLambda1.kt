/*
 * One-argument function holding a fragment; classId picks which static fragment method receives
 * the fragment together with the cast argument.
 */
package com.privadex.daltalor.features.main.brands.views

import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

class BrandsDetailsFragmentExternalSyntheticLambda1(
    val fragment: BrandsDetailsFragment,
    val classId: Int
) : (Any?) -> Any {
    /**
     * The cast depends on classId: 0 expects a SubCategoryResponse, 1 to 3 a ProductUIModel, and
     * anything else a String. A null or mismatched argument throws at the cast, before the
     * fragment method runs.
     */
    override fun invoke(value: Any?): Any = when (classId) {
        0 -> BrandsDetailsFragment.lambda1Case0(
            fragment,
            value as CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse
        )
        1 -> BrandsDetailsFragment.lambda1Case1(fragment, value as ProductUIModel)
        2 -> BrandsDetailsFragment.lambda1Case2(fragment, value as ProductUIModel)
        3 -> BrandsDetailsFragment.lambda1Case3(fragment, value as ProductUIModel)
        else -> BrandsDetailsFragment.lambda1Default(fragment, value as String)
    }
}

/*
 * One-argument function that captures a fragment and a ProductUIModel and hands both, with the
 * cast argument, to the fragment method chosen by classId.
 */
package com.privadex.daltalor.features.main.brands.views

import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

class BrandsDetailsFragmentExternalSyntheticLambda3(
    val fragment: BrandsDetailsFragment,
    val model: ProductUIModel,
    val classId: Int
) : (Any?) -> Any {
    /**
     * classId 0 treats the argument as a List with unchecked elements; any other classId expects a
     * ScaleValueResponse.
     */
    override fun invoke(value: Any?): Any = when (classId) {
        0 -> BrandsDetailsFragment.lambda3Case0(fragment, model, value as List<*>)
        else -> BrandsDetailsFragment.lambda3Default(fragment, model, value as ScaleGroupsUIModel.ScaleValueResponse)
    }
}

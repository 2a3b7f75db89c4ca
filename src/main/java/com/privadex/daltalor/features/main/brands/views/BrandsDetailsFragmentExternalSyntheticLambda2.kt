/*
 * Five-argument function that holds no fragment: classId 0 goes to
 * BrandsDetailsFragment.lambda2Case0 and any other value to
 * ProductGroupDetailsFragment.lambda2Default, with the same cast arguments.
 */
package com.privadex.daltalor.features.main.brands.views

import com.privadex.daltalor.features.main.productgroupdetails.ProductGroupDetailsFragment

class BrandsDetailsFragmentExternalSyntheticLambda2(
    val classId: Int
) : Function5<Any?, Any?, Any?, Any?, Any?, Any> {
    /**
     * number is cast to a nullable Int, so null passes through; the four text arguments are cast
     * to non-null String, so a null one throws.
     */
    override fun invoke(firstText: Any?, number: Any?, secondText: Any?, thirdText: Any?, fourthText: Any?): Any = when (classId) {
        0 -> BrandsDetailsFragment.lambda2Case0(
            firstText as String,
            number as Int?,
            secondText as String,
            thirdText as String,
            fourthText as String
        )
        else -> ProductGroupDetailsFragment.lambda2Default(firstText as String, number as Int?, secondText as String, thirdText as String, fourthText as String)
    }
}

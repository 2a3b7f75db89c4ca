/*
 * Zero-argument function holding a fragment: invoke calls lambda0Case0 when classId is 0,
 * otherwise lambda0Default, and returns that call's result.
 */
package com.privadex.daltalor.features.main.brands.views

class BrandsDetailsFragmentExternalSyntheticLambda0(
    val fragment: BrandsDetailsFragment,
    val classId: Int
) : () -> Any {
    override fun invoke(): Any = when (classId) {
        0 -> BrandsDetailsFragment.lambda0Case0(fragment)
        else -> BrandsDetailsFragment.lambda0Default(fragment)
    }
}

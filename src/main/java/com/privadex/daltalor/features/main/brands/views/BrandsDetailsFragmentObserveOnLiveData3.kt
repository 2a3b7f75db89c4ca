/*
 * Bound reference to handleBrandSubCategoriesResult.
 */
package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The super call records arity 1, the receiver, the owner class, the method name and its JVM
 * signature, which takes a raw java.util.List.
 */
internal class BrandsDetailsFragmentObserveOnLiveData3(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleBrandSubCategoriesResult",
    "handleBrandSubCategoriesResult(Ljava/util/List;)V", 0
), (List<BrandsDataUIModel.BrandIn>) -> Unit {
    override fun invoke(subCategories: List<BrandsDataUIModel.BrandIn>) {
        (receiver as BrandsDetailsFragment).handleBrandSubCategoriesResult(subCategories)
    }
}

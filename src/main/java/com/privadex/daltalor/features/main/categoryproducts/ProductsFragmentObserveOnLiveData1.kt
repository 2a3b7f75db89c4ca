/*
 * Wraps a ProductsFragment as a one-argument function that hands each CategoriesListUIModel to its
 * handleCategoriesListResult. The name and JVM descriptor given to FunctionReferenceImpl identify
 * that target.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.handleCategoriesListResult].
 */
internal class ProductsFragmentObserveOnLiveData1(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "handleCategoriesListResult",
    "handleCategoriesListResult(Lcom/privadex/daltalor/features/main/categorieslist/CategoriesListUIModel;)V",
    0
), (CategoriesListUIModel) -> Unit {

    /**
     * The receiver is cast back only at call time, so a target that is not a fragment fails here
     * and not at construction.
     */
    override fun invoke(p0: CategoriesListUIModel) {
        (receiver as ProductsFragment).handleCategoriesListResult(p0)
    }
}

/*
 * Gives callers a five-argument callback that reacts to nothing. The stored classId is never read,
 * so every instance behaves alike.
 */
package com.privadex.daltalor.features.brands.presentation.details

/**
 * Invoking this does nothing with any of the five values, null or not.
 */
class BrandsDetailsFragmentNoOpCallback(private val classId: Int) :
    Function5<String?, Int?, String?, String?, String?, Unit> {
    override fun invoke(
        cacheDate: String?,
        productId: Int?,
        isAddClicked: String?,
        refundQty: String?,
        refundTypeId: String?
    ) {
    }
}

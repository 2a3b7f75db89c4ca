/*
 * Retry callback: each call reruns the fragment's callScreenApis and ignores its Unit argument.
 */
package com.privadex.daltalor.features.brands.presentation.details

internal class BrandsDetailsFragmentRetryHandler(
    private val receiver: BrandsDetailsFragment
) : Function1<Unit, Unit> {

    override fun invoke(value: Unit): Unit = receiver.callScreenApis()
}

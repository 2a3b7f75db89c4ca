/*
 * Contract for favouriting a product; quantity defaults to 1.0 when callers omit it.
 */
package com.privadex.daltalor.features.products.domain.usecases

interface IFavouriteProductUseCase {
    suspend operator fun invoke(productId: Int, quantity: Double = 1.0, isLocal: Boolean): Result<Unit>
}

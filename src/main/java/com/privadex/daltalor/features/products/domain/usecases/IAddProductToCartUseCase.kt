/*
 * Contract that takes an AddToCartRequest and yields the server's cart response or a failure
 * inside a Result.
 */
package com.privadex.daltalor.features.products.domain.usecases

import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.features.products.domain.AddToCartRequest

interface IAddProductToCartUseCase  {
    suspend operator fun invoke(addToCartRequest: AddToCartRequest): Result<AddToCartResponse>
}

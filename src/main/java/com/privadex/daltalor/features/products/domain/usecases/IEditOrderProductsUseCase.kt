/*
 * Contract implemented by EditOrderProductsUseCase; its two flags only steer how a successful
 * change is cached, not what is sent to the server.
 */
package com.privadex.daltalor.features.products.domain.usecases

import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.features.products.domain.EditCartProductsRequest

interface IEditOrderProductsUseCase  {
    suspend operator fun invoke(addToCartRequest: EditCartProductsRequest, isLocal: Boolean, deleteAnyway: Boolean): Result<AddToCartResponse>
}

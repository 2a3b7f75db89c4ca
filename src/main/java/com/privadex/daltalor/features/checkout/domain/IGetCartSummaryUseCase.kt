/*
 * Contract for the cart summary use case, invoked like a function with a request, returning a flow
 * of resource states.
 */
package com.privadex.daltalor.features.checkout.domain

import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.daltalor.shared.models.Resource
import kotlinx.coroutines.flow.Flow

interface IGetCartSummaryUseCase {
    operator fun invoke(request: GetCartSummaryRequest): Flow<Resource<CartSummaryRemote>>
}

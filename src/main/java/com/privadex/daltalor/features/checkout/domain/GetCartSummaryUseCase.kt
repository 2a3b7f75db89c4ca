/*
 * Wraps the cart repository's summary call in a cold flow that emits a loading state, then success
 * or error.
 */
package com.privadex.daltalor.features.checkout.domain

import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.daltalor.shared.models.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCartSummaryUseCase(private val cartRepo: CartRepo) :
    IGetCartSummaryUseCase {
    override operator fun invoke(request: GetCartSummaryRequest): Flow<Resource<CartSummaryRemote>> = flow {
        // Loading is emitted before the repository call, so collectors see it first on every
        // collection.
        emit(Resource.Loading)

        cartRepo.getSummary(request)
            .onSuccess {
                emit(Resource.Success(it))
            }
            .onFailure {
                emit(Resource.Error(it))
            }
    }
}

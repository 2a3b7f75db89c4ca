/*
 * Removes a product from the signed-in user's favourites: guests get UserNotLoggedInException with
 * no network call, then the server removal is attempted, and only after it succeeds is the product
 * cached with isFavorite set to false. A server failure is returned as Result.failure, but a
 * response whose deleted field is null is thrown as NetworkError.UnExpected instead.
 */
package com.privadex.daltalor.features.products.domain.usecases

import com.privadex.daltalor.data.models.responses.RemoveItemResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException
import com.privadex.daltalor.features.products.domain.repo.ProductActionsRepo
import com.daltalor.shared.models.NetworkError

class UnFavouriteProductUseCase(
    private val sharedPreferences: SharedPreference,
    private val productActionsRepo: ProductActionsRepo,
    private val cacheProductUseCase: CacheProductUseCase
) : IUnFavouriteProductUseCase {
    override suspend fun invoke(
        productId: Int,
        quantity: Double,
        isLocal: Boolean
    ): Result<Unit> {
        // Guest sessions stop here, so neither the server nor the cache is touched.
        if (sharedPreferences.getBoolean("IS_GUEST_USER")) {
            return Result.failure(UserNotLoggedInException)
        }

        val apiResponse = productActionsRepo.removeProductFromFavorites(productId = productId)

        if(apiResponse.isFailure){
            return Result.failure(apiResponse.exceptionOrNull()!!)
        }

        // getOrThrow cannot throw here, because the failure case has already returned above.
        val addToFavoritesResponse: RemoveItemResponse = apiResponse.getOrThrow()

        cacheProductUseCase(
            productId = productId,
            quantity = quantity,
            isFavorite = false,
            addToList = isLocal
        )

        // This check runs after caching, so a thrown UnExpected leaves the cache already marked as
        // not favourite.
        if(addToFavoritesResponse.deleted==null)
            throw NetworkError.UnExpected

        return Result.success(Unit)
    }
}

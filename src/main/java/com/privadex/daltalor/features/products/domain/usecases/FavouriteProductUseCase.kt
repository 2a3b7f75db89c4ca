/*
 * Marks a product as a favourite for a signed-in user: guests are refused before any network call,
 * then the server add is attempted, and only after it succeeds is the product cached with
 * isFavorite set to true. A server failure is returned as Result.failure, but a response whose
 * created field is null is thrown as NetworkError.UnExpected rather than returned.
 */
package com.privadex.daltalor.features.products.domain.usecases

import com.privadex.daltalor.data.models.responses.AddToFavoritesResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException
import com.privadex.daltalor.features.products.domain.repo.ProductActionsRepo
import com.daltalor.shared.models.NetworkError

class FavouriteProductUseCase(
    private val sharedPreferences: SharedPreference,
    private val productActionsRepo: ProductActionsRepo,
    private val cacheProductUseCase: CacheProductUseCase
) : IFavouriteProductUseCase {
    override suspend fun invoke(
        productId: Int,
        quantity: Double,
        isLocal: Boolean
    ): Result<Unit> {
        // Guest sessions stop here, so neither the server nor the cache is touched.
        if (sharedPreferences.getBoolean("IS_GUEST_USER")) {
            return Result.failure(UserNotLoggedInException)
        }

        val apiResponse = productActionsRepo.addProductToFavorites(productId = productId)

        if(apiResponse.isFailure){
            return Result.failure(apiResponse.exceptionOrNull()!!)
        }

        val addToFavoritesResponse: AddToFavoritesResponse = apiResponse.getOrThrow()

        cacheProductUseCase(
            productId = productId,
            quantity = quantity,
            isFavorite = true,
            addToList = isLocal
        )

        // This check runs after caching, so a thrown UnExpected leaves the cache already marked as
        // favourite.
        if(addToFavoritesResponse.created==null)
            throw NetworkError.UnExpected

        return Result.success(Unit)
    }
}

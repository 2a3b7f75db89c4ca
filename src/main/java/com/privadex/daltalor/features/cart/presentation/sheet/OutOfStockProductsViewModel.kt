/*
 * Turns favourite and unfavourite actions from the out-of-stock products sheet into use-case calls
 * and reports each outcome as a one-shot effect, not as state. Each action builds an apiCall
 * chain: onStart turns loading on, success and error both turn it off, and success then emits an
 * added or removed effect carrying the product id. A UserNotLoggedInException becomes a
 * LoginRequired effect whose destination string depends on cartRepo.isNotifyMe(). Any other error
 * goes to handleError.
 */
package com.privadex.daltalor.features.cart.presentation.sheet

import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase

class OutOfStockProductsViewModel(
    val cartRepo: CartRepo,
    private val favouriteProductUseCase: IFavouriteProductUseCase,
    private val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
):MviViewModel<Any, OutOfStockProductsUiAction, OutOfStockProductsUiEffect>(
    Any()
) {
    override fun handleActions(action: OutOfStockProductsUiAction) {
        when(action){
            is OutOfStockProductsUiAction.AddProductToFavorite -> {
                // Kept in a local so the success effect names the same product the request was
                // sent for.
                val productId = action.productId
                apiCall {
                    favouriteProductUseCase.invoke(action.productId,action.cartProductQuantity,action.isAddedToList)
                }.onSuccess {
                    setLoading(false)
                    // Emitted after loading is cleared, so the UI handles the effect with the
                    // spinner already off.
                    sendSideEffect { OutOfStockProductsUiEffect.ProductAddedToFavourites(productId = productId) }
                }.onError {
                    setLoading(false)
                    if(it is UserNotLoggedInException){
                        // users in notify-me mode are sent to location access instead of login
                        val destination = if(cartRepo.isNotifyMe()){
                            "open_access_location"
                        }else{
                            "open_login"
                        }
                        sendSideEffect { OutOfStockProductsUiEffect.LoginRequired(destination) }
                    } else handleError(it)
                }.onStart {
                    setLoading(true)
                }.execute()
            }
            is OutOfStockProductsUiAction.RemoveProductFromFavorites -> {
                val productId = action.productId
                apiCall {
                    unFavouriteProductUseCase.invoke(action.productId,action.cartProductQuantity,action.isAddedToList)
                }.onSuccess {
                    setLoading(false)
                    sendSideEffect { OutOfStockProductsUiEffect.ProductRemovedFromFavourites(productId = productId) }
                }.onError {
                    setLoading(false)
                    if(it is UserNotLoggedInException){
                        // Same routing as the add branch: "open_access_location" for notify-me
                        // users, "open_login" otherwise.
                        val destination = if(cartRepo.isNotifyMe()){
                            "open_access_location"
                        }else{
                            "open_login"
                        }
                        // Login failures are turned into navigation and never reach handleError.
                        sendSideEffect { OutOfStockProductsUiEffect.LoginRequired(destination) }
                    } else handleError(it)
                }.onStart {
                    setLoading(true)
                }.execute()
            }
        }
    }
}

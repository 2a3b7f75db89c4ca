/*
 * Backs the favorite products screen, keeping a FavoriteProductsUiState that holds the favorites
 * list, a loading flag and the cart item count. The favorites load and each action from
 * handleActions run as an apiCall chain: onStart sets isLoading, and onSuccess or onError clears
 * it before applying the result. The cart count comes from a CartRepo flow collected once in init.
 * AddProductToCartException and UserNotLoggedInException turn into side effects, and every other
 * error goes to handleError.
 */
package com.privadex.daltalor.features.favorites

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.products.data.ProductsRepo
import com.privadex.daltalor.features.products.domain.AddToCartType
import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.products.presentation.ProductsUiAction
import com.privadex.daltalor.features.products.presentation.ProductsUiEffect
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel
import kotlinx.coroutines.launch

class FavoriteProductsViewModel(
    val productsRepo: ProductsRepo,
    val cacheProductUseCase: CacheProductUseCase,
    val addProductToCartUseCase: IAddProductToCartUseCase,
    val favouriteProductUseCase: IFavouriteProductUseCase,
    val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
    val cartRepo: CartRepo
) : MviViewModel<FavoriteProductsUiState, ProductsUiAction, ProductsUiEffect>(
    FavoriteProductsUiState()
) {

    init {
        // Keeps totalCartItems in step with the cart for as long as viewModelScope is active.
        viewModelScope.launch {
            cartRepo.getCartTotalItemsCount().collect { count ->
                updateState {
                    copy(totalCartItems = count)
                }
            }
        }
    }


    /**
     * showLoading decides whether this load sets and clears isLoading at all, so the same method
     * serves loads with and without a visible spinner.
     */
    fun getFavoriteProducts(showLoading: Boolean) {
        apiCall {
            productsRepo.getFavoriteProducts()
        }.withErrorStrategy(ErrorStrategy.SCREEN).withRetry {
            // The retry calls this method again with the same showLoading flag, so a retried load
            // shows loading the same way as the first attempt.
            getFavoriteProducts(showLoading)
        }.onStart {
            if (showLoading)
                updateState { copy(isLoading = true) }
        }.onSuccess {
            // A null products or data field and an empty list all leave favoriteProducts empty,
            // but only a non-empty list sets isFavoriteProductsListLoaded to true. For example, a
            // response with 3 items maps all 3 and sets the flag, while a response with 0 items
            // leaves the flag at its earlier value.
            it.products?.data?.let { favoriteProducts ->
                if (favoriteProducts.isNotEmpty()) {
                    updateState {
                        copy(
                            favoriteProducts = favoriteProducts.map { it.mapToProductUIModel() },
                            isFavoriteProductsListLoaded = true
                        )
                    }
                } else
                    updateState { copy(favoriteProducts = emptyList()) }
            } ?: updateState { copy(favoriteProducts = emptyList()) }
            if (showLoading)
                updateState { copy(isLoading = false) }
        }.execute()
    }

    override fun handleActions(uiAction: ProductsUiAction) {
        when (uiAction) {
            is ProductsUiAction.AddProductToCart -> {
                apiCall {
                    addProductToCartUseCase.invoke(uiAction.addToCartRequest)
                }.onStart {
                    updateState { copy(isLoading = true) }
                }.onSuccess {
                    updateState { copy(isLoading = false) }
                    // Only the ADD_PRODUCT type emits ProductAddedToCart, carrying the product id
                    // and quantity from the request; other types only clear isLoading.
                    if (uiAction.addToCartRequest.addToCartType == AddToCartType.ADD_PRODUCT)
                        sendSideEffect {
                            ProductsUiEffect.ProductAddedToCart(
                                uiAction.addToCartRequest.productId, uiAction.addToCartRequest.quantity
                            )
                        }
                }.onError {
                    updateState { copy(isLoading = false) }
                    // An AddProductToCartException carries its own resId and args, which are
                    // passed on in AddProductFailed, while any other failure uses the shared
                    // handleError path.
                    when (it) {
                        is AddProductToCartException ->
                            sendSideEffect { ProductsUiEffect.AddProductFailed(it.resId, it.args) }
                        else ->
                            handleError(it)
                    }
                }.execute()
            }

            is ProductsUiAction.AddProductToFavorite -> {
                apiCall {
                    favouriteProductUseCase.invoke(
                        uiAction.id,
                        uiAction.cartProductQuantity,
                        uiAction.isAddedToList
                    )
                }.onStart {
                    updateState { copy(isLoading = true) }
                }.onSuccess {
                    updateState { copy(isLoading = false) }
                    // This runs in a second updateState after isLoading is cleared and applies the
                    // state's addFavorites with the favorited product's id.
                    updateState { addFavorites(uiAction.id) }
                }.onError {
                    updateState { copy(isLoading = false) }
                    when (it) {
                        is UserNotLoggedInException -> {
                            navigateToLoginScreen()
                        }

                        else -> handleError(it)
                    }
                }.execute()
            }

            is ProductsUiAction.RemoveProductFromFavorites -> {
                apiCall {
                    unFavouriteProductUseCase.invoke(
                        uiAction.id,
                        uiAction.cartProductQuantity,
                        uiAction.isAddedToList
                    )
                }.onStart {
                    updateState { copy(isLoading = true) }
                }.onSuccess {
                    updateState { copy(isLoading = false) }
                    // The list is copied to a mutable one and changed locally, then stored with
                    // copy. If no item has the id, the stored list keeps the same contents. For
                    // example, removing id 2 from items with ids 1 and 2 leaves only the item with
                    // id 1.
                    val temp = state.favoriteProducts.toMutableList()
                    val item = temp.find { it.id == uiAction.id }
                    item?.let { temp.remove(it) }
                    updateState {
                        copy(
                            favoriteProducts = temp
                        )
                    }

                }.onError {
                    updateState { copy(isLoading = false) }
                    when (it) {
                        is UserNotLoggedInException -> {
                            navigateToLoginScreen()
                        }

                        else -> handleError(it)
                    }
                }.execute()
            }
        }
    }

    /**
     * The route string sent with NavigateToLoginScreen depends on productsRepo.isNotifyMe(). When
     * it returns true the route is "open_access_location", and otherwise it is "open_login".
     */
    fun navigateToLoginScreen() {
        if (productsRepo.isNotifyMe())
            sendSideEffect { ProductsUiEffect.NavigateToLoginScreen("open_access_location") }
        else
            sendSideEffect { ProductsUiEffect.NavigateToLoginScreen("open_login") }
    }

}

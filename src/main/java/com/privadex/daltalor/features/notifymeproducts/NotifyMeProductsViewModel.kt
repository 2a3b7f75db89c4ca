/*
 * Runs a screen that lists the products the user asked to be notified about. getNotifyMeProducts
 * loads that list into its own flow of view states, while the MVI state holds the cart item count
 * and a loading flag. Each request action (favouriting, unfavouriting, adding to cart) goes
 * through an apiCall chain that sets isLoading at the start and clears it at the end. On success
 * it patches the matching product by id in the loaded list, and CacheProduct patches the quantity
 * the same way without a request. A patch takes effect only while the list is in DataLoaded.
 */
package com.privadex.daltalor.features.notifymeproducts

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.products.data.ProductsRepo
import com.privadex.daltalor.features.products.domain.AddToCartType
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel
import com.privadex.daltalor.utils.extensions.replaceFirst
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NotifyMeProductsViewModel(
    val productsRepo: ProductsRepo,
    private val cartRepo: CartRepo,
    private val addProductToCartUseCase: IAddProductToCartUseCase,
    private val favouriteProductUseCase: IFavouriteProductUseCase,
    private val unFavouriteProductUseCase: IUnFavouriteProductUseCase
) : MviViewModel<NotifyMeProductsUiState, NotifyMeProductsUiAction, NotifyMeProductsUiEffect>(
    NotifyMeProductsUiState()
) {

    /**
     * Holds the list's view state apart from the MVI state. It stays Initial until
     * getNotifyMeProducts runs, and every product patch below reads and rewrites it.
     */
    val _productsListStateFlow =
        MutableStateFlow<NotifyMeViewStates>(NotifyMeViewStates.Initial)

    init {
        // This collection lasts as long as viewModelScope, so every count the cart repo emits
        // overwrites totalCartItems.
        viewModelScope.launch {
            cartRepo.getCartTotalItemsCount().collect { count ->
                updateState {
                    copy(totalCartItems = count)
                }
            }
        }
    }

    fun getNotifyMeProducts() {
        apiCall {
            productsRepo.getNotifiedProducts()
        }.onStart {
            _productsListStateFlow.update { NotifyMeViewStates.Loading }
        }.onError {
            _productsListStateFlow.update { NotifyMeViewStates.Error }
        }.onSuccess {
            // A null productResponseList is treated as an empty list, so it ends in the Empty
            // state rather than Error.
            val productsResponse = it.productResponseList.orEmpty().map { it.mapToProductUIModel() }
            val finalList = productsResponse.ifEmpty { emptyList() }
            _productsListStateFlow.update {
                // For example, zero mapped products gives Empty, while three give DataLoaded
                // holding those three.
                if (finalList.isEmpty()) {
                    NotifyMeViewStates.Empty
                } else {
                    NotifyMeViewStates.DataLoaded(finalList)
                }
            }
        }.execute()
    }

    override fun handleActions(action: NotifyMeProductsUiAction) {
        when (action) {
            is NotifyMeProductsUiAction.AddProductToFavorite -> {
                // On success only the local isFavorite flag changes. The list is not fetched
                // again.
                apiCall {
                    favouriteProductUseCase.invoke(
                        action.id,
                        action.cartProductQuantity,
                        action.isAddedToList
                    )
                }.onStart {
                    updateState { copy(isLoading = true) }
                }.onSuccess {
                    updateState { copy(isLoading = false) }
                    onProductFavouriteUpdated(action.id, true)
                }.onError {
                    updateState { copy(isLoading = false) }
                    // A not-logged-in failure becomes a login navigation effect. Any other error
                    // goes to handleError.
                    if (it is UserNotLoggedInException) {
                        navigateToLoginScreen()
                    } else {
                        handleError(it)
                    }
                }.execute()
            }

            is NotifyMeProductsUiAction.RemoveProductFromFavorites -> {
                // This mirrors AddProductToFavorite, but on success it sets isFavorite to false.
                apiCall {
                    unFavouriteProductUseCase.invoke(
                        action.id,
                        action.cartProductQuantity,
                        action.isAddedToList
                    )
                }.onStart {
                    updateState { copy(isLoading = true) }
                }.onSuccess {
                    updateState { copy(isLoading = false) }
                    onProductFavouriteUpdated(action.id, false)
                }.onError {
                    updateState { copy(isLoading = false) }
                    if (it is UserNotLoggedInException) {
                        navigateToLoginScreen()
                    } else {
                        handleError(it)
                    }
                }.execute()
            }

            is NotifyMeProductsUiAction.AddProductToCart -> {
                apiCall {
                    addProductToCartUseCase.invoke(action.addToCartRequest)
                }.onStart {
                    updateState { copy(isLoading = true) }
                }.onError {
                    updateState { copy(isLoading = false) }
                    // The exception's resId and args are passed through unchanged so the UI can
                    // build its message.
                    if (it is AddProductToCartException) {
                        sendSideEffect {
                            NotifyMeProductsUiEffect.AddProductFailed(
                                it.resId, it.args
                            )
                        }
                    } else {
                        handleError(it)
                    }
                }.onSuccess {
                    updateState { copy(isLoading = false) }
                    // Only ADD_PRODUCT requests update the local quantity and emit
                    // ProductAddedToCart. For other types, success just clears the loading flag.
                    if (action.addToCartRequest.addToCartType == AddToCartType.ADD_PRODUCT) {
                        updateProductQuantity(
                            action.addToCartRequest.productId,
                            action.addToCartRequest.quantity
                        )
                        sendSideEffect { NotifyMeProductsUiEffect.ProductAddedToCart }
                    }
                }.execute()
            }

            is NotifyMeProductsUiAction.CacheProduct -> {
                // This changes the local quantity only, with no request, and has no effect unless
                // the list is in DataLoaded.
                updateProductQuantity(action.productId, action.quantity)
            }
        }
    }

    // Marks the matching product of the loaded list as (un)favourited.
    private fun onProductFavouriteUpdated(productId: Int, isFavourite: Boolean) {
        // The safe cast gives null for Initial, Loading, Error or Empty, so the let below is
        // skipped and the state stays as it was.
        val productsList =
            (_productsListStateFlow.value as? NotifyMeViewStates.DataLoaded)?.productsList

        productsList?.let {
            _productsListStateFlow.update {
                NotifyMeViewStates.DataLoaded(
                    productsList.replaceFirst({ it.id == productId }) {
                        it.copy(isFavorite = isFavourite)
                    }
                )
            }
        }
    }

    private fun navigateToLoginScreen() {
        // The route argument depends on productsRepo.isNotifyMe(): "open_access_location" when it
        // returns true, "open_login" otherwise.
        val screen = if (productsRepo.isNotifyMe()) {
            NotifyMeProductsUiEffect.NavigateToLoginScreen("open_access_location")
        } else {
            NotifyMeProductsUiEffect.NavigateToLoginScreen("open_login")
        }
        sendSideEffect { screen }
    }

    fun updateProductQuantity(productId: Int, quantity: Double) {
        // This casts the state it is handed inside update, unlike onProductFavouriteUpdated, which
        // reads value first. Any state other than DataLoaded is returned unchanged. For example,
        // productId 7 with quantity 2.0 gives the item with id 7 a cartProductQuantity of 2.0.
        _productsListStateFlow.update { viewState ->
            (viewState as? NotifyMeViewStates.DataLoaded)?.productsList?.let { productsList ->
                NotifyMeViewStates.DataLoaded(productsList.replaceFirst({ it.id == productId }) {
                    it.copy(cartProductQuantity = quantity)
                }
                )
            } ?: viewState
        }
    }
}

/*
 * Runs a screen that shows the products of one list and lets the user favourite or unfavourite
 * them, add one product or the whole list to the cart, rename the list or delete it. Each
 * operation wraps a repository or use-case call in apiCall, sets isLoading in onStart, and on
 * success or error either writes new state through updateState copies or emits one-off effects
 * through sendSideEffect. The cart badge count is held in state by collecting the cart
 * repository's count flow from init for the ViewModel's lifetime. Favourite changes patch the
 * matching product in productsInList instead of reloading the list, and a not-logged-in error
 * routes to navigateToLoginScreen.
 */
package com.privadex.daltalor.features.listProducts

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.R
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.data.models.responses.ListsResponse
import com.privadex.daltalor.data.models.responses.RemoveItemResponse
import com.privadex.daltalor.data.models.responses.ReorderResponse
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.cart.domain.IGetCartTotalItemsCountUseCase
import com.privadex.daltalor.features.lists.models.mapToListsUIModel
import com.privadex.daltalor.features.products.data.ProductsRepo
import com.privadex.daltalor.features.products.domain.AddToCartType
import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel
import com.privadex.daltalor.utils.extensions.replaceFirst
import kotlinx.coroutines.launch

/**
 * State starts with totalCartItems at 0 and keeps that value until the cart count flow first
 * emits.
 */
class ListProductsViewModel(
    val productsRepo: ProductsRepo,
    val cacheProductUseCase: CacheProductUseCase,
    private val getCartTotalItemsCountUseCase: IGetCartTotalItemsCountUseCase,
    private val addProductToCartUseCase: IAddProductToCartUseCase,
    private val favouriteProductUseCase: IFavouriteProductUseCase,
    private val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
    private val cartRepo : CartRepo
) : MviViewModel<ListProductsUiState, ListProductsUiAction, ListProductsUiEffect>(ListProductsUiState(totalCartItems = 0)) {

    init {
        viewModelScope.launch {
            // collect suspends for as long as viewModelScope is alive, and each emitted count
            // replaces totalCartItems, so cart changes made elsewhere show up here.
            cartRepo.getCartTotalItemsCount().collect { count ->
                updateState {
                    copy(totalCartItems = count)
                }
            }
        }
    }


    fun getProductsInList(listId : Int) {
        // Uses the SCREEN error strategy, and onRetry calls this method again with the same
        // listId, so a retry passes through onStart and sets loading again.
        apiCall {
            productsRepo.getProductsInList(listId)
        }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            updateState {
                copy(isLoading = true)
            }
        }.onRetry {
            getProductsInList(listId)
        }.onSuccess {
            // A null products field is treated as an error. A non-null products with null data
            // gives an empty list with isError false, and three items in data give three UI
            // models.
            it.products?.let { products ->
                updateState {
                    copy(isError = false , productsInList = products.data.orEmpty().map { it.mapToProductUIModel() })
                }
            }?: run {
                updateState {
                    copy(isError = true)
                }
            }
            // Runs after either branch, so loading clears whether or not products came back.
            updateState {
                copy(isLoading = false)
            }
        }.execute()
    }


    override fun handleActions(action: ListProductsUiAction) {
        when (action) {
            is ListProductsUiAction.AddProductToCart -> {
                apiCall {
                    addProductToCartUseCase.invoke(action.addToCartRequest)
                }.onStart {
                    updateState {
                        copy(isLoading = true)
                    }
                }.onSuccess {
                    updateState {
                        copy(isLoading = false)
                    }
                    // Only ADD_PRODUCT requests emit ProductAddedToCart with the request's id and
                    // quantity. Other AddToCartType values only clear loading.
                    if (action.addToCartRequest.addToCartType == AddToCartType.ADD_PRODUCT) {
                        sendSideEffect {
                            ListProductsUiEffect.ProductAddedToCart(
                                productId = action.addToCartRequest.productId,
                                quantity = action.addToCartRequest.quantity
                            )
                        }
                    }
                }.onError {
                    updateState {
                        copy(isLoading = false)
                    }
                    // AddProductToCartException carries a string resource id and its args, which
                    // are forwarded for the UI to format. Every other error goes to the base
                    // class's handleError.
                    when (it) {
                        is AddProductToCartException -> {
                            sendSideEffect {
                                ListProductsUiEffect.AddProductFailed(
                                    it.resId, it.args
                                )
                            }
                        }

                        else -> {
                            handleError(it)
                        }
                    }
                }.execute()
            }

            is ListProductsUiAction.AddProductToFavorite -> {
                apiCall {
                    favouriteProductUseCase(
                        action.id,
                        action.cartProductQuantity,
                        action.isAddedToList
                    )
                }.onStart {
                    updateState {
                        copy(isLoading = true)
                    }
                }.onSuccess {
                    updateState {
                        copy(isLoading = false)
                    }
                    // productsInList is read from state after the call returns. replaceFirst
                    // matches on action.id and swaps in a copy with isAddedToList set to true, so
                    // the icon changes without a reload.
                    val productsInList = state.productsInList
                    updateState {
                        copy(
                            productsInList = productsInList.replaceFirst(
                                predicate = { it.id == action.id },
                                replaceWith = {
                                    it.copy(isAddedToList = true)
                                })
                        )
                    }
                }.onError {
                    updateState {
                        copy(isLoading = false)
                    }
                    // A user who is not logged in is sent to a login screen instead of seeing an
                    // error message.
                    when (it) {
                        is UserNotLoggedInException -> {
                            navigateToLoginScreen()
                        }

                        else -> {
                            handleError(it)
                        }
                    }

                }.execute()

            }

            is ListProductsUiAction.RemoveProductFromFavorites -> {
                apiCall {
                    unFavouriteProductUseCase(
                        action.id,
                        action.cartProductQuantity,
                        action.isAddedToList
                    )
                }.onStart {
                    updateState {
                        copy(isLoading = true)
                    }
                }.onSuccess {
                    updateState {
                        copy(isLoading = false)
                    }
                    // Mirrors the favourite branch, but here the matching product is copied with
                    // isAddedToList set to false.
                    val productsInList = state.productsInList
                    updateState {
                        copy(
                            productsInList = productsInList.replaceFirst(
                                predicate = { it.id == action.id },
                                replaceWith = {
                                    it.copy(isAddedToList = false)
                                })
                        )
                    }
                }.onError {
                    updateState {
                        copy(isLoading = false)
                    }
                    when (it) {
                        is UserNotLoggedInException -> {
                            navigateToLoginScreen()
                        }
                        else -> {
                            handleError(it)
                        }
                    }

                }.execute()
            }
        }
    }

    fun navigateToLoginScreen(){
        // When isNotifyMe() is true the login key is "open_access_location", otherwise it is
        // "open_login". The effect is built before sendSideEffect, so its lambda returns a fixed
        // value.
        val sideEffect = if (productsRepo.isNotifyMe())
            ListProductsUiEffect.NavigateToLoginScreen(loginKey = "open_access_location")
        else ListProductsUiEffect.NavigateToLoginScreen(loginKey = "open_login")

        sendSideEffect { sideEffect }
    }


    fun addListProductsToCart(listId: Int) {
        apiCall {
            productsRepo.addListProductsToCart(listId)
        }.onStart {
            updateState { copy(isLoading = true) }
        }.onSuccess {
            onAddListProductsToCartSuccess(it)
        }.execute()
    }


    /**
     * Order is limit warning, then the count refresh, then clearing loading, then out-of-stock
     * handling. The limit warning does not stop the remaining steps.
     */
    private suspend fun onAddListProductsToCartSuccess(response: ReorderResponse) {
        // The arg is cartMaximumProductsQuantity, or its empty value when it is null.
        if (response.action == "cart_limited_products_quantity") {
            sendSideEffect { ListProductsUiEffect.AddListProductsToCartFailed(arg = response.cartMaximumProductsQuantity.orEmpty()) }
        }
        // Launched as its own coroutine, so the suspending count call does not hold up the steps
        // below.
        viewModelScope.launch { getCartTotalItemsCount() }
        // isLoading is cleared before this block, so it is reset whether or not the response carries
        // an out-of-stock list.
        updateState { copy(isLoading = false) }
        // A null list skips this block. An empty list still emits OutOfStockProductsLoaded with no
        // items but skips the cart repository calls. With two out-of-stock items, the repository
        // gets an ArrayList of those two and the effect carries the same two.
        response.outOfStocksList?.let {
            it.map { it.mapToProductUIModel() }.also { list ->
                if (list.isNotEmpty()) {
                    // updateOutOfStock receives an ArrayList built from the mapped list, and
                    // removeOutOfStockFromCash runs only after it.
                    cartRepo.updateOutOfStock(ArrayList(list))
                    cartRepo.removeOutOfStockFromCash()
                }
                updateState { copy(isLoading = false) }
                sendSideEffect {
                    ListProductsUiEffect.OutOfStockProductsLoaded(
                        list
                    )
                }
            }
        }
    }

    fun deleteList(listId: Int) {
        apiCall {
            productsRepo.deleteList(listId)
        }.onStart {
            updateState { copy(isLoading = true) }
        }.onSuccess {
            onDeleteListSuccess(it)
        }.execute()
    }

    private suspend fun onDeleteListSuccess(response: RemoveItemResponse) {
        // deleted is compared with true, so null or false leave removedList untouched. Loading is
        // cleared in every case.
        if (response.deleted == true) {
            updateState {
                copy(
                    removedList = true
                )
            }
        }
        updateState { copy(isLoading = false) }
    }

    /**
     * Only failures are acted on here, by showing an error message. The success value is unused,
     * and totalCartItems is set only by the flow collected in init.
     */
    private suspend fun getCartTotalItemsCount() {
        getCartTotalItemsCountUseCase.invoke().onFailure {
            showErrorMessage(it)
        }
    }

    /**
     * The new title and the list id go to the repository together, and the response is handled in
     * onUpdateListApiSuccess.
     */
    fun updateListApi(title: String, listId: Int) {
        apiCall {
            productsRepo.updateListApi(title, listId)
        }.onStart {
            updateState { copy(isLoading = true) }
        }.onSuccess {
            onUpdateListApiSuccess(it)
        }.execute()
    }

    private suspend fun onUpdateListApiSuccess(response: ListsResponse) {
        val status = response.status
        // Any status in the response means the update was rejected
        if (status != null) {
            // Status 11 selects updated_list_with_the_same, and any other status selects
            // you_reached_max_number_of_lists.
            val statusCode = status.toInt()
            sendSideEffect {
                ListProductsUiEffect.ShowError(
                    if (statusCode == 11) R.string.updated_list_with_the_same
                    else R.string.you_reached_max_number_of_lists
                )
            }
        } else
            updateState {
                // With no status, the response is mapped to a lists UI model and stored as
                // updatedList for the screen to show.
                copy(
                    updatedList = response.mapToListsUIModel()
                )
            }

        // Runs on both the error and the success path, so loading always ends once a response has
        // been handled.
        updateState { copy(isLoading = false) }
    }
}

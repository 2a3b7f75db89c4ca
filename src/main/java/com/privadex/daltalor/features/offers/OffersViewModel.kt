/*
 * Loads offer banners from homeRepo, maps them to UI models and publishes them through
 * offersObserver, and turns UI actions into cart, favourite and local-cache operations. Each
 * network action goes through apiCall: onStart turns loading on, onError and onSuccess turn it
 * off, and the result goes out as a one-shot effect through sendSideEffect. Failures caused by a
 * user who is not logged in go to navigateToLoginScreen, which picks the login destination from
 * homeRepo.isNotifyMe. Two subscribe methods start collectors on viewModelScope: one writes the
 * cart item count into state, the other fetches offers again when the default address changes.
 */
package com.privadex.daltalor.features.offers

import androidx.lifecycle.MutableLiveData
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.features.address.domain.AddressRepo
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.home.data.HomeRepo
import com.privadex.daltalor.features.home.presentation.models.PageBannerResponseUIModel
import com.privadex.daltalor.features.home.presentation.models.mapToPageBannerResponseUIModel
import com.privadex.daltalor.features.products.domain.AddToCartType
import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.util.network_monitor.NetworkMonitor
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OffersViewModel(
    val homeRepo: HomeRepo,
    val addressRepo: AddressRepo,
    val getCachedProductsUseCase: GetCachedProductsUseCase,
    val cacheProductUseCase: CacheProductUseCase,
    val addProductToCartUseCase: IAddProductToCartUseCase,
    val favouriteProductUseCase: IFavouriteProductUseCase,
    val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
    val networkMonitor: NetworkMonitor,
    val cartRepo: CartRepo
) : MviViewModel<OffersUiState, OffersUiAction, OffersUiEffect>(
    OffersUiState()
) {
    var isLoaded: Boolean = false

    val offersObserver = MutableLiveData<List<PageBannerResponseUIModel>>()
    val openLoginScreenObserver = SingleLiveEvent<Boolean>()
    val refreshProductsLocally = SingleLiveEvent<Boolean>()

    /**
     * forceRefresh only decides whether the loading indicator is shown; homeRepo.getOffers is
     * called the same way in both cases. A retry always passes true, so a retried fetch shows
     * loading. The Job from apiCall is returned so a caller can track or cancel the request.
     */
    fun getOffers(forceRefresh: Boolean): Job? = apiCall(
        call = homeRepo::getOffers,
        onStart = { setLoading(forceRefresh) },
        onRetry = { getOffers(true) },
        errorStrategy = ErrorStrategy.SCREEN,
        onSuccess = {
            offersObserver.value = it.pageBannerList.map { banner ->
                banner.mapToPageBannerResponseUIModel()
            }
        }
    )

    /**
     * The three network actions share one pattern: loading is turned on at start and off on both
     * error and success, so the indicator is not left on after a request ends.
     */
    override fun handleActions(action: OffersUiAction) {
        when (action) {
            is OffersUiAction.AddProductToCart -> {
                // The request is held in a local so the success callback checks the addToCartType
                // of the same request that was sent.
                val req = action.addToCartRequest
                apiCall(
                    call = {
                        addProductToCartUseCase.invoke(req)
                    },
                    onStart = { setLoading(true) },
                    onError = {
                        setLoading(false)
                        when (it) {
                            is AddProductToCartException -> {
                                // This exception carries a resource id and arguments, which are
                                // passed on so the screen can build its message; any other error
                                // goes to handleError.
                                sendSideEffect {
                                    OffersUiEffect.AddProductFailed(it.resId, it.args)
                                }
                            }
                            else -> {
                                handleError(it)
                            }
                        }
                    },
                    onSuccess = {
                        setLoading(false)
                        if (req.addToCartType == AddToCartType.ADD_PRODUCT) {
                            // Only an ADD_PRODUCT request emits ProductAddedToCart; other
                            // AddToCartType values only clear the loading state.
                            sendSideEffect {
                                OffersUiEffect.ProductAddedToCart(
                                    req.productId,
                                    req.quantity
                                )
                            }
                        }
                    }
                )
            }

            is OffersUiAction.AddProductToFavorite -> {
                val productId = action.id
                // A UserNotLoggedInException sends the user to login instead of going to the
                // generic error handler. The quantity and list flag from the action are passed to
                // the use case along with the id.
                apiCall(
                    call = {
                        favouriteProductUseCase.invoke(
                            productId,
                            action.cartProductQuantity,
                            action.isAddedToList
                        )
                    },
                    onStart = { setLoading(true) },
                    onError = {
                        setLoading(false)
                        if (it is UserNotLoggedInException)
                            navigateToLoginScreen()
                        else handleError(it)
                    },
                    onSuccess = {
                        setLoading(false)
                        sendSideEffect {
                            OffersUiEffect.ProductAddedToFavourites(productId)
                        }
                    }
                )
            }

            is OffersUiAction.RemoveProductFromFavorites -> {
                val productId = action.id
                // Mirrors the favourite flow but calls unFavouriteProductUseCase and emits
                // ProductRemovedFromFavourites on success.
                apiCall(
                    call = {
                        unFavouriteProductUseCase.invoke(
                            productId,
                            action.cartProductQuantity,
                            action.isAddedToList
                        )
                    },
                    onStart = { setLoading(true) },
                    onError = {
                        setLoading(false)
                        if (it is UserNotLoggedInException)
                            navigateToLoginScreen()
                        else handleError(it)
                    },
                    onSuccess = {
                        setLoading(false)
                        sendSideEffect {
                            OffersUiEffect.ProductRemovedFromFavourites(productId)
                        }
                    }
                )
            }

            is OffersUiAction.CacheProduct -> {
                // Called directly rather than through apiCall, so it sets no loading state and has
                // no error callback here.
                cacheProductUseCase.invoke(
                    action.productId,
                    action.quantity,
                    action.isFavorite,
                    action.addedToList
                )
            }
        }
    }

    /**
     * These methods pass straight through to homeRepo and keep no state in the view model.
     */
    fun getScalesGroups(): List<ScaleGroupsUIModel> = homeRepo.getScalesGroups()

    fun isGuestUser() = homeRepo.isGuestUser()

    fun isNotifyMe() = homeRepo.isNotifyMe()

    fun getHomeProuctsFromDb() = getCachedProductsUseCase("")

    /**
     * The destination is chosen before the effect is sent. For example, if isNotifyMe returns true
     * the screen gets "open_access_location", and otherwise "open_login".
     */
    fun navigateToLoginScreen() {
        val effect = if (homeRepo.isNotifyMe()) {
            OffersUiEffect.NavigateToLoginScreen("open_access_location")
        } else {
            OffersUiEffect.NavigateToLoginScreen("open_login")
        }
        sendSideEffect {
            effect
        }
    }

    private fun addProductToList(listId: Int, productId: Int) = apiCall(
        call = {
            homeRepo.addProductToList(listId, productId)
        }
    )

    /**
     * Every call starts a new collector, so calling it twice delivers each count update twice.
     */
    fun subscribeCartState() {
        viewModelScope.launch {
            // Collected on viewModelScope, so cart count updates keep arriving for as long as
            // that scope is active.
            cartRepo.getCartTotalItemsCount().collect { count ->
                updateState {
                    // A fresh OffersUiState is built rather than a copy, so every field except the
                    // cart count and isLoading goes back to its constructor default on each
                    // emission.
                    OffersUiState(
                        cartTotalItemsCount = count,
                        isLoading = this.isLoading,
                    )
                }
            }
        }
    }

    fun subscribeToDefaultAddressChangeEvents() {
        viewModelScope.launch {
            // Every address event forces a refetch with the loading indicator shown. Like the cart
            // subscription, calling this method twice starts two collectors, and each event then
            // triggers two fetches.
            addressRepo.defaultAddressUpdateEvents.collect {
                getOffers(true)
            }
        }
    }

}

/*
 * Drives the home screen in an MVI style, turning HomeUiAction values into repository and use-case
 * calls and reporting back through updateState for screen state and sendSideEffect for one-off
 * effects. Construction starts the long-lived collectors: three address collectors, a cart count
 * fetch followed by a cart subscription, and an order-type collector. Network work goes through
 * apiCall builders, whose onStart, onSuccess, onError and onRetry hooks set and clear loading
 * flags. Home data is loaded per order type, and each new getHomeData call cancels the previous
 * collection so only one runs at a time.
 */
package com.privadex.daltalor.features.home.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.android.gms.maps.model.LatLng
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.data.models.responses.HomeResponse
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.domain.interactors.GetHomeDataUseCase
import com.privadex.daltalor.domain.interactors.IGetOrderTypeUseCase
import com.privadex.daltalor.domain.interactors.ISetOrderTypeUseCase
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.address.domain.AddressRepo
import com.privadex.daltalor.features.address.domain.IGetDeliveryAddressesUseCase
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.cart.domain.IGetCartTotalItemsCountUseCase
import com.privadex.daltalor.features.home.data.HomeRepo
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.settings.domain.IShowPrivacyPolicyUseCase
import com.privadex.daltalor.features.settings.domain.ISubmitPrivacyPolicyUseCase
import com.privadex.daltalor.features.splash.domain.IGetAppConfigUseCase
import com.privadex.daltalor.features.survey.domain.IDismissSurveyUseCase
import com.privadex.daltalor.features.survey.domain.IShowSurveyUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import timber.log.Timber
import com.privadex.daltalor.features.home.presentation.approvedPrivacyPolicy as submitApprovedPrivacyPolicy

class HomeViewModel(
    val homeRepo: HomeRepo,
    val cartRepo: CartRepo,
    val addressRepo: AddressRepo,
    val getCachedProductsUseCase: GetCachedProductsUseCase,
    val getHomeDataUseCase: GetHomeDataUseCase,
    val showSurveyUseCase: IShowSurveyUseCase,
    val dismissSurveyUseCase: IDismissSurveyUseCase,
    val getOrderTypeUseCase: IGetOrderTypeUseCase,
    val setOrderTypeUseCase: ISetOrderTypeUseCase,
    val showPrivacyPolicyUseCase: IShowPrivacyPolicyUseCase,
    val submitPrivacyPolicyUseCase: ISubmitPrivacyPolicyUseCase,
    val getAppConfigUseCase: IGetAppConfigUseCase,
    val getCartTotalItemsCountUseCase : IGetCartTotalItemsCountUseCase,
    val addProductToCartUseCase: IAddProductToCartUseCase,
    private val cacheProductUseCase: CacheProductUseCase,
    val favouriteProductUseCase: IFavouriteProductUseCase,
    val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
    val getDeliveryAddressesUseCase: IGetDeliveryAddressesUseCase
) : MviViewModel<HomeUiState, HomeUiAction, HomeUiEffect>(HomeUiState()) {

    var isLoaded = false
    var isBundleDataHandledFromNotification = false
    var defaultLocation: LatLng? = null

    /**
     * No replay, but the single extra buffer slot lets tryEmit succeed without suspending while a
     * collector is still busy; anything emitted while no one collects is lost.
     */
    val addressUpdated = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val _shareLocationChangedFlow = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1)

    init {
        subscribeToAddressState()

        subscribeCartState()

        //Observe order type changes
        initOrderTypeData()
    }

    /**
     * Config must be applied before home data is requested, so getHomeData is only started from
     * onSuccess; onRetry builds and runs a fresh call rather than reusing this one.
     */
    private fun getAppConfig(): Job? = apiCall { getAppConfigUseCase() }.apply {
        errorStrategy = ErrorStrategy.SCREEN
        onSuccess = {
            applyAppConfig(it)
            getHomeData()
        }
        onRetry = {
            getAppConfig()
        }
    }.execute()

    /**
     * isLoading is raised in onStart and cleared on both success and error, so the spinner cannot
     * stay on after either outcome.
     */
    private fun getDeliveryAddressList(): Job? = apiCall { getDeliveryAddressesUseCase() }.apply {
        onStart = { updateState { copy(isLoading = true) } }
        errorStrategy = ErrorStrategy.SCREEN
        onRetry = {
            getDeliveryAddressList()
        }
        onError = {
            updateState { copy(isLoading = false) }
        }
        // The default address reaches state through the repo's deliveryAddresses flow.
        onSuccess = {
            updateState { copy(isLoading = false) }
        }
    }.execute()

    /**
     * Each collector gets its own coroutine so they run side by side; a collection that never ends
     * in one does not block the other two.
     */
    private fun subscribeToAddressState() {
        viewModelScope.launch { subscribeDeliveryAddressesBody() }
        viewModelScope.launch { subscribeAddressUpdatesBody(this) }
        viewModelScope.launch { subscribeOnDemandStoreDataBody() }
    }

    private fun subscribeCartState() {
        viewModelScope.launch {
            // getCartTotalItemsCount launches its own coroutine and returns at once, so the cart
            // subscription starts without waiting for the count to arrive.
            getCartTotalItemsCount()
            subscribeCartStateBody()
        }
    }

    override fun handleActions(action: HomeUiAction) {
        when (action) {
            is HomeUiAction.RefreshHomeUiData -> {
                // Refresh and load do the same thing; a repeated request cancels the earlier load
                // through homeDataJob.
                getHomeData()
            }

            is HomeUiAction.LoadHomeUiData -> {
                getHomeData()
            }

            is HomeUiAction.GetAppConfig -> {
                getAppConfig()
            }

            is HomeUiAction.GetDeliveryAddressList -> {
                getDeliveryAddressList()
            }

            is HomeUiAction.GetTotalItemsCount -> {
                getCartTotalItemsCount()
            }

            is HomeUiAction.SendViewEvent -> {
                apiCall { sendViewEvent(action.listOfIds) }.apply {
                    // The empty onError lambda means nothing in this class reacts to a failed
                    // event send, and screen state is left as it was.
                    onError = { }
                }.execute()
            }

            is HomeUiAction.SendClickEvent -> {
                apiCall { sendClickEvent(action.listOfIds) }.apply {
                    onError = { }
                }.execute()
            }

            is HomeUiAction.DismissSurvey -> {
                dismissSurvey()
            }

            is HomeUiAction.SetOrderType -> {
                setOrderType(action.orderType)
            }

            is HomeUiAction.ApprovedPrivacyPolicy -> {
                approvedPrivacyPolicy(action.approvedPrivacyPolicy, action.isOffersNotificationsEnabled)
            }

            is HomeUiAction.AddProductToCart -> {
                addProductToCart(action.addToCartRequest)
            }

            is HomeUiAction.AddProductToList -> {
                if (homeRepo.isGuestUser()) {
                    // Guests are not navigated; they get a LoginRequired effect carrying
                    // "open_access_location" when the notify-me flag is set and "open_login"
                    // otherwise.
                    val openAccessLocation = if (homeRepo.isNotifyMe()) "open_access_location" else "open_login"
                    sendSideEffect { HomeUiEffect.LoginRequired(openAccessLocation) }
                } else {
                    // The product is stored in state before navigating, and only its id is passed
                    // to the sheet.
                    updateState { copy(productBeingAddedToList = action.product) }
                    navigator.navigateToDirection(HomeFragmentDirections.actionHomeFragmentToAddProductToListSheet(action.product.id), null)
                }
            }

            is HomeUiAction.AddProductToFavorite -> {
                favouriteProduct(action.productId, action.cartProductQuantity, action.isAdd)
            }

            is HomeUiAction.RemoveProductFromFavorites -> {
                unFavouriteProduct(action.productId, action.cartProductQuantity, action.isAdd)
            }

            is HomeUiAction.CacheProduct -> {
                cacheProductUseCase(action.productId, action.quantity, action.isFavorite, action.addedToList, "")
            }
        }
    }

    private fun unFavouriteProduct(
        productId: Int,
        cartProductQuantity: Double,
        isAdd: Boolean
    ) = apiCall { unFavouriteProductCall(productId, cartProductQuantity, isAdd) }.apply {
        // Success clears isLoading through unFavorProductState, which also emits the favourite
        // effect for this product id.
        onStart = {
            updateState { copy(isLoading = true) }
        }
        onSuccess = {
            unFavorProductState(productId)
        }
        onError = HomeViewModelErrorLambda(this@HomeViewModel, 0)
    }.execute()

    private fun unFavorProductState(
        productId: Int
    ) {
        updateState { copy(isLoading = false) }
        sendSideEffect(FavouriteEffectLambda(productId, 1))
    }

    private fun favouriteProduct(
        productId: Int,
        cartProductQuantity: Double,
        isAdd: Boolean
    ) = apiCall { favouriteProductUseCase(productId, cartProductQuantity, isAdd) }.apply {
        // Unlike unfavouriting, this raises isFavouriteProductLoading rather than isLoading;
        // onFavouriteProductSaved handles the result.
        onStart = {
            updateState {
                copy(
                    isFavouriteProductLoading = true
                )
            }
        }
        onSuccess = {
            onFavouriteProductSaved(productId)
        }
        onError = HomeViewModelErrorLambda(this@HomeViewModel, 0)
    }.execute()


    private fun addProductToCart(request: AddToCartRequest) = apiCall { addProductToCartUseCase(request) }.apply {
        onStart = {
            updateState { copy(isLoading = true) }
        }
        onError = HomeViewModelErrorLambda(this@HomeViewModel, 1)

        // The original request is passed along with the response so the handler knows what was
        // added.
        onSuccess = {
            onAddToCartResponse(request, it)
        }
    }.execute()

    fun getCartTotalItemsCount() {
        viewModelScope.launch {
            apiCall { getCartTotalItemsCountUseCase() }.apply {

                // With errors switched off, a failure only clears isLoading and
                // cartTotalItemsCount keeps its previous value.
                errorStrategy = ErrorStrategy.OFF

                onError = {
                    updateState { copy(isLoading = false) }
                }

                onSuccess = { count ->
                    updateState {
                        copy(
                            cartTotalItemsCount = count
                        )
                    }
                }
            }.execute()
        }
    }

    /**
     * Holds the running home data collection so the next getHomeData call can cancel it before
     * starting another.
     */
    private var homeDataJob: Job? = null

    fun getHomeData() {
        homeDataJob?.cancel()
        // Repeated emissions of the same order type are skipped, and flatMapLatest cancels an
        // in-flight load when the type changes. After catch handles an exception the flow
        // completes, so later order type changes are not observed until getHomeData is called
        // again.
        homeDataJob = viewModelScope.launch {
            getOrderTypeUseCase()
                .distinctUntilChanged() // prevent duplicate emissions of same type
                .flatMapLatest { orderType ->
                    Timber.d("$orderType")
                    flow<HomeResponse?> { loadHomeData(this, orderType) }
                }
                .catch { e ->
                    Timber.e(e, "Exception in deliveryTypeFlow")
                    onHomeDataError(e)
                }
                .collect(HomeDataCollector<Any?>(this@HomeViewModel))
        }
    }

    /**
     * These helpers read and write fixed preference keys on homeRepo; store and city ids go to the
     * session service instead of preferences.
     */
    fun getDefaultAddressNote() = homeRepo.sharedPreferences.getString("DEFAULT_ADDRESS_NOTE")
    fun saveDefaultAddress(title: String) = homeRepo.sharedPreferences.saveString("DEFAULT_ADDRESS", title)
    fun saveDefaultAddressNote(note: String) = homeRepo.sharedPreferences.saveString("DEFAULT_ADDRESS_NOTE", note)
    fun storeInRegion(inRegion: Boolean) = homeRepo.sharedPreferences.saveBoolean("STORE_IN_REGION", inRegion)
    fun setStoreId(storeId: String) { homeRepo.sessionService.storeId = storeId }
    fun setCityId(cityId: String) { homeRepo.sessionService.cityId = cityId }
    fun isNotifyMe() = homeRepo.isNotifyMe()
    fun getIsNotifyUserWithValidAddress() = homeRepo.sharedPreferences.getBoolean("IS_NOTIFY_USER_WITH_VALID_ADDRESS")
    fun getIsUpdateDialogOpened() = homeRepo.sharedPreferences.getBoolean("IS_UPDATE_DIALOG_OPENED")
    fun saveIsUpdateDialogOpened(opened: Boolean) = homeRepo.sharedPreferences.saveBoolean("IS_UPDATE_DIALOG_OPENED", opened)
    /**
     * Only changes screen state; whether the dialog was shown is persisted separately through
     * setPrivacyAndOffersDialogShown.
     */
    fun setShowPrivacyAndOffersComposeDialog(show: Boolean) = updateState { copy(showPrivacyPolicyDialog = show) }
    fun setPrivacyAndOffersDialogShown(shown: Boolean) = homeRepo.sharedPreferences.saveBoolean("PRIVACY_AND_OFFERS_DIALOG_SHOWN", shown)
    fun getScalesGroups() = homeRepo.getScalesGroups()

    fun getScalesGroup() {
        viewModelScope.launch {
            // Groups are saved only on success; a null list becomes empty and null entries are
            // dropped, so [a, null, b] is saved as [a, b].
            fetchScalesGroup().onSuccess { groups -> saveScalesGroups(groups.orEmpty().filterNotNull()) }
        }
    }

    fun shouldShowSurveyOrPrivacyPolicy() {
        // The launched coroutine's own scope is handed to the body so any work it starts is tied
        // to this launch.
        viewModelScope.launch { shouldShowSurveyOrPrivacyPolicyBody(this) }
    }

    private fun dismissSurvey() {
        // The dismissal runs on the IO dispatcher, and its result is not observed here.
        viewModelScope.launch(Dispatchers.IO) {
            dismissSurveyUseCase()
        }
    }

    private fun initOrderTypeData() {
        viewModelScope.launch {
            // This order-type collector runs for the life of the view model, separately from the
            // collection that getHomeData starts.
            collectOrderTypeData()
        }
    }

    private fun setOrderType(orderType: String){
        viewModelScope.launch {
            // The string must match an OrderType constant name exactly, case included, or valueOf
            // throws IllegalArgumentException.
            setOrderTypeUseCase(OrderType.valueOf(orderType))
        }
    }

    private fun approvedPrivacyPolicy(approved: Boolean, isOffersNotificationsEnabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The import alias is needed because this member has the same name and parameters; an
            // unaliased call would resolve to the member itself and recurse. isLoading is cleared
            // only after the submit call returns.
            submitApprovedPrivacyPolicy(approved, isOffersNotificationsEnabled)
            updateState { copy(isLoading = false) }
        }
    }
}

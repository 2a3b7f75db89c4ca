package com.privadex.daltalor.features.home.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.android.gms.maps.model.LatLng
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.domain.interactors.GetHomeDataUseCase
import com.privadex.daltalor.domain.interactors.IGetOrderTypeUseCase
import com.privadex.daltalor.domain.interactors.ISetOrderTypeUseCase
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
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Drives the home screen by turning home-data emissions, address changes and order-type changes
 * into state updates and one-off effects. Cart-count changes from favourite and add-to-cart
 * actions are applied locally instead of being refetched.
 */
class HomeViewModel(
    private val homeRepo: HomeRepo,
    private val cartRepo: CartRepo,
    private val addressRepo: AddressRepo,
    private val getCachedProductsUseCase: GetCachedProductsUseCase,
    private val getHomeDataUseCase: GetHomeDataUseCase,
    private val showSurveyUseCase: IShowSurveyUseCase,
    private val dismissSurveyUseCase: IDismissSurveyUseCase,
    private val getOrderTypeUseCase: IGetOrderTypeUseCase,
    private val setOrderTypeUseCase: ISetOrderTypeUseCase,
    private val showPrivacyPolicyUseCase: IShowPrivacyPolicyUseCase,
    private val submitPrivacyPolicyUseCase: ISubmitPrivacyPolicyUseCase,
    private val getAppConfigUseCase: IGetAppConfigUseCase,
    private val getCartTotalItemsCountUseCase : IGetCartTotalItemsCountUseCase,
    private val addProductToCartUseCase: IAddProductToCartUseCase,
    private val cacheProductUseCase: CacheProductUseCase,
    private val favouriteProductUseCase: IFavouriteProductUseCase,
    private val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
    private val getDeliveryAddressesUseCase: IGetDeliveryAddressesUseCase
) : MviViewModel<HomeUiState, HomeUiEffect, HomeUiAction>(HomeUiState()) {

    /**
     * Set on the first home-data emission so GetAssetsData is sent only once per instance, unless
     * something outside resets it.
     */
    var isLoaded = false
    var isBundleDataHandledFromNotification = false
    var defaultLocation: LatLng? = null

    private val addressUpdated = MutableSharedFlow<Boolean?>()

    /**
     * Each of these starts its own collector in viewModelScope, so they live until the ViewModel
     * is cleared.
     */
    init {
        subscribeToAddressState()

        subscribeCartState()

        //Observe order type changes
        initOrderTypeData()
    }

    /**
     * A successful config load chains straight into getHomeData, and retry repeats the config call
     * rather than the home call.
     */
    private fun getAppConfig() = apiCall { getAppConfigUseCase() }.apply {
        errorStrategy = ErrorStrategy.SCREEN
        onSuccess = {
            getHomeData()
        }
        onRetry = {
            getAppConfig()
        }
    }.execute()

    private fun getDeliveryAddressList() = apiCall { getDeliveryAddressesUseCase() }.apply {
        onStart = { updateState { copy(isLoadingAddressList = true) } }
        errorStrategy = ErrorStrategy.SCREEN
        onRetry = {
            getDeliveryAddressList()
        }
        onError = {
            updateState { copy(isLoadingAddressList = false) }
        }
        onSuccess = { (addressArrayList, deliveryOptionsResponse) ->

            sendSideEffect {
                HomeUiEffect.DeliveryAddressesList(
                    addressArrayList, deliveryOptionsResponse
                )
            }
        }
    }.execute()

    private fun subscribeToAddressState() {

        viewModelScope.launch {
            // collectLatest cancels the block still running for an older address, so a pending
            // addressUpdated emit for it may never happen.
            addressRepo.address.collectLatest { address ->

                val isRegisterUser = addressRepo.getDeliveryType()
                val isNotifyMe = addressRepo.isNotifyMe()
                val isAddressExist = (isRegisterUser && !addressRepo.isGuest() && address != null)
                        ||
                        (!isRegisterUser && address != null)
                        ||
                        (addressRepo.isGuest() && address != null)

                // A notify-me address always forces isGuest to false. The other branch leaves
                // isNotifyMeAddress at its previous value.
                if (isNotifyMe) {

                    updateState {
                        copy(
                            selectedAddress = address,
                            isGuest = false,
                            isRegisterUser = isRegisterUser,
                            isNotifyMeAddress = true,
                            isAddressAvailable = address?.isAvailable != false //Check If Address Available
                        )
                    }
                } else {

                    updateState {
                        copy(
                            selectedAddress = address,
                            isGuest = addressRepo.isGuest(),
                            isRegisterUser = isRegisterUser,
                            isAddressAvailable = address?.isAvailable != false//Check If Address Available
                        )
                    }
                }

                if (isNotifyMe) {

                    sendSideEffect {
                        HomeUiEffect.CheckForNotifyMeSheet("")
                    }
                }
                addressUpdated.emit(isRegisterUser)
            }
        }
    }

    /**
     * Fetches the count once at creation. Later values come from GetTotalItemsCount or from the
     * local adjustments in the cart and favourite handlers.
     */
    private fun subscribeCartState() {
        viewModelScope.launch {
            getCartTotalItemsCount()
        }
    }

    override fun handleActions(action: HomeUiAction) {
        when (action) {
            is HomeUiAction.RefreshHomeUiData -> {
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
                // An empty error handler means a failed event report changes no state here.
                apiCall { homeRepo.sendViewEvent(action.listOfIds) }.apply {
                    onError = { }
                }.execute()
            }

            is HomeUiAction.SendClickEvent -> {
                apiCall { homeRepo.sendClickEvent(action.listOfIds) }.apply {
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
                    // Guests are sent to location access when in notify-me mode, otherwise to
                    // login. The product is never stored for them.
                    val openAccessLocation = if (homeRepo.isNotifyMe()) "open_access_location" else "open_login"
                    sendSideEffect { HomeUiEffect.LoginRequired(openAccessLocation) }
                } else {
                    updateState { copy(currentProduct = action.product) }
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
        productId: Int?,
        cartProductQuantity: Int?,
        isAdd: Boolean
    ) = apiCall { unFavouriteProductUseCase(productId, cartProductQuantity, isAdd) }.apply {
        onStart = {
            updateState { copy(isCartLoading = true) }
        }
        onSuccess = {
            unFavorProductState(productId, cartProductQuantity, isAdd)
        }
        onError = {
            updateState {
                copy(
                    isCartLoading = true
                )
            }
        }
    }.execute()

    private fun unFavorProductState(
        productId: Int?,
        cartProductQuantity: Int?,
        isAdd: Boolean
    ) {
        // Unfavouring with isAdd moves the item to the cart, so the count goes up by one.
        // Otherwise the product's cart quantity is subtracted, treating null as 0. For example, 5
        // with a quantity of 2 becomes 3. A null count stays null.
        if(isAdd){
            updateState {
                copy(
                    isCartLoading = false, cartTotalItemsCount = cartTotalItemsCount?.plus(1)
                )
            }
        }else{
            updateState {
                copy(
                    isCartLoading = false, cartTotalItemsCount = cartTotalItemsCount?.minus(cartProductQuantity ?: 0)
                )
            }
        }

        sendSideEffect {
            if(isAdd){
                HomeUiEffect.ProductRemovedFromFavoritesAndAddedToCart(cartProductQuantity, productId)
            }else{
                HomeUiEffect.ProductRemovedFromFavorites(cartProductQuantity, productId)
            }
        }
    }

    private fun favouriteProduct(
        productId: Int?,
        cartProductQuantity: Int?,
        isAdd: Boolean
    ) = apiCall { favouriteProductUseCase(productId, cartProductQuantity, isAdd) }.apply {
        onStart = {
            updateState {
                copy(
                    isCartLoading = true
                )
            }
        }
        onSuccess = {
            favorProductState(productId)
        }
        onError = {
            updateState {
                copy(
                    isCartLoading = false
                )
            }
        }
    }.execute()


    private fun favorProductState(
        productId: Int?
    ) {
        // Saving to favourites takes exactly one off the cart count, and a null count stays null.
        updateState {
            copy(
                isCartLoading = false,
                cartTotalItemsCount = cartTotalItemsCount?.minus(1)
            )
        }

        sendSideEffect {
            HomeUiEffect.ProductSavedToFavorites(productId)
        }
    }


    private fun addProductToCart(request: AddToCartRequest) = apiCall { addProductToCartUseCase(request) }.apply {
        onStart = {
            updateState { copy(isCartLoading = true) }
        }
        onError = {
            updateState { copy(isCartLoading = false) }
        }

        // The count rises by one per successful add whatever the requested quantity. If the count
        // was never loaded it stays null.
        onSuccess = {
            updateState {
                copy(
                    isCartLoading = false, cartTotalItemsCount = cartTotalItemsCount?.plus(1)
                )
            }
            sendSideEffect {
                HomeUiEffect.ProductAddedToCart(it, request)
            }
        }
    }.execute()

    private fun getCartTotalItemsCount() {
        viewModelScope.launch {
            apiCall { getCartTotalItemsCountUseCase() }.apply {

                // Failures only clear isLoading, and the last known cart count is kept.
                errorStrategy = ErrorStrategy.OFF

                onError = {
                    updateState { copy(isLoading = false) }
                }

                onSuccess = {
                    updateState {
                        copy(
                            cartTotalItemsCount = it.totalItems
                        )
                    }
                }
            }.execute()
        }
    }

    private fun getHomeData() {
        viewModelScope.launch {
            setLoading(true)
            // flatMapLatest cancels the home request for an earlier order type as soon as a new
            // one arrives.
            getOrderTypeUseCase()
                .distinctUntilChanged() // prevent duplicate emissions of same type
                .flatMapLatest { orderType ->
                    Timber.d("$orderType")
                    getHomeDataUseCase.invoke(orderType)
                }
                .catch { e ->
                    Timber.e(e, "Exception in deliveryTypeFlow")
                    // catch completes this flow, so after the error is reported a fresh
                    // getHomeData call starts a new load and collector. setLoading(false) is not
                    // reached on this path.
                    setError(e, ErrorHandler.getHttpErrorCode(e), ErrorStrategy.SCREEN)
                    getHomeData()
                }
                .collect { response ->
                    Timber.e("home response ", "$response")
                    // A service-update notice takes priority. When present, no layout effect is
                    // sent and back press is not re-enabled, but the steps after this block still
                    // run.
                    response.serviceUpdateInfo?.let {
                        handleServiceUpdate(it)
                    } ?: run {
                        (navigator.getCurrentDestination() as? NavController)?.let { navController ->
                            if (navController.currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                                navController.enableOnBackPressed(true)
                            }
                        }
                        // Only the first non-null result decides which list effect is sent. A null
                        // type becomes the text "null" and falls through to the errorMessage
                        // checks.
                        when (response.results?.filterNotNull()
                            ?.firstOrNull()?.type.toString().lowercase()) {
                            RESIZABLE_BANNER_CAROUSEL -> sendSideEffect {
                                HomeUiEffect.CtaBannerList(
                                    response
                                )
                            }

                            ROW_BANNER -> sendSideEffect {
                                HomeUiEffect.RowList(
                                    response
                                )
                            }

                            BRAND_DETAILS_CAROUSEL -> sendSideEffect {
                                HomeUiEffect.BrandList(
                                    response
                                )
                            }

                            BUNDLE_CAROUSEL -> sendSideEffect {
                                HomeUiEffect.BundleList(
                                    response
                                )
                            }

                            CATEGORY_CAROUSEL -> sendSideEffect {
                                HomeUiEffect.CategoryList(
                                    response
                                )
                            }

                            PRODUCT_CAROUSEL -> sendSideEffect {
                                HomeUiEffect.ProductList(
                                    response
                                )
                            }

                            else -> {
                                // Responses without a known layout type are routed by
                                // errorMessage. A null message becomes the text "null" and ends in
                                // the generic ErrorMessage effect.
                                when (response.errorMessage.toString()) {
                                    TYPE_APP_UPDATE_INFO -> {
                                        sendSideEffect {
                                            HomeUiEffect.AppUpdate(
                                                response
                                            )
                                        }
                                    }

                                    TYPE_APP_MESSAGE_INFO -> {
                                        sendSideEffect {
                                            HomeUiEffect.ServiceUpdate(
                                                response
                                            )
                                        }
                                    }

                                    "redirect_to_access_location" -> {
                                        sendSideEffect {
                                            HomeUiEffect.RedirectToAccessLocation
                                        }
                                    }

                                    "delivery_not_supported" -> {
                                        sendSideEffect {
                                            HomeUiEffect.DeliveryNotSupported
                                        }
                                    }

                                    else -> {
                                        sendSideEffect {
                                            HomeUiEffect.ErrorMessage(
                                                response.errorMessage.toString()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Clearing first means the second update always differs from the state before
                    // it, even when the new response equals the stored one.
                    updateState { copy(response = null) }
                    updateState { copy(response = response) }

                    checkForSurvey()

                    // Reads currentState, so it must stay after the update above to check the
                    // response just received.
                    if(isBundleDataUpdated()){
                        getCartTotalItemsCount()
                    }

                    if (!isLoaded) {
                        isLoaded = true
                        sendSideEffect { HomeUiEffect.GetAssetsData }
                    }

                    // Checked on every home-data emission, so the sheet is requested after each
                    // load for as long as the use case returns true.
                    if (showPrivacyPolicyUseCase()) {
                        sendSideEffect {
                            HomeUiEffect.ShowPrivacyPolicy
                        }
                    }

                    setLoading(false)
                }
        }
    }

    private fun isBundleDataUpdated() : Boolean{
        return currentState.response?.results?.filterNotNull()
            ?.firstOrNull()?.type.toString().lowercase() == BUNDLE_CAROUSEL
    }

    private fun checkForSurvey() {
        val showSurveyResponse = showSurveyUseCase()

        // Also runs on every emission, so the survey can be requested after each reload.
        if (showSurveyResponse.shouldShowSurvey) {
            sendSideEffect { HomeUiEffect.ShowSurvey(showSurveyResponse.surveyUrl, showSurveyResponse.surveyExpiredUrl) }
        }
    }

    private fun dismissSurvey() {
        viewModelScope.launch(Dispatchers.IO) {
            dismissSurveyUseCase()
        }
    }

    private fun initOrderTypeData() {
        viewModelScope.launch {
            getOrderTypeUseCase().collectLatest { data ->
                if (!data.isNullOrBlank()) {
                    Timber.d("OrderType = $data")
                    // Case-insensitive substring check: "Pickup" gives false, while "delivery" or
                    // any other text without "pickup" gives true.
                    val deliveryType = !data.lowercase().contains("pickup")
                    updateState {
                        copy(
                            deliveryType = deliveryType,
                            orderType = data
                        )
                    }
                    sendSideEffect { HomeUiEffect.OrderTypeDataEffect(deliveryType, data)
                    }

                } else {
                    sendSideEffect { HomeUiEffect.OrderTypeDataEffect(false, null) }
                }

            }
        }
    }

    private fun setOrderType(orderType: String){
        viewModelScope.launch {
            setOrderTypeUseCase(orderType)
        }
    }

    private fun approvedPrivacyPolicy(approved: Boolean, isOffersNotificationsEnabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Submits only when offers are being turned on and the stored status differs. For
            // example, stored false with enabled true submits. Stored true, or enabled false,
            // submits nothing, whatever the value of approved.
            if (isOffersNotificationsEnabled && homeRepo.getOffersNotificationsStatus() != isOffersNotificationsEnabled)
                submitPrivacyPolicyUseCase(approved, isOffersNotificationsEnabled)

        }
    }
}

package com.privadex.daltalor.features.checkout

import androidx.lifecycle.viewModelScope

import com.privadex.daltalor.R
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.data.models.analytics.toEventData
import com.privadex.daltalor.domain.interactors.GetOrderMinimumAmountUseCase
import com.privadex.daltalor.domain.interactors.IGetCouponsListUseCase
import com.privadex.daltalor.domain.interactors.SetDeviceInfoUseCase
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.address.domain.AddressRepo
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.cart.domain.IClearCartCachedItemsUseCase
import com.privadex.daltalor.features.cart.domain.IGetCartTotalItemsCountUseCase
import com.privadex.daltalor.features.cart.presentation.CartSummaryUiModel
import com.privadex.daltalor.features.checkout.domain.IGetCartSummaryUseCase
import com.privadex.daltalor.features.checkout.models.CheckCouponUIModel
import com.privadex.daltalor.features.checkout.models.OrderUIModel
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.daltalor.analytics.AnalyticsData
import com.daltalor.preferences.session.SessionService

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class CheckoutViewModel(
    private val cartRepo: CartRepo,
    private val addressRepo: AddressRepo,
    private val dateHandler: CheckoutDateHandler,
    private val setDeviceInfoUseCase: SetDeviceInfoUseCase,
    private val getCouponsListUseCase: IGetCouponsListUseCase,
    private val clearCartCachedItemsUseCase: IClearCartCachedItemsUseCase,
    private val getCartTotalItemsCountUseCase: IGetCartTotalItemsCountUseCase,
    private val getOrderMinimumAmountUseCase: GetOrderMinimumAmountUseCase,
    private val getCartSummaryUseCase: IGetCartSummaryUseCase,
    private val sessionService: SessionService
) : MviViewModel<CheckoutUiState, CheckoutUiAction, CheckoutUiEffect>(initialState = CheckoutUiState()) {

    private var isCouponsLoaded = false
    private var isUsingWallet = false
    private var selectedDateWithTime: SelectedDateWithTime? = null
    private var selectedPaymentMethod = 0
    private var pageNumber = 1
    /**
     * The first value is the coupon code, matched in setCoupon. The second is the id, matched in
     * purchaseEvent.
     */
    private var coupon = Pair("", 0)

    init {
        // Each collector gets its own coroutine because collect suspends for as long as its flow
        // runs, so a second collect in the same coroutine would never start.
        viewModelScope.launch { subscribeCartState() }
        viewModelScope.launch { subscribeToDefaultAddressChangeEvents() }
        getScheduledDeliveryTimeslots()
        // On-demand availability is computed once at creation. It does not change if the window
        // opens or closes while the screen stays open.
        val isOnDemandAvailable = cartRepo.getAppConfigData().let {
            isBusinessTime(
                it.onDemandStartTime,
                it.onDemandEndTime
            )
        }
        updateState { it.copy(isOnDemandAvailable = isOnDemandAvailable) }
        val onDemandTimeframe = cartRepo.getAppConfigData().onDemandTimeframe
        // A null or empty timeframe falls back to the generic demand text.
        val onDemandText = if (!onDemandTimeframe.isNullOrEmpty())
            dateHandler.context.getString(
                R.string.on_demand_text,
                onDemandTimeframe
            )
        else dateHandler.context.getString(R.string.demand_text)
        updateState {
            it.copy(
                onDemandTimeframe = onDemandText
            )
        }
    }

    // True only when now lies strictly between both times; unparsable times give false.
    private fun isBusinessTime(startTime: String?, endTime: String?): Boolean = runCatching {
        val start = OffsetDateTime.parse(startTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val end = OffsetDateTime.parse(endTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val now = OffsetDateTime.now()
        now.isAfter(start) && now.isBefore(end)
    }.getOrDefault(false)

    override fun handleActions(action: CheckoutUiAction) {
        when (action) {
            is CheckoutUiAction.FetchCartSummary -> fetchCartSummary(
                action.paymentType,
                action.isWallet,
                action.coupon,
                action.timeSlotId
            )

            is CheckoutUiAction.CheckCoupon -> checkCoupon(action.coupon)
            is CheckoutUiAction.CheckOffers -> checkOffers(action.day, action.date)
            is CheckoutUiAction.GetCartItemsList -> getCartItemsList(action.resetPageNumber)
            is CheckoutUiAction.SetOrderType -> setOrderType(action.orderType)
            is CheckoutUiAction.SetDeviceInfo -> setDeviceInfo()
            is CheckoutUiAction.FetchCoupons -> fetchCoupons()
            is CheckoutUiAction.PlaceOrder -> getMinimumAmount(action)
            is CheckoutUiAction.SetUserOnboardedOnPaymentTooltip -> setUserOnboardedOnPaymentTooltip()
        }
    }

    private suspend fun subscribeCartState() {
        // Each emission is taken as a payment method id and triggers a summary refetch.
        cartRepo.cartState.collect { method ->
            setPaymentMethod(method)
        }
    }

    private suspend fun subscribeToDefaultAddressChangeEvents() {
        addressRepo.defaultAddressChangeState.collect {
            // Every default-address change refetches the summary with all parameters at their
            // fallbacks.
            onAction(CheckoutUiAction.FetchCartSummary())
        }
    }

    private fun fetchCartSummary(
        paymentMethod: Int? = null,
        isUsingWallet: Boolean? = null,
        coupon: String? = null,
        timeSlotId: String? = null,
    ) {
        viewModelScope.launch {
            // Ids come from cartItemList, or from accumulatedCartItemList only when cartItemList
            // is null (not when it is empty). Null entries are skipped.
            val uuidList: MutableList<UUID> = mutableListOf()
            (_state.value.cartItemList ?: _state.value.accumulatedCartItemList).forEach { orderUIModelData ->
                if (orderUIModelData != null) {
                    uuidList.add(orderUIModelData.productId)
                }
            }
            // Null arguments fall back to the stored payment method and wallet flag. The coupon
            // has no fallback, so it is sent as null unless passed in. A time slot is derived only
            // for SCHEDULED orders.
            getCartSummaryUseCase.execute(
                GetCartSummaryUseCase.Params(
                    paymentTypeId = paymentMethod ?: selectedPaymentMethod,
                    usingWallet = isUsingWallet ?: this@CheckoutViewModel.isUsingWallet,
                    couponCode = coupon,
                    timeSlotId = timeSlotId
                        ?: if (_state.value.orderType == OrderType.SCHEDULED) _state.value.scheduleDeliveryTimeSlots?.getTimeSlotId(
                            _state.value.selectedDayIndex,
                            _state.value.timeSlotId
                        ) else null,
                    orderType = _state.value.orderType,
                    airVoices = if (_state.value.deliveryType == DeliveryType.AIR) _state.value.airVoices else null,
                    productIds = uuidList,
                    isBusinessShop = Session.currentShop?.isBusinessShop.orFalse(),
                    businessOrderType = sessionService.get(GROCERY_BUSINESS_ORDER_TYPE, -1)
                )
            ).collect {
                // collectLatest cancels handling of an older result when a newer one arrives.
                // Loading is ignored, so this path never sets a loading flag.
                it.collectLatest { result ->
                    when (result) {
                        is Result.Loading -> {}
                        is Result.Error -> {
                            sendSideEffect { CheckoutUiEffect.CartFetchError }
                        }

                        is Result.Success -> {
                            updateState { it.copy(cartSummary = result.data) }
                        }
                    }
                }
            }
        }
    }

    private fun checkCoupon(data: String) {
        val builder = apiCall {
            val productIds = mutableListOf<UUID>()
            _state.value.cartItemList?.forEach { product ->
                productIds.add(product.productId)
            }
            cartRepo.checkCoupon(
                couponCode = data,
                totalOrderAmount = _state.value.cartItemList?.sumOf { it.totalPrice }
                    ?: 0.0,
                totalProductCount = getCartTotalItemsCountUseCase.getCartItemsCount(),
                shopId = if (sessionService.getShopOrderType() != ShopOrderType.GROCERY_OTHER_BRANCH) {
                    sessionService.get(GROCERY_ITEM_SHOP_ID, "")
                } else {
                    ""
                },
                isBusinessShop = Session.currentShop?.isBusinessShop.orFalse(),
                productIds = productIds
            )
        }
        builder.onStart = {
            updateState { it.copy(isLoading = true) }
        }
        builder.onSuccess = { response ->
            updateState { it.copy(isLoading = false) }
            if (response?.messageText.isNullOrBlank()) {
                sendSideEffect { CheckoutUiEffect.CouponApplied(response) }
                fetchCartSummary(coupon = data)
            } else {
                sendSideEffect {
                    CheckoutUiEffect.CouponAppliedError(
                        message = response?.messageText ?: ""
                    )
                }
            }
        }
        builder.execute()
    }

    private fun fetchCoupons() {
        // The list is fetched at most once after a success, even when that success returns null. A
        // failure leaves the flag false, so a later request tries again.
        if (isCouponsLoaded) return
        val builder = apiCall {
            getCouponsListUseCase.getCouponsList()
        }
        builder.onSuccess = { data ->
            isCouponsLoaded = true
            data?.let { coupons ->
                updateState { it.copy(couponsList = coupons) }
            }
        }
        builder.execute()
    }

    fun getScheduledDeliveryTimeslots() {
        val builder = apiCall {
            cartRepo.getScheduledDeliveryTimeSlots(
                DEFAULT_PAGINATION_LIMIT,
                DEFAULT_PAGINATION_SKIP
            )
        }
        builder.errorStrategy = ErrorStrategy.SCREEN
        builder.onStart = {
            updateState { it.copy(isLoading = true) }
        }
        builder.onRetry = {
            getScheduledDeliveryTimeslots()
        }
        builder.onSuccess = { data ->
            updateState { it.copy(isLoading = false, scheduleDeliveryTimeSlots = data?.data) }
        }
        builder.execute()
    }

    fun getCartItemsList(toResetPageNumber: Boolean = false) {
        val builder =
            apiCall { cartRepo.cartItemList(PRODUCTS_PAGINATION_LIMIT, pageNumber) }
        builder.errorStrategy = ErrorStrategy.SCREEN
        builder.onStart = {
            updateState { checkoutUiState ->
                checkoutUiState.copy(
                    isFetchingCartItems = true,
                    fullScreenErrorState = if (toResetPageNumber) null else checkoutUiState.fullScreenErrorState
                )
            }
        }
        builder.onRetry = {
            getCartItemsList(true)
        }
        builder.onSuccess = { next ->
            next?.data?.sortedBy { it?.name }?.let { data ->
                val accumulatedItems = _state.value.accumulatedCartItemList.toMutableList()
                // The accumulated list is cleared when no page was loaded before this one. A reset
                // empties it regardless of that.
                if (_state.value.cartItemList.isNullOrEmpty()) {
                    accumulatedItems.clear()
                }
                updateState {
                    it.copy(
                        cartItemList = data.toMutableList(),
                        isFetchingCartItems = false,
                        fullScreenErrorState = null,
                        accumulatedCartItemList = if (toResetPageNumber) emptyList() else {
                            accumulatedItems
                        },
                        next = next.next ?: -1
                    )
                }
                // The summary is refetched after each page so that it is built from the items now
                // loaded.
                onAction(CheckoutUiAction.FetchCartSummary())
            }
        }
        builder.execute()
    }

    private fun getMinimumAmount(data: CheckoutUiAction.PlaceOrder) {
        val builder = apiCall {
            val productIds = mutableListOf<UUID>()
            _state.value.cartItemList?.forEach { product ->
                productIds.add(product.productId)
            }
            // Scheduled orders send the itemsCountList from state. Other orders send only the
            // product ids on the current cart page.
            getOrderMinimumAmountUseCase.execute(
                if (_state.value.orderType == OrderType.SCHEDULED) _state.value.itemsCountList else OrderMinimumAmountUseCase.ItemsCountRequest(
                    productIds
                )
            )
        }
        builder.onStart = {
            setLoading(true)
        }
        builder.onError = {
            setLoading(false)
        }
        builder.onSuccess = { response ->
            setLoading(false)
            if ((_state.value.cartSummary?.price ?: 0.0)
                    .toDouble() >= response?.minimumOrderAmount.orDefault(0)
            ) {
                sendSideEffect {
                    CheckoutUiEffect.NavigateTOScreen(
                        data
                    )
                }
            } else {
                sendSideEffect {
                    CheckoutUiEffect.PlaceOrderNotAllowed(
                        message = dateHandler.context.getString(
                            R.string.place_order_error,
                            dateHandler.context.formatPrice(
                                getCurrencySymbol().toString(),
                                response?.minimumOrderAmount?.toLong() ?: 0L
                            )
                        )
                    )
                }
            }
        }
        builder.execute()
    }

    fun checkOffers(selectedDay: String, selectedDate: String) {
        val builder = apiCall {
            val productIds = arrayListOf<UUID>()
            (_state.value.cartItemList ?: _state.value.accumulatedCartItemList).forEach { product ->
                productIds.add(product.productId)
            }
            cartRepo.checkTimeSlotOffers(selectedDate = selectedDate, productIds = productIds)
        }
        builder.errorStrategy = ErrorStrategy.None
        builder.onStart = { updateState { it.copy(isLoadingOffers = true) } }
        builder.onRetry = { checkOffers(selectedDay, selectedDate) }
        builder.onSuccess = { response ->
            updateState { it.copy(isLoadingOffers = false) }
            response?.let { sendSideEffect { CheckoutUiEffect.NavigateToTimeSlotOfferNotMetDialog(it.timeSlotOffers) } }
        }
        builder.onError = {
            updateState { it.copy(isLoadingOffers = false) }
            selectedDateWithTime = SelectedDateWithTime(
                selectedDate = selectedDate,
                selectedDay = selectedDay,
                selectedSlotId = _state.value.selectedSlotId,
                selectedSlotName = _state.value.selectedSlotName
            )
            updateState {
                it.copy(
                    selectedDay = selectedDay,
                    selectedDate = selectedDate,
                    selectedSlotId = null,
                    selectedSlotName = "-",
                    selectedSlotClosingDate = null,
                    selectedSlotBranchId = null
                )
            }
            onAction(CheckoutUiAction.FetchCartSummary(0))
        }
        builder.execute()
    }

    private fun setDeviceInfo() {
        apiCall {
            (_state.value.cartItemList ?: _state.value.accumulatedCartItemList).forEach {
                // Cached entries are cleared only when a currency symbol is available.
                getCurrencySymbol().let { currency ->
                    currency?.let { symbol ->
                        clearCartCachedItemsUseCase.clearCartCachedItem(
                            item = it,
                            currency = symbol
                        )
                    }
                }
            }
            getCurrencySymbol().let { currency ->
                currency?.let { symbol ->
                    clearCartCachedItemsUseCase.clearCartCachedItem(
                        item = _state.value.productUUID,
                        currency = symbol
                    )
                }
            }
            // Device info is sent at most once per state, guarded by isCacheCleared.
            if (_state.value.isCacheCleared.not()) {
                setDeviceInfoUseCase.setDeviceInfo(
                    isDeviceRegistered = true,
                    isCacheCleared = true
                )
                updateState { it.copy(isCacheCleared = true) }
            }
        }.execute()
    }

    private fun setUserOnboardedOnPaymentTooltip() {
        // The preference write runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            sessionService.setUserOnboardedOnPaymentTooltip(true)
        }
    }

    fun purchaseEvent(orderModel: OrderUIModel?, cartSummary: CartSummaryUiModel?): AnalyticsData.Purchase {
        // An unmatched coupon id gives id 0, amount 0.0 and null fields. Absent prices and payment
        // type become the text "null" through toString.
        val selectedCoupon = state.couponsList?.firstOrNull { it.id == coupon.second }
        return AnalyticsData.Purchase(
            products = orderModel?.product?.map { it.toEventData() }?.toMutableList(),
            productsCount = orderModel?.product?.size ?: 0,
            totalPrice = cartSummary?.price.toString(),
            orderValue = cartSummary?.totalPrice.toString(),
            paymentMethod = cartSummary?.paymentTypeList?.firstOrNull { it.typeId == selectedPaymentMethod }
                .toString(),
            coupon = CheckCouponUIModel(
                200,
                selectedCoupon?.id ?: 0,
                selectedCoupon?.amountType?.rawValue,
                selectedCoupon?.couponType.toString(),
                selectedCoupon?.amount ?: 0.0
            ).toEventData()
        )
    }

    fun setCoupon(coupon: Pair<String, Int>) {
        // Only the coupon whose code matches is marked as checked. The pair is stored even when no
        // list is loaded.
        state.couponsList?.map { couponData -> couponData.copy(isCheckedCouponCode = couponData.code == coupon.first) }
            ?.let { coupons -> updateState { it.copy(couponsList = coupons) } }
        this.coupon = coupon
    }

    private fun setPaymentMethod(paymentMethod: Int) {
        this.selectedPaymentMethod = paymentMethod
        onAction(CheckoutUiAction.FetchCartSummary())
        // This reads the cart summary already in state, not the one the refetch just launched will
        // bring. The flag is true only when the method is not 1 and remainingAmount is exactly
        // 0.0; with no summary it is false.
        updateState { it.copy(isOnlinePaymentSelected = paymentMethod != 1 && (_state.value.cartSummary?.remainingAmount == 0.0)) }
    }

    fun setOrderType(orderType: Int) {
        // State is updated before the refetch because fetchCartSummary reads orderType from state
        // when its coroutine runs.
        updateState { it.copy(orderType = orderType) }
        onAction(CheckoutUiAction.FetchCartSummary())
        when (orderType) {
            OrderType.SCHEDULED -> {
                sendSideEffect { CheckoutUiEffect.NavigateToDeliveryTimeScreen }
            }

            else -> {
                // Leaving scheduled delivery drops the stored date selection and its displayed
                // text.
                selectedDateWithTime = null
                updateState { it.copy(dateWithTime = "") }
            }
        }
    }
}

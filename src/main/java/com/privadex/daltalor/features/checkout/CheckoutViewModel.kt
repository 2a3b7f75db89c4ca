/*
 * Drives the checkout screen. It loads delivery timeslots, cart items, coupons, offers and the
 * minimum order amount through apiCall builders and folds each result into CheckoutUiState with
 * updateState, while navigation and coupon refusals are sent as side effects. UI actions enter
 * through handleActions, which sends each one to a single method. Some of those methods feed back
 * through onAction; a successful coupon check or an order-type change, for example, triggers
 * FetchCartSummary. Plain mutable fields keep user choices outside the state, and later requests
 * and the purchase analytics event read them.
 */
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
import com.privadex.daltalor.features.checkout.models.OfferDaysUiModel
import com.privadex.daltalor.features.checkout.models.mapToDeliveryTimeUiModel
import com.privadex.daltalor.features.common.coupons.CouponAction
import com.privadex.daltalor.features.common.coupons.mapToCouponUIModelList
import com.privadex.daltalor.features.checkout.models.OrderUIModel
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.daltalor.analytics.AnalyticsData
import com.daltalor.preferences.session.SessionService
import com.daltalor.shared.models.Message
import com.daltalor.shared.models.NetworkError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Starts from a default CheckoutUiState, and every later change to it goes through updateState or
 * the side-effect channel.
 */
class CheckoutViewModel(
    val cartRepo: CartRepo,
    val addressRepo: AddressRepo,
    val dateHandler: CheckoutDateHandler,
    val setDeviceInfoUseCase: SetDeviceInfoUseCase,
    val getCouponsListUseCase: IGetCouponsListUseCase,
    val clearCartCachedItemsUseCase: IClearCartCachedItemsUseCase,
    val getCartTotalItemsCountUseCase: IGetCartTotalItemsCountUseCase,
    val getOrderMinimumAmountUseCase: GetOrderMinimumAmountUseCase,
    val getCartSummaryUseCase: IGetCartSummaryUseCase,
    val sessionService: SessionService
) : MviViewModel<CheckoutUiState, CheckoutUiAction, CheckoutUiEffect>(initialState = CheckoutUiState()) {

    /**
     * Set to true only by a successful fetchCoupons, and never reset inside this class.
     */
    var isCouponsLoaded = false
    var isUsingWallet = false
    /**
     * Set to null whenever a non-scheduled order type is chosen, so a later coupon check then
     * sends an empty time id.
     */
    var selectedDateWithTime: SelectedDateWithTime? = null
    /**
     * Compared against typeId when purchaseEvent picks the payment type, and forwarded with every
     * coupon-triggered summary request.
     */
    var selectedPaymentMethod = 0
    /**
     * Set back to 1 only when getCartItemsList is asked to reset or when its retry runs.
     */
    var pageNumber = 1
    /**
     * The first value is compared with coupon codes to mark the applied entry, and the second is
     * compared with coupon ids in purchaseEvent.
     */
    var coupon = Pair("", 0)

    /**
     * The two subscriptions run as coroutines and the timeslot request starts, then on-demand
     * availability and its label are computed synchronously from app config before the constructor
     * returns.
     */
    init {
        viewModelScope.launch { subscribeCartState() }
        viewModelScope.launch { subscribeToDefaultAddressChangeEvents() }
        getScheduledDeliveryTimeslots()
        val isOnDemandAvailable = cartRepo.getAppConfigData().let {
            isBusinessTime(
                it.onDemandStartTime,
                it.onDemandEndTime
            )
        }
        updateState { it.copy(isOnDemandDeliveryAvailable = isOnDemandAvailable) }
        val onDemandTimeframe = cartRepo.getAppConfigData().onDemandTimeframe
        // A null or empty timeframe falls back to the text that takes no argument, so the
        // formatted string is never built with a missing value.
        val onDemandText = if (!onDemandTimeframe.isNullOrEmpty())
            dateHandler.context.getString(
                R.string.on_demand_text,
                onDemandTimeframe
            )
        else dateHandler.context.getString(R.string.demand_text)
        updateState {
            it.copy(
                onDemandTimeFrame = onDemandText
            )
        }
    }

    // True only when now lies strictly between both times; unparsable times give false.
    private fun isBusinessTime(startTime: String?, endTime: String?): Boolean = runCatching {
        val start = OffsetDateTime.parse(startTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val end = OffsetDateTime.parse(endTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        // isAfter and isBefore compare instants, so the offsets may differ. With start
        // 08:00+03:00, end 22:00+03:00 and now exactly 22:00+03:00, isBefore fails and the result
        // is false.
        val now = OffsetDateTime.now()
        now.isAfter(start) && now.isBefore(end)
    }.getOrDefault(false)

    /**
     * FetchCartSummary is the only branch launched in a coroutine here, and PlaceOrder first goes
     * through the minimum-amount check rather than placing anything directly.
     */
    override fun handleActions(action: CheckoutUiAction) {
        when (action) {
            is CheckoutUiAction.FetchCartSummary -> viewModelScope.launch {
                fetchCartSummary(action.paymentType, action.isWallet, action.coupon, action.timeSlotId)
            }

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

    private fun checkCoupon(data: String) {
        // The check uses the order type currently in state, so the result can change after
        // setOrderType.
        val builder = apiCall { cartRepo.checkCoupon(data, state.orderType) }
        builder.onStart = {
            updateState { it.copy(isLoading = true) }
        }
        // A refused code (unknown, or below its minimum order) shows the backend's message.
        builder.onError = { error ->
            updateState { it.copy(isLoading = false) }
            sendSideEffect { CheckoutUiEffect.CouponRefused((error as? NetworkError)?.messageBody ?: Message(R.string.an_unknown_error_occurred)) }
        }
        builder.onSuccess = { response ->
            updateState {
                it.copy(
                    isLoading = false,
                    checkCouponResult = CheckCouponUIModel(
                        response.status, response.id, response.amountType, response.couponType,
                        response.amount, response.coupon, response.minimumOrderAmount
                    )
                )
            }
            onAction(CheckoutUiAction.FetchCartSummary(data, selectedDateWithTime?.timeId.orEmpty(), isUsingWallet, selectedPaymentMethod))
        }
        builder.execute()
    }

    private fun fetchCoupons() {
        // The list is fetched at most once after a success. A failure leaves the flag false, so a
        // later request tries again.
        if (isCouponsLoaded) return
        val builder = apiCall {
            getCouponsListUseCase()
        }
        // Passes the current coupon code so the freshly mapped list can reflect the coupon already
        // chosen.
        builder.onSuccess = { data ->
            isCouponsLoaded = true
            updateState { it.copy(couponsList = data.mapToCouponUIModelList(CouponAction.APPLY, coupon.first)) }
        }
        builder.execute()
    }

    fun getScheduledDeliveryTimeslots() {
        val builder = apiCall {
            cartRepo.getDeliveryTime()
        }
        // Errors are handled at screen level, and onRetry repeats the whole request.
        builder.errorStrategy = ErrorStrategy.SCREEN
        builder.onStart = {
            updateState { it.copy(isLoading = true) }
        }
        builder.onRetry = {
            getScheduledDeliveryTimeslots()
        }
        builder.onSuccess = { data ->
            // Days with a null date or no time entries are dropped; null flags count as unavailable.
            val allTimes = data.filter { it.date != null && !it.timeResponseList.isNullOrEmpty() }
                .flatMap { it.mapToDeliveryTimeUiModel().timeResponseUiModel }
            val hasAvailableTime = allTimes.any { it.timeAvailable == true && it.availableCapacity == true }
            updateState { it.copy(isLoading = false, isScheduledDeliveryAvailable = hasAvailableTime) }
        }
        builder.execute()
    }

    fun getCartItemsList(toResetPageNumber: Boolean = false) {
        if (toResetPageNumber) pageNumber = 1
        val builder =
            apiCall { fetchCartItemsResult() }
        builder.errorStrategy = ErrorStrategy.SCREEN
        builder.onStart = {
            updateState { it.copy(isLoading = true) }
        }
        // A retry always restarts from page 1, whatever the original call asked for.
        builder.onRetry = {
            getCartItemsList(true)
        }
        builder.onSuccess = { response ->
            onCartItemsLoaded(response, toResetPageNumber)
        }
        builder.execute()
    }

    private fun getMinimumAmount(data: CheckoutUiAction.PlaceOrder) {
        val builder = apiCall { fetchMinimumAmountResult() }
        builder.onStart = {
            setLoading(true)
        }
        // Only the error path clears loading here, and on success onMinimumAmountLoaded receives
        // the original PlaceOrder action to decide what happens next.
        builder.onError = {
            setLoading(false)
        }
        builder.onSuccess = { response ->
            onMinimumAmountLoaded(response, data)
        }
        builder.execute()
    }

    fun checkOffers(selectedDay: String, selectedDate: String) {
        val builder = apiCall { cartRepo.checkOffers(selectedDay, selectedDate) }
        // Failures show nothing to the user, and a success replaces daysOffers with both language
        // variants of the two messages.
        builder.errorStrategy = ErrorStrategy.None
        builder.onRetry = { checkOffers(selectedDay, selectedDate) }
        builder.onSuccess = { response ->
            updateState {
                it.copy(
                    daysOffers = OfferDaysUiModel(
                        response.firstMessageAr, response.firstMessageEn,
                        response.secondMessageAr, response.secondMessageEn
                    )
                )
            }
        }
        builder.execute()
    }

    private fun setDeviceInfo() {
        // No callbacks are attached, so neither the result nor an error reaches the state.
        apiCall { setDeviceInfoUseCase() }.execute()
    }

    private fun setUserOnboardedOnPaymentTooltip() {
        // Runs on the IO dispatcher in the view model scope, outside the apiCall flow.
        viewModelScope.launch(Dispatchers.IO) {
            onboardOnPaymentTooltip()
        }
    }

    fun purchaseEvent(orderModel: OrderUIModel?, cartSummary: CartSummaryUiModel?): AnalyticsData.Purchase {
        // Looks up the chosen coupon by id, so the coupon fields fall back to 0 or null when the
        // list is missing or holds no match.
        val selectedCoupon = state.couponsList?.firstOrNull { it.id == coupon.second }
        return AnalyticsData.Purchase(
            item = orderModel?.product?.map { it.toEventData() }?.toMutableList(),
            itemsCount = orderModel?.product?.size ?: 0,
            cartAmount = cartSummary?.price.toString(),
            totalAmount = cartSummary?.totalPrice.toString(),
            paymentMethod = cartSummary?.paymentTypeList?.firstOrNull { it.typeId == selectedPaymentMethod }
                .toString(),
            couponItem = CheckCouponUIModel(
                200,
                selectedCoupon?.id ?: 0,
                selectedCoupon?.amountType?.rawValue,
                selectedCoupon?.couponType.toString(),
                selectedCoupon?.amount?.toDouble() ?: 0.0
            ).toEventData()
        )
    }

    /**
     * The var coupon already generates a JVM setter setCoupon(Pair), so this function needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("setCouponPair")
    fun setCoupon(coupon: Pair<String, Int>) {
        // Marks every entry whose code equals the new code as applied and clears the rest. If the
        // list is null, nothing is updated, but the field is still stored.
        state.couponsList?.map { couponData -> couponData.copy(isApplied = couponData.code == coupon.first) }
            ?.let { coupons -> updateState { it.copy(couponsList = coupons) } }
        this.coupon = coupon
    }

    fun setOrderType(orderType: Int) {
        updateState { it.copy(orderType = orderType) }
        // The summary refresh is requested before any navigation, using the default
        // FetchCartSummary arguments.
        onAction(CheckoutUiAction.FetchCartSummary())
        when (orderType) {
            OrderType.SCHEDULED.rawValue -> {
                // Choosing a scheduled order sends the user to pick a delivery time, which keeps
                // the previous selection until then.
                sendSideEffect { CheckoutUiEffect.NavigateToDeliveryTimeScreen }
            }

            else -> {
                selectedDateWithTime = null
            }
        }
    }
}

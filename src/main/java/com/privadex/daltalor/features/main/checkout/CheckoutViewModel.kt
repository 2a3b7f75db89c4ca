/*
 * Backs the checkout screen. Each public action launches a coroutine in viewModelScope that
 * collects a flow from CartRepo or the coupons use case, maps the response to UI models and pushes
 * it into one of the LiveData or SingleLiveEvent fields the screen observes. Mutable state such as
 * orderType, pageNumber, selectedPaymentMethod and coupon is read by later requests, so it must be
 * set before getSummary, createOrder or getCoupons is called. Most calls show a loading flag
 * around the collection and ignore upstream errors through an empty catch. createOrder,
 * checkCoupon and updateCartItems instead turn failures into values on their error or result
 * observers.
 */
package com.privadex.daltalor.features.main.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.requests.UpdateOrdersIfOutOfStockRequest
import com.privadex.daltalor.data.repos.main.CartRepo
import com.privadex.daltalor.domain.interactors.IGetCouponsListUseCase
import com.privadex.daltalor.domain.interactors.SetDeviceInfoUseCase
import com.privadex.daltalor.features.analyticsevent.AnalyticsData
import com.privadex.daltalor.features.analyticsevent.ClientAnalyticsEvents
import com.privadex.daltalor.features.common.coupons.CouponAction
import com.privadex.daltalor.features.common.coupons.CouponUIModel
import com.privadex.daltalor.features.common.coupons.mapToCouponUIModelList
import com.privadex.daltalor.features.main.cart.CartSummaryUiModel
import com.privadex.daltalor.features.main.cart.mapToCartSummaryResponseUiModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import com.privadex.daltalor.features.main.checkout.models.CheckCouponUIModel
import com.privadex.daltalor.features.main.checkout.models.DeliveryTimeUiModel
import com.privadex.daltalor.features.main.checkout.models.OfferDaysUiModel
import com.privadex.daltalor.features.main.checkout.models.OrderUIModel
import com.privadex.daltalor.features.main.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.main.checkout.models.mapToCheckCouponUIModel
import com.privadex.daltalor.features.main.checkout.models.mapToCreateOrderUiModel
import com.privadex.daltalor.features.main.checkout.models.mapToDeliveryTimeUiModel
import com.privadex.daltalor.features.main.checkout.models.mapToOfferDaysUiModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.privadex.daltalor.utils.extractErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import timber.log.Timber

class CheckoutViewModel constructor(
    private val cartRepo: CartRepo,
    private val setDeviceInfoUseCase: SetDeviceInfoUseCase,
    private val getCouponsListUseCase: IGetCouponsListUseCase,
) :
    BaseViewModel<CartRepo>(cartRepo) {
    /**
     * The white loading overlay wraps the fetch. The empty catch ends the flow normally on
     * upstream errors, so the overlay is still cleared; a null emission leaves the previous
     * delivery times in place.
     */
    fun getDeliveryTime() {
        viewModelScope.launch {
            setIsWhiteLoading(true)
            cartRepo.getDeliveryTime().catch { }.collect {
                if (it != null) {
                    deliveryTimeObserver.value = it.map { items ->
                        items.mapToDeliveryTimeUiModel()
                    }
                }
            }
            setIsWhiteLoading(false)
        }
    }

    /**
     * Pages through the cart. A reset call fetches page 1 and replaces the list, leaving
     * pageNumber at 2; the next call without reset fetches page 2 and appends it. pageNumber
     * advances on every emission, even a null one.
     */
    fun getCartItemsList(resetPageNumber: Boolean = false) {
        if (resetPageNumber)
            pageNumber = 1
        viewModelScope.launch {
            setIsLoading(true)
            cartRepo.getCartItemsList(orderType, pageNumber, false).catch { }
                .collect {
                    var itemsNewListTemp: List<ProductUIModel>? = null
                    if (it != null) {
                        itemsNewListTemp = it.getItemsList()?.map { items ->
                            mapToProductUIModel(items)
                        }
                    }
                    pageNumber++

                    if (resetPageNumber) {
                        // On a reset, a null response posts an empty list, which clears the items
                        // shown before.
                        cartItemsObserver.postValue(itemsNewListTemp.orEmpty())
                    } else if (itemsNewListTemp != null) {
                        addNewProducts(itemsNewListTemp)
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * Appends to a copy of the current list. This needs cartItemsObserver to already hold a value,
     * normally from a reset call; with none, list is null and the !! throws a
     * NullPointerException.
     */
    private fun addNewProducts(data: List<ProductUIModel>) {
        val list: MutableList<ProductUIModel>? = cartItemsObserver.value?.toMutableList()
        list?.addAll(data)
        cartItemsObserver.postValue(list!!)
    }

    /**
     * The next page to request, starting at 1; getCartItemsList reads it and then advances it.
     */
    private var pageNumber = 1
    fun getSummary(
        coupon: String = "",
        timeSlotId: String = "",
        isFirstTime: Boolean = false,
        isWallet: Boolean = false,
        paymentType: Int = 0,
        showToastCaseException: Boolean = false
    ) {
        viewModelScope.launch {
            // A paymentType of 0 is sent as an empty string, and any other value as its digits: 3
            // becomes "3".
            val payment_type_str = if (paymentType == 0) "" else paymentType.toString()
            // When selectedPaymentMethod is 5, this shadows the parameter and the summary is
            // requested with no coupon.
            val coupon = if (selectedPaymentMethod == 5) "" else coupon
            setIsLoading(true)
            cartRepo.getSummary(
                orderType,
                coupon,
                timeSlotId,
                if (isWallet) 1 else 0,
                payment_type_str,
                showToastCaseException
            ).catch { }
                .collect {
                    if (it != null) {
                        // Set on the first non-null summary and never cleared here. The pair
                        // echoes isFirstTime so the observer can tell an initial load apart from a
                        // refresh.
                        isLoaded = true
                        cartSummaryObserver.value =
                            Pair(isFirstTime, it.mapToCartSummaryResponseUiModel())
                    }
                }
            setIsLoading(false)
        }
    }

    fun checkOffers(day: String, date: String) {
        viewModelScope.launch {
            setIsWhiteLoading(true)
            cartRepo.checkOffers(day, date).catch { }
                .collect {
                    if (it != null) {
                        daysOffersObserver.value = it.mapToOfferDaysUiModel()
                    }
                }
            setIsWhiteLoading(false)
        }
    }

    /**
     * Store, city and address ids are read from shared preferences at call time, so the order uses
     * whatever address is the default at that moment.
     */
    fun createOrder(
        timeSlotId: String,
        paymentType: Int,
        secondPaymentType: Int,
        couponId: Int = 0,
        note: String,
        date: String
    ) {
        val map = HashMap<String, Any>()
        map["order_type"] = orderType
        map["store_id"] = cartRepo.sharedPreference.getString("STORE_ID")
        map["time_slot_id"] = timeSlotId
        map["city_id"] = cartRepo.sharedPreference.getString("CITY_ID")
        map["customer_address_id"] = cartRepo.sharedPreference.getString("DEFAULT_ADDRESS")
        map["note"] = note
        map["date"] = date
        // A couponId of 0 means no coupon, and the key is then left out.
        if (couponId != 0)
            map["coupon_id"] = couponId
        // Payment keys: (1, 2) sends payment_type 1 and second_payment_type 2, (1, 0) sends
        // payment_type 1 only, and (0, 2) promotes 2 to payment_type.
        if (paymentType != 0) {
            map["payment_type"] = paymentType
            if (secondPaymentType != 0)
                map["second_payment_type"] = secondPaymentType
        } else map["payment_type"] = secondPaymentType

        viewModelScope.launch {
            setIsLoading(true)
            cartRepo.createOrder(map)
                .catch { throwable ->
                    if (throwable is DaltalorExceptions) {
                        Timber.d("suspend_account_statusCode${throwable.statusCode}")
                        // Only these status codes produce UI feedback. Other codes, and exceptions
                        // that are not DaltalorExceptions, are swallowed.
                        when (throwable.statusCode) {
                            409 -> placeOrderErrorObserver.postValue(R.string.minimum_amount_for_order)
                            // 429, 403 and 422 show the server message extracted from the
                            // exception.
                            429 -> getErrorObserver().postValue(
                                extractErrorMessage(
                                    DaltalorApp.application,
                                    throwable
                                )
                            )

                            403, 422 -> getErrorObserver().postValue(
                                extractErrorMessage(
                                    DaltalorApp.application,
                                    throwable
                                )
                            )

                            404 -> noProductFoundErrorObserver.postValue(true)

                            423 -> unAvailableDeliveryNowErrorObserver.postValue(true)
                        }
                    }
                }
                .collect {
                    // A response can carry a status without an order, so the presence of order
                    // data, not the response alone, decides whether checkout succeeded.
                    val uiModel = it?.mapToCreateOrderUiModel()
                    val data = uiModel?.getOrder()
                    it?.getError()?.let {
                        Timber.d("response==$it")
                    }
                    // Status 901: the order exceeds the maximum allowed amount
                    it?.getStatus()?.let {
                        if (it == 901) {
                            // Falls back to "0" when the response gives no maximum amount.
                            val max = uiModel?.getMaximumAmountForOrder() ?: "0"
                            reachMaxOrderAmountObserver.postValue(Pair(R.string.reach_max_order, max))
                        }
                    }
                    // On success the order is published, the cached products are cleared and a
                    // purchase event is fired with the total price as a string.
                    if (data != null) {
                        createOrderObserver.value = data
                        clearCachedProducts()

                        ClientAnalyticsEvents().fireEvents(
                            AnalyticsData.PurchaseProduct(
                                "${data?.getTotalPrice()}",
                                data?.getProduct()
                            )
                        )
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * Errors other than 422 are swallowed, and a null result leaves checkCouponObserver untouched.
     */
    fun checkCoupon(coupon: String) {
        viewModelScope.launch {
            setIsLoading(true)
            cartRepo.checkCoupon(coupon, orderType).catch { throwable ->
                // A refused code comes back as 422, which the repo's handler leaves to the caller;
                // its message says why.
                if (throwable is DaltalorExceptions && throwable.statusCode == 422)
                    errorObserver.postValue(extractErrorMessage(DaltalorApp.application, throwable))
            }
                .collect {
                    if (it != null)
                        checkCouponObserver.value = it.mapToCheckCouponUIModel()
                }
            setIsLoading(false)
        }
    }

    /**
     * Sends each product's cart id together with its call-me flag. A failure and a null response
     * both report false, so the observer always gets an answer.
     */
    fun updateCartItems(products: List<ProductUIModel>) {
        val params = products.map {
            UpdateOrdersIfOutOfStockRequest(it.getCartId(), it.getCallMe())
        }

        viewModelScope.launch {
            setIsLoading(true)
            cartRepo.updateOrderItemsIfOutOfStock(params).catch {
                updateCartProductsObserver.value = false
            }.collect {
                updateCartProductsObserver.value = it?.getUpdated() ?: false
            }
            setIsLoading(false)
        }
    }

    /**
     * Fire-and-forget: no loading flag is shown, and the result and any error are both ignored.
     */
    fun setDeviceInfo() {
        viewModelScope.launch {
            setDeviceInfoUseCase.accountRepo.setDeviceInfo().catch { }
                .collect {
                }
        }
    }

    /**
     * A plain MutableLiveData, so the last summary is kept and delivered again to new observers.
     * The Boolean is the isFirstTime flag passed to getSummary.
     */
    val cartSummaryObserver = MutableLiveData<Pair<Boolean, CartSummaryUiModel>>()
    var isLoaded = false
    val checkCouponObserver = SingleLiveEvent<CheckCouponUIModel>()
    val createOrderObserver = SingleLiveEvent<OrderUIModel>()
    val deliveryTimeObserver = SingleLiveEvent<List<DeliveryTimeUiModel>>()
    val updateCartProductsObserver = SingleLiveEvent<Boolean>()
    val cartItemsObserver = SingleLiveEvent<List<ProductUIModel>>()
    val placeOrderErrorObserver = SingleLiveEvent<Int>()
    val reachMaxOrderAmountObserver = SingleLiveEvent<Pair<Int, String>>()
    val unAvailableDeliveryNowErrorObserver = SingleLiveEvent<Boolean>()
    val noProductFoundErrorObserver = SingleLiveEvent<Boolean>()

    fun getDefaultAddress() = cartRepo.sharedPreference.getString("DEFAULT_ADDRESS")
    fun getDefaultAddressNote() = cartRepo.sharedPreference.getString("DEFAULT_ADDRESS_NOTE")
    fun getCurrentLanguage() = cartRepo.sharedPreference.getString("language")

    /**
     * Read by getSummary, where the value 5 drops the coupon from the summary request.
     */
    var selectedPaymentMethod = 0
    var selectedDateWithTime: SelectedDateWithTime? = null
    /**
     * Sent with the cart list, summary, coupon check and order requests; it defaults to 1.
     */
    var orderType = 1
    fun checkIfInRegion() = cartRepo.sharedPreference.getBoolean("STORE_IN_REGION")
    var isUsingWallet: Boolean = false
    /**
     * Guards getCoupons so the list is requested only once per view model.
     */
    private var isCouponsLoaded = false

    val daysOffersObserver = SingleLiveEvent<OfferDaysUiModel>()

    fun getScalesGroups() = cartRepo.getScalesGroups()

    /**
     * Checks only that the string is non-empty, so a code made of spaces passes.
     */
    fun validateCoupon(coupon: String): Boolean {
        return coupon.isNotEmpty()
    }

    /**
     * The setter re-marks the loaded coupon list against the new code before storing it.
     * getCoupons also reads coupon.first when mapping, so a list that arrives later still shows
     * the applied code.
     */
    var coupon: Pair<String, Int> = Pair("", 0)
        set(value) {
            updateCouponsListWithAppliedCode(value.first)
            field = value
        }


    /**
     * The catch turns a failure into an empty list that still passes through map and collect. A
     * failed load therefore sets isCouponsLoaded too, and later calls return early. flowOn moves
     * the fetch and mapping to the IO dispatcher, while the collection runs on viewModelScope's
     * main dispatcher.
     */
    fun getCoupons() {
        if (isCouponsLoaded)
            return
        viewModelScope.launch {
            getCouponsListUseCase()
                .catch { emit(listOf()) }
                .map { data ->
                    if (data != null) {
                        data.mapToCouponUIModelList(
                            CouponAction.APPLY,
                            coupon.first
                        )
                    } else {
                        listOf()
                    }
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    isCouponsLoaded = true
                    couponsListObserver.value = it
                }
        }
    }

    /**
     * Rebuilds every coupon, setting the last argument to true only where its code equals
     * appliedCode. Applying "ABC" marks that coupon and unmarks all others. If the list has not
     * loaded yet, nothing is posted.
     */
    private fun updateCouponsListWithAppliedCode(appliedCode: String){
        val list =  couponsListObserver.value?.map { couponUIModel ->
            CouponUIModel(
                couponUIModel.id,
                couponUIModel.couponType,
                couponUIModel.minimumOrderAmount,
                couponUIModel.maximumDiscountAmount,
                couponUIModel.amount,
                couponUIModel.amountType,
                couponUIModel.code,
                couponUIModel.action,
                couponUIModel.code == appliedCode

            )
        }


        if (list != null) {
            couponsListObserver.value = list
        }
    }

    /**
     * Only the view model can replace this reference; the screen just observes it.
     */
    var couponsListObserver = MutableLiveData<List<CouponUIModel>>()
        private set
}

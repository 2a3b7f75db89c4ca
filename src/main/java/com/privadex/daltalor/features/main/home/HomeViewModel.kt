/*
 * Drives the home screen: it loads page banners, falls back to cached banner JSON when loading
 * fails, and then decides whether to show the privacy policy dialog or the survey. It saves the
 * chosen delivery address to shared preferences and derives order type data by combining the
 * on-demand store flag, per-address store data and address-update signals. The screen receives
 * results through SingleLiveEvent and LiveData fields and one StateFlow. Each banner load ends
 * with the privacy or survey check, and approving the policy runs that check again, so the survey
 * can only follow the policy.
 */
package com.privadex.daltalor.features.main.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse
import com.privadex.daltalor.data.repos.main.HomeRepo
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.domain.interactors.GetHomeDataUseCase
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.location.accesslocation.models.SetAddressResponseUIModel
import com.privadex.daltalor.features.main.home.models.DeliveryAddressesUI
import com.privadex.daltalor.features.main.home.models.OnDemandStoreData
import com.privadex.daltalor.features.main.home.models.OrderTypeData
import com.privadex.daltalor.features.main.home.models.PageBannerResponseUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.domain.usecases.order_type.IGetOrderTypeUseCase
import com.daltalor.domain.usecases.order_type.ISetOrderTypeUseCase
import com.daltalor.domain.usecases.privacy_policy.IShowPrivacyPolicyUseCase
import com.daltalor.domain.usecases.privacy_policy.ISubmitPrivacyPolicyUseCase
import com.daltalor.domain.usecases.survey.IDismissSurveyUseCase
import com.daltalor.domain.usecases.survey.IShowSurveyUseCase
import com.daltalor.model.OrderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class HomeViewModel(
    private val homeRepo: HomeRepo,
    private val getCachedProductsUseCase: GetCachedProductsUseCase,
    private val getHomeDataUseCase: GetHomeDataUseCase,
    private val showSurveyUseCase: IShowSurveyUseCase,
    private val dismissSurveyUseCase: IDismissSurveyUseCase,
    private val getOrderTypeUseCase: IGetOrderTypeUseCase,
    private val setOrderTypeUseCase: ISetOrderTypeUseCase,
    private val showPrivacyPolicyUseCase: IShowPrivacyPolicyUseCase,
    private val submitPrivacyPolicyUseCase: ISubmitPrivacyPolicyUseCase,
) : BaseViewModel<HomeRepo>(homeRepo) {

    var isLoaded = false
    private var isRefreshing = false
    var isBundleDataHandledFromNotification = false
    var showLoadingObserver = SingleLiveEvent<Boolean>()
    val deliveryAddressObserver = SingleLiveEvent<DeliveryAddressesUI>()
    val addressSavedObserver = SingleLiveEvent<SetAddressResponseUIModel>()
    val homeResponseObserver = SingleLiveEvent<List<PageBannerResponseUIModel>>()
    val openLoginScreenObserver = SingleLiveEvent<Boolean>()
    val showSurvey = SingleLiveEvent<Unit>()

    /**
     * Unlike the one-shot events above, this StateFlow keeps its last value, so a screen that
     * subscribes again still sees whether the dialog is open.
     */
    private val _showPrivacyPolicyDialog = MutableStateFlow(false)
    val showPrivacyPolicyDialog: StateFlow<Boolean> = _showPrivacyPolicyDialog.asStateFlow()

    /**
     * Has no replay and no initial value, so the order type combine emits nothing until
     * addressUpdated() is called after collection has begun; a signal sent before that
     * subscription is not seen.
     */
    private val addressUpdated = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Per-address store details; while null, the order type falls back to the values held by the
     * order type use case result.
     */
    private val onDemandStoreData = MutableStateFlow<OnDemandStoreData?>(null)
    
    private val _orderTypeDataObserver = MutableLiveData<OrderTypeData>()
    var orderTypeDataObserver: LiveData<OrderTypeData> = _orderTypeDataObserver
    
    init {
        initOrderTypeData()
    }

    /**
     * Collects the on-demand flag and, inside that collection, collects a combine that subscribes
     * to the same flag again, so later flag values reach OrderTypeData through the combine. The
     * inner collect suspends for as long as its flows stay open.
     */
    private fun initOrderTypeData() {
        viewModelScope.launch {
            val result = getOrderTypeUseCase()
            val isOnDemandStoreFlow: Flow<Boolean> = result.isOnDemandStore

            isOnDemandStoreFlow.collect { isOnDemandStore ->
                val addressUpdatedFlow = addressUpdated.onEach {
                    result.getSLA()
                }

                // Each source must emit once before anything is produced; after that, a change in
                // any one source emits again. For example, if data is null, sla,
                // isSameDayDelivery, startAt and endAt all come from result; if data has sla 45,
                // sla becomes 45L.
                combine(isOnDemandStoreFlow, onDemandStoreData, addressUpdatedFlow)
                { isOnDemandStore, data, _ ->
                    OrderTypeData(
                        isOnDemandStore = isOnDemandStore,
                        sla = data?.sla?.toLong() ?: result.sla,
                        isSameDayDelivery = data?.isOnDemandStore ?: result.isSameDayDelivery,
                        startAt = data?.start ?: result.startTime,
                        endAt = data?.end ?: result.endTime,
                    )
                }.collect { newData ->
                    _orderTypeDataObserver.postValue(newData)
                }
            }
        }
    }

    /**
     * Written only from updateAddress, and only when the plain notify-me flag is false.
     */
    private fun setNotifyMeWithValidAddress() = homeRepo.sharedPreference.saveBoolean("IS_NOTIFY_USER_WITH_VALID_ADDRESS", true)
    fun isNotifyMeWithValidAddress(): Boolean = homeRepo.sharedPreference.getBoolean("IS_NOTIFY_USER_WITH_VALID_ADDRESS")
    fun setIsUpdateDialogOpened(opened: Boolean) = homeRepo.sharedPreference.saveBoolean("IS_UPDATE_DIALOG_OPENED", opened)
    fun isNotifyMe(): Boolean {
        return homeRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")
    }

    fun isOfferNotificationEnabled(): Boolean {
        return homeRepo.sharedPreference.getBoolean("OFFERS_NOTIFICATIONS")
    }

    fun getDefaultAddressNote(): String {
        return homeRepo.sharedPreference.getString("DEFAULT_ADDRESS_NOTE")
    }

    fun getCurrentLanguage(): String {
        return homeRepo.sharedPreference.getString("language")
    }

    /**
     * Returns cached cart items keyed by Int, exactly as the use case gives them.
     */
    fun getCachedProducts(): ConcurrentHashMap<Int, CartItemsRemoteResponse> {
        return getCachedProductsUseCase()
    }

    fun setOrderType(orderType: OrderType) {
        viewModelScope.launch {
            setOrderTypeUseCase(orderType)
        }
    }

    /**
     * Marks the load as a refresh; getDeliveryAddressList reads this flag to clear the spinner
     * instead of delivering its result.
     */
    fun refresh() {
        isRefreshing = true
        getHomeData()
    }

    fun getHomeData() {
        viewModelScope.launch {
            getHomeDataUseCase()
                .catch {
                    showLoadingObserver.value = false
                    Log.e("NETWORK_ERROR", "Error occurred while getting home data: $it", it)

                    // fall back to the cached home data
                    homeRepo.getHomeDataEntity()?.data?.let {
                        val pageBanners = Gson().fromJson(it, Array<PageBannerResponseUIModel>::class.java).toList()
                        homeResponseObserver.value = pageBanners
                        shouldShowSurveyOrPrivacyPolicy()
                    } ?: run { shouldShowSurveyOrPrivacyPolicy() }

                }
                .collect { pageBanners ->
                    isRefreshing = false
                    homeResponseObserver.value = pageBanners
                    shouldShowSurveyOrPrivacyPolicy()
                }
        }
    }

    /**
     * The privacy policy takes precedence: the survey use case is asked only when the policy flow
     * emits false. If the survey lookup fails, the survey event is still sent.
     */
    fun shouldShowSurveyOrPrivacyPolicy() {
        viewModelScope.launch {
            showPrivacyPolicyUseCase()
                .collect { shouldShowPrivacyPolicy ->
                    if (shouldShowPrivacyPolicy) {
                        _showPrivacyPolicyDialog.value = true
                    } else {
                        showSurveyUseCase()
                            .catch {
                                showLoadingObserver.value = false
                                showSurvey.value = Unit
                            }.collect { shouldShowSurvey ->
                                if (shouldShowSurvey) {
                                    showSurvey.value = Unit
                                }
                            }
                    }
                }
        }
    }

    fun approvedPrivacyPolicy(
        approvedPrivacyPolicy: Boolean,
        isOffersNotificationsEnabled: Boolean
    ) {
        // The dialog is closed before the submission starts, so it stays closed even if submission
        // fails. Errors are swallowed, and in that case neither the offers preference is saved nor
        // the check rerun.
        viewModelScope.launch {
            _showPrivacyPolicyDialog.value = false
            submitPrivacyPolicyUseCase.invoke(approvedPrivacyPolicy)
                .catch { }
                .flowOn(Dispatchers.IO)
                .collect {
                    if (isOffersNotificationsEnabled) {
                        homeRepo.sharedPreference.saveBoolean("OFFERS_NOTIFICATIONS", true)
                    } else {
                        homeRepo.sharedPreference.saveBoolean("OFFERS_NOTIFICATIONS", false)
                    }
                    showLoadingObserver.value = false
                    // Runs the check again, so once the policy no longer needs showing, the survey
                    // branch can run.
                    shouldShowSurveyOrPrivacyPolicy()
                }
        }
    }

    /**
     * The spinner is hidden whether dismissal succeeds or fails.
     */
    fun dismissSurvey() {
        viewModelScope.launch {
            dismissSurveyUseCase()
                .catch {
                    showLoadingObserver.value = false
                }.collect {
                    showLoadingObserver.value = false
                }
        }
    }

    fun getDeliveryAddressList() {
        viewModelScope.launch {
            homeRepo.getDeliveryAddressList("")
                .catch {

                    // During a refresh, both failure and success only clear the flag and hide the
                    // spinner. The address list is delivered, and server errors are handled, only
                    // outside a refresh.
                    if (isRefreshing) {
                        isRefreshing = false

                        showLoadingObserver.value = false
                    } else {
                        checkServerError(it)
                    }
                }
                .onCompletion {
                    openLoginScreenObserver.value = false
                }
                .collect {
                    if (isRefreshing) {
                        isRefreshing = false
                        showLoadingObserver.value = false
                    } else {
                        deliveryAddressObserver.value = it
                    }
                }
        }
    }

    fun updateAddress(addressModel: AddressResponseUiModel, showLoading: Boolean = false) {
        // id defaults to 0 and note to "-" when missing, and the address is always sent as the
        // default one.
        val body = HashMap<String, Any>()
        body["id"] = addressModel.id ?: 0
        body["title"] = addressModel.title
        body["note"] = addressModel.note ?: "-"
        body["latitude"] = addressModel.latitude
        body["longitude"] = addressModel.longitude
        body["is_default"] = true

        viewModelScope.launch {
            // The spinner is shown only when the caller asks for it, but it is hidden on both
            // outcomes.
            showLoadingObserver.value = showLoading
            homeRepo.updateAddress(body)
                .catch {
                    showLoadingObserver.value = false
                    checkServerError(it)
                }
                .collect {
                    showLoadingObserver.value = false
                    // The address fields are persisted only after the server accepts the update,
                    // so stored preferences do not change on failure.
                    saveAddressTitle(addressModel.title)
                    saveStoreId(addressModel.storeId.toString())
                    saveCityId(addressModel.cityId.toString())
                    saveAddressNote(addressModel.note ?: "-")
                    saveIsInRegion(addressModel.isInRegion)
                    // The valid-address notify flag is set only for users without the plain
                    // notify-me preference.
                    if (!isNotifyMe()) {

                        setNotifyMeWithValidAddress()
                    }
                    openLoginScreenObserver.value = false
                }
        }
    }

    fun saveAddressTitle(title: String) {
        homeRepo.sharedPreference.saveString("DEFAULT_ADDRESS", title)
    }

    fun saveAddressNote(note: String) {
        homeRepo.sharedPreference.saveString("DEFAULT_ADDRESS_NOTE", note)
    }

    fun isGuest(): Boolean {
        return homeRepo.sharedPreference.getBoolean("IS_GUEST_USER")
    }

    fun saveStoreId(storeId: String) {
        homeRepo.sharedPreference.saveString("STORE_ID", storeId)
    }

    fun saveIsInRegion(isInRegion: Boolean) {
        homeRepo.sharedPreference.saveBoolean("STORE_IN_REGION", isInRegion)
    }

    fun saveCityId(cityId: String) {
        homeRepo.sharedPreference.saveString("CITY_ID", cityId)
    }

    private fun updateOrderType(isStoreOnDemand: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            getOrderTypeUseCase().saveOrderType(isStoreOnDemand)
        }
    }

    /**
     * The new store data is written before the signal is sent. The state update alone can make the
     * combine emit, and the signal then makes it emit again after getSLA runs.
     */
    fun addressUpdated(
        isStoreOnDemand: Boolean,
        sla: Int?,
        from: String?,
        to: String?
    ) {
        onDemandStoreData.update {
            OnDemandStoreData(
                isOnDemandStore = isStoreOnDemand,
                sla = sla,
                start = from,
                end = to
            )
        }
        // tryEmit never suspends; with one buffer slot, an emission may be dropped when the buffer
        // is already full.
        addressUpdated.tryEmit(Unit)
    }

    /**
     * View events carry the ids in the first list and click events in the second; errors are
     * ignored and the results discarded.
     */
    fun sendViewEvent(listOfIds: List<String>) {
        viewModelScope.launch {
            homeRepo.sendViewEvent("view", listOfIds, listOf())
                .catch { }
                .collect { }
        }
    }

    fun sendClickEvent(listOfIds: List<String>) {
        viewModelScope.launch {
            homeRepo.sendViewEvent("click", listOf(), listOfIds)
                .catch { }
                .collect { }
        }
    }

    fun isUpdateDialogOpened(): Boolean {
        return homeRepo.sharedPreference.getBoolean("IS_UPDATE_DIALOG_OPENED")
    }

    /**
     * Delegates to the repository without any caching in this class.
     */
    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        return homeRepo.getScalesGroups()
    }

}

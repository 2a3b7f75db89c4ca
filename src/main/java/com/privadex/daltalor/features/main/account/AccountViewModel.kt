/*
 * Account-screen view model: most network actions launch a coroutine on viewModelScope, raise a
 * loading flag, collect a repository flow and push results into SingleLiveEvent fields that the
 * screen observes. Each flow has an empty catch, so a failed call emits nothing but the loading
 * flag is still cleared afterwards. Local settings such as language, notification flags, the guest
 * flag, cached config JSON and user id/mobile are read and written directly through
 * accountRepo.sharedPreference. Wallet transactions are paged through pageNumber, and later pages
 * are appended to the list already held in transactionsListObserver.
 */
package com.privadex.daltalor.features.main.account

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.models.responses.AppConfigRemoteResponse
import com.privadex.daltalor.data.repos.main.AccountRepo
import com.privadex.daltalor.domain.interactors.UpdateClientLanguageUseCase
import com.privadex.daltalor.features.analyticsevent.AnalyticsData
import com.privadex.daltalor.features.analyticsevent.ClientAnalyticsEvents
import com.privadex.daltalor.features.intro.splash.AppConfigUIModel
import com.privadex.daltalor.features.intro.splash.mapToAppConfigUIModel
import com.privadex.daltalor.features.main.faqquestions.FaqQuestionsUiModel
import com.privadex.daltalor.features.main.faqquestions.mapToFaqQuestionsUiModel
import com.privadex.daltalor.features.main.wallet.TransactionItemUiModel
import com.privadex.daltalor.features.main.wallet.mapToTransactionItemUiModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.privadex.daltalor.utils.ValidationUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AccountViewModel(
    private val accountRepo: AccountRepo,
    private val updateClientLanguageUseCase: UpdateClientLanguageUseCase
) :
    BaseViewModel<AccountRepo>(accountRepo) {

    // Guest state captured the first time it is read
    @get:JvmName("getIsGuest")
    private val isGuest by lazy { isGuest() }

    /**
     * Latches to true the first time isGuestSwitchedToUser finds the captured guest flag set and
     * the stored flag now cleared; it never returns to false.
     */
    private var isGuestSwitchedToUser = false

    /**
     * Next wallet page to request: starts at 1, grows by one per collected page, and is reset to 1
     * by getWalletTransactions(true).
     */
    private var pageNumber = 1

    val profileInfoObserver = SingleLiveEvent<ProfileInfoUiModel>()

    val updateProfileInfoObserver = SingleLiveEvent<ProfileInfoUiModel>()

    val walletBalanceObserver = SingleLiveEvent<String>()

    val emptyTransactionsObserver = SingleLiveEvent<Boolean>()

    val transactionsListObserver = SingleLiveEvent<List<TransactionItemUiModel>>()

    val updateMobileNumberObserver = SingleLiveEvent<Boolean>()

    val checkOtpObserver = SingleLiveEvent<Boolean>()

    val logoutObserver = SingleLiveEvent<Boolean>()

    val deleteAccountObserver = SingleLiveEvent<Boolean>()

    val faqQuestionsListObserver = SingleLiveEvent<List<FaqQuestionsUiModel>>()

    val updateClientLanguageObserver = SingleLiveEvent<Boolean>()

    private fun addNewTransactions(data: List<TransactionItemUiModel>) {
        // Appends to the list currently held instead of replacing it, starting from empty if none;
        // e.g. 10 held plus 5 new publishes 15.
        val transactions = transactionsListObserver.value?.toMutableList() ?: mutableListOf()
        transactions.addAll(data)
        transactionsListObserver.value = transactions
    }

    fun changeMobileNumber(newMobile: String) {
        viewModelScope.launch {
            setIsLoading(true)
            accountRepo.changeMobileNumber(newMobile)
                .catch { }
                .collect {
                    // it?.status is published as is, so observers may receive null when the
                    // response is null.
                    updateMobileNumberObserver.value = it?.status
                }
            // Reached once collect returns, including when catch absorbed an error, so the loader
            // never stays on.
            setIsLoading(false)
        }
    }

    fun checkIfDataChanged(
        profileInfoUiModel: ProfileInfoUiModel?,
        name: String,
        email: String,
        gender: String,
        birthdate: String
    ): Boolean {
        // A null model counts as all-empty fields, so any non-empty input then reports a change;
        // e.g. name "Sam" against null gives true.
        return if (name != (profileInfoUiModel?.name ?: "")) {
            true
        } else if (email != (profileInfoUiModel?.email ?: "")) {
            true
        } else if (gender != (profileInfoUiModel?.gender ?: "")) {
            true
        } else birthdate != (profileInfoUiModel?.birthdate ?: "")
    }

    fun deleteAccount() {
        viewModelScope.launch {
            setIsLoading(true)
            accountRepo.deleteAccount()
                .catch { }
                .collect {
                    // Only a success flag publishes true; a failure publishes nothing and the
                    // screen just sees loading end.
                    if (it?.isSuccess == true) {
                        deleteAccountObserver.value = true
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * Stores the given flag unchanged under OFFERS_NOTIFICATIONS, which isOfferNotificationEnabled
     * reads back.
     */
    fun disableOfferNotification(isNotificationEnabled: Boolean) {
        accountRepo.sharedPreference.saveBoolean(
            "OFFERS_NOTIFICATIONS",
            isNotificationEnabled
        )
    }

    fun getAppConfigData(): AppConfigUIModel {
        // Reads the config JSON cached under CONFIG_DATA, then parses it with a new Gson into the
        // remote response type before mapping it to the UI model.
        val data = accountRepo.sharedPreference
            .getString("CONFIG_DATA")
        return Gson().fromJson(data, AppConfigRemoteResponse::class.java).mapToAppConfigUIModel()
    }

    fun getCurrentLanguage() = accountRepo.sharedPreference.getString("language")

    fun getFaqQuestions() {
        viewModelScope.launch {
            setIsLoading(true)
            accountRepo.getFaqQuestions()
                .catch { }
                .collect { faqQuestionsListObserver.value = it?.map { item -> item.mapToFaqQuestionsUiModel() } }
            setIsLoading(false)
        }
    }

    fun getProfileInfo() {
        viewModelScope.launch {
            setIsWhiteLoading(true)
            accountRepo.getProfileInfo()
                .catch { }
                .collect {
                    // Mobile and id are persisted first because the analytics calls below read
                    // them back from preferences rather than from the response.
                    it?.profileResponse?.mobile?.let {
                        accountRepo.sharedPreference
                            .saveString("USER_MOBILE", it)
                    }
                    it?.profileResponse?.id?.let {
                        accountRepo.sharedPreference
                            .saveString("USER_ID", it)
                    }
                    profileInfoObserver.value = it?.profileResponse?.mapToProfileInfoUiModel()
                    // The alias is sent only when the stored id parses as an Int; e.g. "42" sends
                    // 42, while an empty or non-numeric id sends nothing. If the response lacked
                    // an id, a previously stored one is used.
                    accountRepo.sharedPreference.getString("USER_ID")
                        .toIntOrNull()?.let { userId ->
                            ClientAnalyticsEvents().fireEvents(
                                AnalyticsData.SetAlias(userId)
                            )
                        }
                    // Sent on every response with whatever mobile is stored, which may be an
                    // earlier value or empty.
                    ClientAnalyticsEvents().fireEvents(
                        AnalyticsData.SetMobileNumber(
                            accountRepo.sharedPreference.getString("USER_MOBILE")
                        )
                    )
                    it?.profileResponse?.mapToProfileInfoUiModel()?.name?.let { fullName ->
                        ClientAnalyticsEvents().fireEvents(
                            AnalyticsData.SetFullName(fullName)
                        )
                    }
                }
            setIsWhiteLoading(false)
        }
    }

    /**
     * With a reset, page 1 loads under the white loader and the balance, empty flag and list are
     * replaced; otherwise the next page is appended.
     */
    fun getWalletTransactions(resetPageNumber: Boolean = false) {
        viewModelScope.launch {
            if (resetPageNumber) {
                pageNumber = 1
                setIsWhiteLoading(true)
            }
            accountRepo.getWalletTransactions(pageNumber)
                .catch { }
                .collect {
                    val transactions =
                        it?.transactionsList?.map { transaction -> transaction.mapToTransactionItemUiModel() }
                    // Advances once per emitted response, even for a null or empty page; e.g. a
                    // reset loads page 1, then the next two calls request pages 2 and 3.
                    pageNumber++
                    if (resetPageNumber) {
                        // Falls back to the text "0.0" when the response or its wallet is null.
                        walletBalanceObserver.value = it?.wallet ?: "0.0"
                        // A null list reports not-empty, while an empty list reports empty.
                        emptyTransactionsObserver.postValue(transactions?.isEmpty() ?: false)
                        transactionsListObserver.value = transactions ?: listOf()
                    } else
                        addNewTransactions(transactions ?: listOf())
                }
            // Cleared on non-reset calls too, even though only reset calls raise it.
            setIsWhiteLoading(false)
        }
    }

    fun isGuest(): Boolean {
        return accountRepo.sharedPreference.getBoolean("IS_GUEST_USER")
    }

    fun isGuestSwitchedToUser(): Boolean {
        // Re-checks only until the latch is set; e.g. captured guest true and stored flag now
        // false gives true for this and every later call.
        if (!isGuestSwitchedToUser)
            isGuestSwitchedToUser = isGuest && !isGuest()
        return isGuestSwitchedToUser
    }

    fun isNotifyMe() = accountRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")

    fun isOfferNotificationEnabled() = accountRepo.sharedPreference
        .getBoolean("OFFERS_NOTIFICATIONS")

    /**
     * Server-side logout only; local session data is cleared separately by logoutFun.
     */
    fun logout() {
        viewModelScope.launch {
            setIsLoading(true)
            accountRepo.logout()
                .catch { }
                .collect {
                    if (it?.isSuccess == true) {
                        logoutObserver.value = true
                    }
                }
            setIsLoading(false)
        }
    }

    /**
     * Clears the local session with no network call: fires the analytics event first, then blanks
     * the stored id, mobile and addresses, removes both tokens and drops cached products.
     */
    fun logoutFun() {
        ClientAnalyticsEvents().fireEvents(AnalyticsData.LogOut())
        accountRepo.sharedPreference.saveBoolean("is_go_home", false)
        accountRepo.sharedPreference.saveString("USER_ID", "")
        accountRepo.sharedPreference.saveString("USER_MOBILE", "")
        accountRepo.sharedPreference.saveString("DEFAULT_ADDRESS", "")
        accountRepo.sharedPreference.saveString("DEFAULT_ADDRESS_NOTE", "")
        accountRepo.sharedPreference.removeValue("ACCESS_TOKEN")
        accountRepo.sharedPreference.removeValue("REFRESH_TOKEN")
        clearCachedProducts()
    }

    fun saveLanguage(lang: String) {
        accountRepo.sharedPreference.saveString(
            "language",
            lang
        )
    }

    fun updateClientLanguage() {
        viewModelScope.launch {
            setIsLoading(true)
            // Any non-null emission counts as success, and a null emission publishes false.
            updateClientLanguageUseCase.invoke(false)
                .catch { }
                .collect {
                    updateClientLanguageObserver.postValue(it != null)
                }
            setIsLoading(false)
        }
    }

    fun updateProfile(name: String, email: String, gender: String, birthdate: String) {

        // The name is always sent; other fields go only when non-blank, and the birthdate is sent
        // under the key birthday.
        val req = HashMap<String, Any>()
        req["name"] = name

        if (email.isNotBlank()) {
            req["email"] = email
        }

        if (gender.isNotBlank()) {
            req["gender"] = gender
        }

        if (birthdate.isNotBlank()) {
            req["birthday"] = birthdate
        }

        viewModelScope.launch {
            setIsLoading(true)
            accountRepo.updateProfile(req)
                .catch { }
                .collect { updateProfileInfoObserver.value = it?.profileResponse?.mapToProfileInfoUiModel() }
            setIsLoading(false)
        }
    }

    /**
     * Blank is rejected here, unlike validateEnableSaveBtn, where a blank email is allowed.
     */
    fun validateEmail(email: String): Boolean {
        return when {
            email.isBlank() -> false
            else -> !ValidationUtils.isInvalidEmail(email)
        }
    }

    /**
     * The name must pass validateUserName; the email is optional but must be valid when present.
     */
    fun validateEnableSaveBtn(email: String, name: String): Boolean {
        return when {
            name.isBlank() -> false
            !validateUserName(name) -> false
            email.isNotBlank() && ValidationUtils.isInvalidEmail(email) -> false
            else -> true
        }
    }

    /**
     * Only the length is checked, so any 4 characters pass.
     */
    fun validateOtp(code: String) = code.length == 4

    /**
     * Expects the number as exactly 9 characters beginning with 5, and applies the ValidationUtils
     * check last.
     */
    fun validatePhoneNumber(phone: String): Boolean {
        return when {
            phone.isBlank() -> false
            !phone.startsWith("5") -> false
            phone.length != 9 -> false
            !ValidationUtils.isValidPhone(phone) -> false
            else -> true
        }
    }

    /**
     * Requires at least 3 characters with no leading digit; e.g. "Al" and "2pac" fail, "Ali"
     * passes.
     */
    fun validateUserName(userName: String): Boolean {
        return when {
            userName.isBlank() -> false
            userName.length < 3 -> false
            userName.first().isDigit() -> false
            else -> true
        }
    }

    fun verifyChangedMobileNumber(newMobile: String, otp: String) {
        viewModelScope.launch {
            setIsLoading(true)
            accountRepo.verifyChangedMobileNumber(newMobile, otp)
                .catch { }
                .collect { checkOtpObserver.value = it?.status }
            setIsLoading(false)
        }
    }
}

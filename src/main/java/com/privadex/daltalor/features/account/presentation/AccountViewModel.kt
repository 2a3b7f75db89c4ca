/*
 * Backs the account screens. It checks profile, phone and OTP input locally, then runs each server
 * request through apiCall, whose start, success, error and retry handlers drive the loading
 * indicator. Results go out through one-shot SingleLiveEvent observers that the screen subscribes
 * to. Wallet history is paged through the mutable pageNumber, which successive calls share.
 * Signing out has two parts: logout asks the server, and logoutFun clears local session state,
 * cached addresses and the cart cache.
 */
package com.privadex.daltalor.features.account.presentation

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.data.models.responses.AppConfigResponse
import com.privadex.daltalor.domain.interactors.UpdateClientLanguageUseCase
import com.privadex.daltalor.features.account.data.AccountRepo
import com.privadex.daltalor.features.cart.domain.IClearCartCachedItemsUseCase
import com.privadex.daltalor.features.faqquestions.FaqQuestionsUiModel
import com.privadex.daltalor.features.faqquestions.QuestionsUiModel
import com.privadex.daltalor.features.splash.AppConfigUIModel
import com.privadex.daltalor.features.splash.mapToAppConfigUIModel
import com.privadex.daltalor.features.wallet.DateTimeUiModel
import com.privadex.daltalor.features.wallet.OperationUiModel
import com.privadex.daltalor.features.wallet.TransactionItemUiModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.privadex.daltalor.utils.ValidationUtils
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Besides network calls, accountRepo also exposes the shared preference store and the session
 * service, which this class reads and writes directly.
 */
class AccountViewModel(
    val accountRepo: AccountRepo,
    val updateClientLanguageUseCase: UpdateClientLanguageUseCase,
    val clearCachedProductsUseCase: IClearCartCachedItemsUseCase
) : BaseMviViewModel() {
    /**
     * The next wallet page to request. A reset sets it to 1, and each successful page increments
     * it, so a failed page is requested again on the next call.
     */
    var pageNumber = 1
    /**
     * Reads the guest flag once, on the first access of value. Later changes to the stored flag
     * are seen only through isGuest().
     */
    val isGuestDelegate = lazy { isGuest() }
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

    /**
     * Reads the stored flag again on every call.
     */
    fun isGuest() = accountRepo.sharedPreference.getBoolean("IS_GUEST_USER")

    /**
     * Parses the JSON string stored under CONFIG_DATA into the response model, then maps it to the
     * UI model.
     */
    fun getAppConfigData(): AppConfigUIModel {
        return accountRepo.sharedPreference.getString("CONFIG_DATA").run {
            Gson().fromJson(this, AppConfigResponse::class.java).mapToAppConfigUIModel()
        }
    }

    /**
     * The checks run in order, so first() is only reached on a non-blank name of at least three
     * characters. For example, "ab" fails on length, "1abc" fails on its leading digit, and "Sam"
     * passes.
     */
    fun validateUserName(userName: String): Boolean {
        if (userName.isBlank())
            return false
        if (userName.length < 3)
            return false
        if (userName.first().isDigit())
            return false
        return true
    }

    /**
     * The cheap prefix and length checks run before ValidationUtils. For example, "0512345678"
     * fails the prefix check, while "512345678" passes both and is then checked by isValidPhone.
     */
    fun validatePhoneNumber(phoneNumber: String): Boolean {
        if (phoneNumber.isBlank())
            return false
        if (!phoneNumber.startsWith("5"))
            return false
        if (phoneNumber.length != 9)
            return false
        if (!ValidationUtils.isValidPhone(phoneNumber))
            return false
        return true
    }

    /**
     * Only the length is checked, so "12ab" counts as valid.
     */
    fun isOtpValid(otp: String) = otp.length == 4

    /**
     * Publishes the server status only. The matching confirmation step is
     * verifyChangedMobileNumber, with the same number and the OTP.
     */
    fun changeMobileNumber(newMobile: String) {
        apiCall(this) { accountRepo.changeMobileNumber(newMobile) }
            .onStart { setLoading(true) }
            .onSuccess {
                updateMobileNumberObserver.value = it.status
                setLoading(false)
            }.execute()
    }

    fun verifyChangedMobileNumber(newMobile: String, otp: String) {
        apiCall(this) { accountRepo.verifyChangedMobileNumber(newMobile, otp) }
            .onStart { setLoading(true) }
            .onSuccess {
                checkOtpObserver.value = it.status
                setLoading(false)
            }.execute()
    }

    /**
     * On failure the SCREEN strategy applies, and a retry runs this whole request again.
     */
    fun getProfileInfo() {
        apiCall(this) { accountRepo.getProfileInfo() }
            .errorStrategy(ErrorStrategy.SCREEN)
            .onStart { setLoading(true) }
            .onRetry { getProfileInfo() }
            .onError { setLoading(false) }
            .onSuccess {
                // The mobile and id are stored in the session only when present. If either is
                // missing, the previously stored value stays.
                it.profileResponse?.mobile?.let { mobile -> accountRepo.sessionService.userMobile = mobile }
                it.profileResponse?.id?.let { id -> accountRepo.sessionService.userId = id }
                profileInfoObserver.value = it.profileResponse?.mapToProfileInfoUiModel()

                // The alias comes from the session, so it uses the id just stored or, failing
                // that, the earlier one.
                ClientAnalyticsEvents.fireEvents(
                    AnalyticsData.SetAlias(
                        accountRepo.sessionService.userId.toInt()
                    )
                )
                ClientAnalyticsEvents.fireEvents(AnalyticsData.SetMobileNumber(accountRepo.sessionService.userMobile))
                it.profileResponse?.name?.let { name -> ClientAnalyticsEvents.fireEvents(AnalyticsData.SetFullName(name)) }
                setLoading(false)
            }.execute()
    }

    /**
     * The name is always sent. Email, gender and birthday are sent only when non-blank, so a blank
     * field is left out rather than cleared. For example, ("Sam", "", "male", "") sends only name
     * and gender.
     */
    fun updateProfile(name: String, email: String, gender: String, birthday: String) {
        val map = hashMapOf<String, Any>().apply {
            put("name", name)

            if (email.isNotBlank())
                put("email", email)
            if (gender.isNotBlank())
                put("gender", gender)
            if (birthday.isNotBlank())
                put("birthday", birthday)
        }
        apiCall(this) { accountRepo.updateProfile(map) }
            .onStart { setLoading(true) }
            .onSuccess {
                updateProfileInfoObserver.value = it.profileResponse?.mapToProfileInfoUiModel()
                setLoading(false)
            }.execute()
    }

    /**
     * Pages through the wallet history. A reset shows the loading indicator and replaces the list
     * and balance, and any other call appends quietly. A reset starts again from page 1.
     */
    fun getWalletTransactions(isReset: Boolean): Job? = apiCall(this) { if (isReset) pageNumber = 1; accountRepo.getWalletTransactions(pageNumber) }
        .errorStrategy(ErrorStrategy.SCREEN)
        .onStart { setLoading(isReset) }
        .onRetry { getWalletTransactions(true) }
        .onError { setLoading(false) }
        .onSuccess {
            // Copies each transaction into its UI model. Dates and the operation are wrapped only
            // when present, and null stays null.
            val trimmedList = it.transactionsList.map { transactionsList ->
                TransactionItemUiModel(
                    amount = transactionsList.amount,
                    balance = transactionsList.balance,
                    expiresAt = transactionsList.expiresAt?.let { expiresAt -> DateTimeUiModel(expiresAt.date) },
                    createdAt = transactionsList.createdAt?.let { createdAt -> DateTimeUiModel(createdAt.date) },
                    operation = transactionsList.operation?.let { operation ->
                        OperationUiModel(
                            nameAr = operation.nameAr,
                            nameEn = operation.nameEn,
                            operationType = operation.operationType
                        )
                    }
                )
            }
            // Advances after success. A reset loads page 1 and leaves 2, so the next append loads
            // page 2. A retry always resets.
            pageNumber++
            if (isReset) {
                // A missing wallet value is shown as "0.0".
                walletBalanceObserver.value = it.wallet ?: "0.0"
                // The empty flag is posted and queued to the main thread, so it may reach
                // observers after the list set just below.
                if (trimmedList.isEmpty()) emptyTransactionsObserver.postValue(true)
                else emptyTransactionsObserver.postValue(false)
                transactionsListObserver.value = trimmedList
            } else {
                // Copies the current list so observers receive a new list instance. If nothing has
                // been loaded yet, the copy starts empty.
                val previousList = transactionsListObserver.value?.toMutableList() ?: mutableListOf()
                previousList.addAll(trimmedList)
                transactionsListObserver.value = previousList
            }
            setLoading(false)
        }
        .execute()

    fun deleteAccount() {
        apiCall(this) { accountRepo.deleteAccount() }
            .onStart { setLoading(true) }
            .onSuccess {
                // The observer fires only when the result reports success. A false or null result
                // just hides the loading indicator.
                if (it?.isSuccess == true) {
                    deleteAccountObserver.value = true
                }
                setLoading(false)
            }.execute()
    }

    fun logout() {
        apiCall(this) { accountRepo.logout() }
            .onStart { setLoading(true) }
            .onSuccess {
                // Signals the screen only on a reported success. Local session cleanup lives in
                // logoutFun, which this method does not call.
                if (it?.isSuccess == true) {
                    logoutObserver.value = true
                }
                setLoading(false)
            }.execute()
    }

    /**
     * Clears local state in a coroutine without any server call. It fires the logout event, resets
     * the home flag, ids and default address, then removes both tokens before clearing the cart
     * cache.
     */
    fun logoutFun() {
        viewModelScope.launch { 
            ClientAnalyticsEvents.fireEvents(AnalyticsData.LogOut(""))
            accountRepo.sharedPreference.saveBoolean("is_go_home", false)
            accountRepo.sessionService.userId = ""
            accountRepo.sessionService.userMobile = ""
            accountRepo.sharedPreference.saveString("DEFAULT_ADDRESS", "")
            accountRepo.sharedPreference.saveString("DEFAULT_ADDRESS_NOTE", "")
            accountRepo.sessionService.removeAccessToken()
            accountRepo.sessionService.removeRefreshToken()
            clearCachedProductsUseCase.invoke()
        }
    }

    fun getFaqQuestions() {
        apiCall(this) { accountRepo.getFaqQuestions() }
            .errorStrategy(ErrorStrategy.SCREEN)
            .onStart { setLoading(true) }
            .onSuccess {
                // Rebuilds each category in server order, with every answer collapsed (showAnswer
                // false) at the start.
                val faqQuestions = mutableListOf<FaqQuestionsUiModel>()
                it.forEach { faqQuestionsResponse ->
                    val categoryId = faqQuestionsResponse.categoryId
                    val categoryName = faqQuestionsResponse.categoryName

                    val questions = mutableListOf<QuestionsUiModel>()
                    faqQuestionsResponse.questionsListResponse.forEach { questionsResponse ->
                        val question = QuestionsUiModel(
                            question = questionsResponse.question,
                            answer = questionsResponse.answer,
                            showAnswer = false
                        )
                        questions.add(question)
                    }
                    val faqQuestionsUiModel = FaqQuestionsUiModel(
                        categoryId = categoryId,
                        categoryName = categoryName,
                        questionsList = questions
                    )
                    faqQuestions.add(faqQuestionsUiModel)
                }
                faqQuestionsListObserver.value = faqQuestions
                setLoading(false)
            }.execute()
    }

    var isGuestSwitchedToUser = false

    /**
     * Like getWalletTransactions, this returns the launched job. Success is posted rather than set
     * directly.
     */
    fun updateClientLanguage() = apiCall(this) { updateClientLanguageUseCase(false) }
        .onStart { setLoading(true) }
        .onSuccess {
            updateClientLanguageObserver.postValue(true)
            setLoading(false)
        }
        .execute()
}

/*
 * Builds the text of one legal section from the app configuration cached as JSON in shared
 * preferences, and publishes it through LiveData. fetchData runs on the IO dispatcher. It parses
 * the stored config, picks the Arabic or English text from the saved language, and posts it.
 * Around this work it sets the inherited loading flag to true, then back to false.
 */
package com.privadex.daltalor.features.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.models.responses.AppConfigRemoteResponse
import com.privadex.daltalor.data.repos.main.AccountRepo
import com.privadex.daltalor.features.intro.splash.mapToAppConfigUIModel
import com.privadex.daltalor.features.main.account.model.LegalSections
import com.daltalor.model.data.Languages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LegalSectionsViewModel(private val accountRepo: AccountRepo) : BaseViewModel<AccountRepo>(accountRepo) {
    private val _legalSectionDataObserver = MutableLiveData<String>()
    val legalSectionDataObserver: LiveData<String> = _legalSectionDataObserver
    fun fetchData(legalSection: LegalSections) {
        // Work runs off the main thread, so every LiveData update below uses postValue, because
        // setValue may only be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            isLoading().postValue(true)
            // The config is not fetched from the network here. It is read from the string cached
            // under CONFIG_DATA and mapped again on each call.
            val appConfig = Gson().fromJson(accountRepo.sharedPreference.getString("CONFIG_DATA"), AppConfigRemoteResponse::class.java).mapToAppConfigUIModel()
            // Any saved language other than the Arabic raw value, including no saved language,
            // selects the English texts.
            val isArabicSelected = accountRepo.sharedPreference.getString("language") == Languages.ARABIC.rawValue
            // Neither when expression has an else branch, so a new LegalSections value needs a
            // mapping in both.
            val data = if (isArabicSelected) when(legalSection){
                LegalSections.TERMS_AND_CONDITIONS -> appConfig.arabicTermsAndConditions
                LegalSections.PRIVACY_POLICY -> appConfig.arabicPrivacyPolicy
                LegalSections.VAT_REGISTRATION -> appConfig.arabicVatRegistration
                LegalSections.RETURN_POLICY -> appConfig.arabicReturnPolicy
            } else when(legalSection){
                LegalSections.TERMS_AND_CONDITIONS -> appConfig.englishTermsAndConditions
                LegalSections.PRIVACY_POLICY -> appConfig.englishPrivacyPolicy
                LegalSections.VAT_REGISTRATION -> appConfig.englishVatRegistration
                LegalSections.RETURN_POLICY -> appConfig.englishReturnPolicy
            }

            // The text is posted before the loading flag is cleared.
            _legalSectionDataObserver.postValue(data)
            isLoading().postValue(false)
        }
    }
}

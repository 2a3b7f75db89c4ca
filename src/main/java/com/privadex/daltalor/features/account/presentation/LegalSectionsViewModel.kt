/*
 * Reads the app configuration JSON saved in shared preferences, maps it to a UI model and posts
 * the legal text for one section. The saved language picks Arabic or English. The work runs on the
 * IO dispatcher, so every update uses postValue, and the inherited loading flag is raised before
 * the read and lowered after the text is posted.
 */
package com.privadex.daltalor.features.account.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.data.models.responses.AppConfigResponse
import com.privadex.daltalor.features.account.data.AccountRepo
import com.privadex.daltalor.features.account.domain.LegalSections
import com.privadex.daltalor.features.splash.mapToAppConfigUIModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LegalSectionsViewModel(
    private val accountRepo: AccountRepo
) : BaseMviViewModel() {

    private val _legalSectionDataObserver = MutableLiveData<String>()
    val legalSectionDataObserver = _legalSectionDataObserver

    fun fetchData(legalSection: LegalSections) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            // The text comes from the configuration cached under CONFIG_DATA, not from a network
            // call made here.
            val json: String =
                accountRepo.sharedPreference.getString("CONFIG_DATA")
            val userLang = accountRepo.sharedPreference.getString("language")
            val configData = Gson().fromJson(json, AppConfigResponse::class.java)
                .mapToAppConfigUIModel()
            // Only the exact value "ar" selects Arabic; any other stored value falls back to
            // English.
            val dataText =
                if (userLang == "ar")
                    // Both when blocks are expressions and must be exhaustive, so a new
                    // LegalSections value needs a branch in each one.
                    when (legalSection) {
                        LegalSections.TERMS_AND_CONDITIONS -> configData.arabicTermsAndConditions
                        LegalSections.PRIVACY_POLICY -> configData.arabicPrivacyPolicy
                        LegalSections.VAT_REGISTRATION -> configData.arabicVatRegistration
                        LegalSections.RETURN_POLICY -> configData.arabicReturnPolicy
                    }
                else
                    when (legalSection) {
                        LegalSections.TERMS_AND_CONDITIONS -> configData.englishTermsAndConditions
                        LegalSections.PRIVACY_POLICY -> configData.englishPrivacyPolicy
                        LegalSections.VAT_REGISTRATION -> configData.englishVatRegistration
                        LegalSections.RETURN_POLICY -> configData.englishReturnPolicy
                    }

            _legalSectionDataObserver.postValue(dataText)
            loading.postValue(false)
        }
    }
}

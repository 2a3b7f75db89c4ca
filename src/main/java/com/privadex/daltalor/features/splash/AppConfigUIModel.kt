/*
 * Holds the app configuration in the shape the UI uses, filled from AppConfigResponse by
 * mapToAppConfigUIModel.
 */
package com.privadex.daltalor.features.splash

/**
 * Only linkedin, both splash images, onDemandTimeframe and addToCartDisabled may be null; every
 * other field must be supplied. version is an Int here, and each localized text keeps its Arabic
 * and English forms as separate fields.
 */
data class AppConfigUIModel(
    val linkedin: String?,
    val facebook: String,
    val twitter: String,
    val instagram: String,
    val email: String,
    val website: String,
    val whatsAppNumber: String,
    val phone: String,
    val arabicTermsAndConditions: String,
    val englishTermsAndConditions: String,
    val arabicPrivacyPolicy: String,
    val englishPrivacyPolicy: String,
    val arabicVatRegistration: String,
    val englishVatRegistration: String,
    val arabicReturnPolicy: String,
    val englishReturnPolicy: String,
    val faqsEnglish: String,
    val faqsArabic: String,
    val version: Int,
    val companyAddressAr: String,
    val companyAddressEn: String,
    val name: String,
    val taxNumber: String,
    val splashImageAr: String?,
    val splashImageEn: String?,
    val isMandatory: Int,
    val onDemandTimeframe: String?,
    val onBoardingEnabled: Boolean,
    val addToCartDisabled: Boolean?
)

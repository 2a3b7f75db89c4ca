/*
 * Converts the network AppConfigResponse into an AppConfigUIModel by copying each field across
 * one-to-one; version is the only value changed, through toInt(). The JvmName annotation fixes the
 * name of the generated class that holds this top-level function.
 */
@file:JvmName("AppConfigUIModelKt")

package com.privadex.daltalor.features.splash

import com.privadex.daltalor.data.models.responses.AppConfigResponse

/**
 * Arguments are named, so their order need not follow the constructor's. Any field added to
 * AppConfigUIModel without a default must also be set here, or this call will not compile.
 */
fun AppConfigResponse.mapToAppConfigUIModel(): AppConfigUIModel {
    return AppConfigUIModel(
        version = version.toInt(),
        linkedin = linkedin,
        facebook = facebook,
        faqsArabic = faqsArabic,
        englishPrivacyPolicy = englishPrivacyPolicy,
        englishReturnPolicy = englishReturnPolicy,
        englishTermsAndConditions = englishTermsAndConditions,
        englishVatRegistration = englishVatRegistration,
        faqsEnglish = faqsEnglish,
        splashImageAr = splashImageAr,
        splashImageEn = splashImageEn,
        name = name,
        email = email,
        arabicPrivacyPolicy = arabicPrivacyPolicy,
        arabicReturnPolicy = arabicReturnPolicy,
        arabicTermsAndConditions = arabicTermsAndConditions,
        arabicVatRegistration = arabicVatRegistration,
        companyAddressAr = companyAddressAr,
        companyAddressEn = companyAddressEn,
        instagram = instagram,
        whatsAppNumber = whatsAppNumber,
        phone = phone,
        taxNumber = taxNumber,
        twitter = twitter,
        website = website,
        isMandatory = isMandatory,
        onDemandTimeframe = onDemandTimeframe,
        onBoardingEnabled = onBoardingEnabled,
        addToCartDisabled = addToCartDisabled
    )
}

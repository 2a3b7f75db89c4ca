/*
 * Converts an AppConfigRemoteResponse into an AppConfigUIModel. It first copies each response
 * property into a local value. It then assigns all of them to a new model inside apply. Only the
 * version value changes form, from the response's type to an Int. Every other field is copied as
 * it is.
 */
package com.privadex.daltalor.features.intro.splash

import com.privadex.daltalor.data.models.responses.AppConfigRemoteResponse

/**
 * Extension on the response, called as response.mapToAppConfigUIModel(). It returns a new model on
 * every call and never returns null.
 */
fun AppConfigRemoteResponse.mapToAppConfigUIModel(): AppConfigUIModel {
    // Converted with toInt() to fit the model's Int field. This is the only conversion in the
    // mapping.
    val version = this.version.toInt()
    val linkedin: String? = this.linkedin
    // The declared String types here mean the response must give non-null values for these fields.
    // Otherwise an exception is thrown at this point, before any model is built.
    val facebook: String = this.facebook
    val faqsArabic: String = this.faqsArabic
    val englishPrivacyPolicy: String = this.englishPrivacyPolicy
    val englishReturnPolicy: String = this.englishReturnPolicy
    val englishTermsAndConditions: String = this.englishTermsAndConditions
    val englishVatRegistration: String = this.englishVatRegistration
    val faqsEnglish: String = this.faqsEnglish
    val splashImageAr: String? = this.splashImageAr
    val splashImageEn: String? = this.splashImageEn
    val name: String = this.name
    val email: String = this.email
    val arabicPrivacyPolicy: String = this.arabicPrivacyPolicy
    val arabicReturnPolicy: String = this.arabicReturnPolicy
    val arabicTermsAndConditions: String = this.arabicTermsAndConditions
    val arabicVatRegistration: String = this.arabicVatRegistration
    val companyAddressAr: String = this.companyAddressAr
    val companyAddressEn: String = this.companyAddressEn
    val instagram: String = this.instagram
    val whatsAppNumber: String = this.whatsAppNumber
    val phone: String = this.phone
    val taxNumber: String = this.taxNumber
    val twitter: String = this.twitter
    val website: String = this.website
    // Typed by inference from the response. The assignment below needs it to match the model's
    // Int.
    val isMandatory = this.isMandatory
    val onDemandTimeframe: String? = this.onDemandTimeframe
    val onBoardingEnabled: Boolean = this.onBoardingEnabled
    val addToCartDisabled: Boolean? = this.addToCartDisabled
    // Inside apply, a name on the right-hand side resolves to the local value declared above,
    // while this.x is the model's property. That is why the locals are needed. After this block
    // every lateinit field is set.
    return AppConfigUIModel().apply {
        this.linkedin = linkedin
        this.facebook = facebook
        this.twitter = twitter
        this.instagram = instagram
        this.email = email
        this.website = website
        this.whatsAppNumber = whatsAppNumber
        this.phone = phone
        this.arabicTermsAndConditions = arabicTermsAndConditions
        this.englishTermsAndConditions = englishTermsAndConditions
        this.arabicPrivacyPolicy = arabicPrivacyPolicy
        this.englishPrivacyPolicy = englishPrivacyPolicy
        this.arabicVatRegistration = arabicVatRegistration
        this.englishVatRegistration = englishVatRegistration
        this.arabicReturnPolicy = arabicReturnPolicy
        this.englishReturnPolicy = englishReturnPolicy
        this.faqsEnglish = faqsEnglish
        this.faqsArabic = faqsArabic
        this.version = version
        this.companyAddressAr = companyAddressAr
        this.companyAddressEn = companyAddressEn
        this.name = name
        this.taxNumber = taxNumber
        this.splashImageAr = splashImageAr
        this.splashImageEn = splashImageEn
        this.isMandatory = isMandatory
        this.onDemandTimeframe = onDemandTimeframe
        this.onBoardingEnabled = onBoardingEnabled
        this.addToCartDisabled = addToCartDisabled
    }
}

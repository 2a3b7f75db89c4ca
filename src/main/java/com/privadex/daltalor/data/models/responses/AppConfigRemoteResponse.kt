/*
 * Holds the app configuration that Gson reads from JSON: contact and social links, Arabic and
 * English legal texts and FAQs, company details, splash images, version data and feature flags.
 * Each property's backing field is bound by @field:SerializedName to one exact JSON key, so keys
 * that mix underscores and hyphens must match the server's spelling.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Only the splash images, onDemandTimeframe and addToCartDisabled are nullable. The constructor
 * has no no-arg form, so Gson may create the object without running it. In that case the null and
 * false defaults are skipped, and an absent key leaves its field null, 0 or false even when the
 * type is non-null.
 */
class AppConfigRemoteResponse(
	@field:SerializedName("linkedin") var linkedin: String,
	@field:SerializedName("facebook") var facebook: String,
	@field:SerializedName("twitter") var twitter: String,
	@field:SerializedName("instagram") var instagram: String,
	@field:SerializedName("email") var email: String,
	@field:SerializedName("website") var website: String,
	@field:SerializedName("whatsapp_number") var whatsAppNumber: String,
	@field:SerializedName("phone") var phone: String,
	@field:SerializedName("arabic_terms_and_conditions") var arabicTermsAndConditions: String,
	@field:SerializedName("english_terms_and_conditions") var englishTermsAndConditions: String,
	@field:SerializedName("arabic_privacy_policy") var arabicPrivacyPolicy: String,
	@field:SerializedName("english_privacy_policy") var englishPrivacyPolicy: String,
	@field:SerializedName("arabic-vat-registration") var arabicVatRegistration: String,
	@field:SerializedName("english-vat-registration") var englishVatRegistration: String,
	@field:SerializedName("arabic-return-policy") var arabicReturnPolicy: String,
	@field:SerializedName("english-return-policy") var englishReturnPolicy: String,
	@field:SerializedName("faqs-english") var faqsEnglish: String,
	@field:SerializedName("faqs-arabic") var faqsArabic: String,
	@field:SerializedName("version") var version: String,
	@field:SerializedName("company_address_ar") var companyAddressAr: String,
	@field:SerializedName("company_address_en") var companyAddressEn: String,
	@field:SerializedName("name") var name: String,
	@field:SerializedName("tax_number") var taxNumber: String,
	@field:SerializedName("splash_image_ar") var splashImageAr: String?,
	@field:SerializedName("splash_image_en") var splashImageEn: String?,
	@field:SerializedName("is_mandatory") var isMandatory: Int,
	@field:SerializedName("on_demand_timeframe_in_minutes") var onDemandTimeframe: String? = null,
	@field:SerializedName("onboarding_enabled") var onBoardingEnabled: Boolean,
	@field:SerializedName("add_to_cart_disabled") var addToCartDisabled: Boolean? = false,
	)

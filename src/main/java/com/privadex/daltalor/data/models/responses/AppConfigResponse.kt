package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class AppConfigResponse

/**
 * Constructor for App Config [Data]
 *
 * @property [linkedin] text response for string variable
 * @property [facebook] text response for string variable
 * @property [twitter] text response for string variable
 * @property [instagram] text response for string variable
 * @property [email] text response for string variable
 * @property [website] text response for string variable
 * @property [whatsAppNumber] text response for string variable
 * @property [phone] text response for string variable
 * @property [arabicTermsAndConditions] text response for string variable
 * @property [englishTermsAndConditions] text response for string variable
 * @property [arabicPrivacyPolicy] text response for string variable
 * @property [englishPrivacyPolicy] text response for string variable
 * @property [arabicVatRegistration] text response for string variable
 * @property [englishVatRegistration] text response for string variable
 * @property [arabicReturnPolicy] text response for string variable
 * @property [englishReturnPolicy] text response for string variable
 * @property [faqsEnglish] text response for string variable
 * @property [faqsArabic] text response for string variable
 * @property [version] text response for string variable
 * @property [companyAddressAr] text response for string variable
 * @property [companyAddressEn] text response for string variable
 * @property [name] text response for string variable
 * @property [taxNumber] text response for string variable
 * @property [splashImageAr] text response for string variable
 * @property [splashImageEn] text response for string variable
 * @property [isMandatory] int response for int variable
 * @property [onDemandTimeframe] text response for string variable
 * @property [onDemandStartTime] text response for string variable
 * @property [onDemandEndTime] text response for string variable
 * @property [onBoardingEnabled] boolean response for boolean variable
 * @property [addToCartDisabled] boolean response for boolean variable
 */
(
        /**
         * Constructor for [Data]
         *
         * @property [linkedin] of type [String]
         */
        @SerializedName("linkedin") var linkedin: String,

        /**
         * Constructor for [Data]
         *
         * @property [facebook] of type [String]
         */
        @SerializedName("facebook") var facebook: String,

        /**
         * Constructor for [Data]
         *
         * @property [twitter] of type [String]
         */
        @SerializedName("twitter") var twitter: String,

        /**
         * Constructor for [Data]
         *
         * @property [instagram] of type [String]
         */
        @SerializedName("instagram") var instagram: String,

        /**
         * Constructor for [Data]
         *
         * @property [email] of type [String]
         */
        @SerializedName("email") var email: String,

        /**
         * Constructor for [Data]
         *
         * @property [website] of type [String]
         */
        @SerializedName("website") var website: String,

        /**
         * Constructor for [Data]
         *
         * @property [whatsAppNumber] of type [String]
         */
        @SerializedName("whatsapp_number") var whatsAppNumber: String,

        /**
         * Constructor for [Data]
         *
         * @property [phone] of type [String]
         */
        @SerializedName("phone") var phone: String,

        /**
         * Constructor for [Data]
         *
         * @property [arabicTermsAndConditions] of type [String]
         */
        @SerializedName("arabic_terms_and_conditions") var arabicTermsAndConditions: String,

        /**
         * Constructor for [Data]
         *
         * @property [englishTermsAndConditions] of type [String]
         */
        @SerializedName("english_terms_and_conditions") var englishTermsAndConditions: String,

        /**
         * Constructor for [Data]
         *
         * @property [arabicPrivacyPolicy] of type [String]
         */
        @SerializedName("arabic_privacy_policy") var arabicPrivacyPolicy: String,

        /**
         * Constructor for [Data]
         *
         * @property [englishPrivacyPolicy] of type [String]
         */
        @SerializedName("english_privacy_policy") var englishPrivacyPolicy: String,

        /**
         * Constructor for [Data]
         *
         * @property [arabicVatRegistration] of type [String]
         */
        @SerializedName("arabic-vat-registration") var arabicVatRegistration: String,

        /**
         * Constructor for [Data]
         *
         * @property [englishVatRegistration] of type [String]
         */
        @SerializedName("english-vat-registration") var englishVatRegistration: String,

        /**
         * Constructor for [Data]
         *
         * @property [arabicReturnPolicy] of type [String]
         */
        @SerializedName("arabic-return-policy") var arabicReturnPolicy: String,

        /**
         * Constructor for [Data]
         *
         * @property [englishReturnPolicy] of type [String]
         */
        @SerializedName("english-return-policy") var englishReturnPolicy: String,

        /**
         * Constructor for [Data]
         *
         * @property [faqsEnglish] of type [String]
         */
        @SerializedName("faqs-english") var faqsEnglish: String,

        /**
         * Constructor for [Data]
         *
         * @property [faqsArabic] of type [String]
         */
        @SerializedName("faqs-arabic") var faqsArabic: String,

        /**
         * Constructor for [Data]
         *
         * @property [version] of type [String]
         */
        @SerializedName("version") var version: String,

        /**
         * Constructor for [Data]
         *
         * @property [companyAddressAr] of type [String]
         */
        @SerializedName("company_address_ar") var companyAddressAr: String,

        /**
         * Constructor for [Data]
         *
         * @property [companyAddressEn] of type [String]
         */
        @SerializedName("company_address_en") var companyAddressEn: String,

        /**
         * Constructor for [Data]
         *
         * @property [name] of type [String]
         */
        @SerializedName("name") var name: String,

        /**
         * Constructor for [Data]
         *
         * @property [taxNumber] of type [String]
         */
        @SerializedName("tax_number") var taxNumber: String,

        /**
         * Constructor for [Data]
         *
         * @property [splashImageAr] of type [String]
         */
        @SerializedName("splash_image_ar") var splashImageAr: String?,

        /**
         * Constructor for [Data]
         *
         * @property [splashImageEn] of type [String]
         */
        @SerializedName("splash_image_en") var splashImageEn: String?,

        /**
         * Constructor for [Data]
         *
         * @property [isMandatory] of type [Int]
         */
        @SerializedName("is_mandatory") var isMandatory: Int,

        /**
         * Constructor for [Data]
         *
         * @property [onDemandTimeframe] of type [String]
         */
        @SerializedName("on_demand_timeframe_in_minutes") var onDemandTimeframe: String? = null,

        /**
         * Constructor for [Data]
         *
         * @property [onDemandStartTime] of type [String]
         */
        @SerializedName("on_demand_start_time") var onDemandStartTime: String? = null,

        /**
         * Constructor for [Data]
         *
         * @property [onDemandEndTime] of type [String]
         */
        @SerializedName("on_demand_end_time") var onDemandEndTime: String? = null,

        /**
         * Constructor for [Data]
         *
         * @property [onBoardingEnabled] of type [Boolean]
         */
        @SerializedName("onboarding_enabled") var onBoardingEnabled: Boolean,
        /**
         * Constructor for [Data]
         *
         * @property [addToCartDisabled] of type [Boolean]
         */
        @SerializedName("add_to_cart_disabled") var addToCartDisabled: Boolean? = false
)

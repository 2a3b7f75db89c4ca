/*
 * Holds the app configuration for the UI in mutable fields. These cover contact and social values,
 * Arabic and English policy texts, version data and feature switches. The fields are filled in one
 * pass by mapToAppConfigUIModel. equals, hashCode and toString compare, hash and print every
 * field. They read all the lateinit fields, so all of those must be assigned before any of these
 * three methods is called.
 */
package com.privadex.daltalor.features.intro.splash

class AppConfigUIModel {
    /**
     * Nullable with a null default, unlike the lateinit strings that follow, so a config without
     * this value can still be built.
     */
    var linkedin: String? = null
    /**
     * Reading this field or any other lateinit field before it is assigned throws
     * UninitializedPropertyAccessException. The mapper assigns every one of them.
     */
    lateinit var facebook: String
    lateinit var twitter: String
    lateinit var instagram: String
    lateinit var email: String
    lateinit var website: String
    lateinit var whatsAppNumber: String
    lateinit var phone: String
    lateinit var arabicTermsAndConditions: String
    lateinit var englishTermsAndConditions: String
    lateinit var arabicPrivacyPolicy: String
    lateinit var englishPrivacyPolicy: String
    lateinit var arabicVatRegistration: String
    lateinit var englishVatRegistration: String
    lateinit var arabicReturnPolicy: String
    lateinit var englishReturnPolicy: String
    lateinit var faqsEnglish: String
    lateinit var faqsArabic: String
    /**
     * Stored as an Int. The mapper converts the response value with toInt().
     */
    var version: Int = 0
    lateinit var companyAddressAr: String
    lateinit var companyAddressEn: String
    lateinit var name: String
    lateinit var taxNumber: String
    var splashImageAr: String? = null
    var splashImageEn: String? = null
    /**
     * An Int here, while AppVersionResponse keeps its isMandatory as a Boolean. Code that moves
     * the value between them must convert it.
     */
    var isMandatory: Int = 0
    var onDemandTimeframe: String? = null
    var onBoardingEnabled: Boolean = false
    /**
     * A nullable Boolean, so null is a third state separate from true and false. equals and
     * hashCode treat null as its own value.
     */
    var addToCartDisabled: Boolean? = null

    /**
     * Compares field by field and returns false at the first difference. Two configs are equal
     * only when all 29 fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppConfigUIModel) return false
        // The is check above has already smart-cast other, so this cast and the !! that follows
        // cannot fail.
        val that = other as AppConfigUIModel?
        if (this.linkedin != that!!.linkedin) return false
        if (this.facebook != that.facebook) return false
        if (this.twitter != that.twitter) return false
        if (this.instagram != that.instagram) return false
        if (this.email != that.email) return false
        if (this.website != that.website) return false
        if (this.whatsAppNumber != that.whatsAppNumber) return false
        if (this.phone != that.phone) return false
        if (this.arabicTermsAndConditions != that.arabicTermsAndConditions) return false
        if (this.englishTermsAndConditions != that.englishTermsAndConditions) return false
        if (this.arabicPrivacyPolicy != that.arabicPrivacyPolicy) return false
        if (this.englishPrivacyPolicy != that.englishPrivacyPolicy) return false
        if (this.arabicVatRegistration != that.arabicVatRegistration) return false
        if (this.englishVatRegistration != that.englishVatRegistration) return false
        if (this.arabicReturnPolicy != that.arabicReturnPolicy) return false
        if (this.englishReturnPolicy != that.englishReturnPolicy) return false
        if (this.faqsEnglish != that.faqsEnglish) return false
        if (this.faqsArabic != that.faqsArabic) return false
        if (this.version != that.version) return false
        if (this.companyAddressAr != that.companyAddressAr) return false
        if (this.companyAddressEn != that.companyAddressEn) return false
        if (this.name != that.name) return false
        if (this.taxNumber != that.taxNumber) return false
        if (this.splashImageAr != that.splashImageAr) return false
        if (this.splashImageEn != that.splashImageEn) return false
        if (this.isMandatory != that.isMandatory) return false
        if (this.onDemandTimeframe != that.onDemandTimeframe) return false
        if (this.onBoardingEnabled != that.onBoardingEnabled) return false
        return if (this.addToCartDisabled != that.addToCartDisabled) false else true
    }

    /**
     * Uses the same fields as equals, so equal objects hash the same. Each step multiplies the
     * running value by 31 and adds the next field's hash. A null field adds 0.
     */
    override fun hashCode(): Int {
        var result = if (linkedin != null) linkedin!!.hashCode() else 0
        result = 31 * result + if (facebook != null) facebook!!.hashCode() else 0
        result = 31 * result + if (twitter != null) twitter!!.hashCode() else 0
        result = 31 * result + if (instagram != null) instagram!!.hashCode() else 0
        result = 31 * result + if (email != null) email!!.hashCode() else 0
        result = 31 * result + if (website != null) website!!.hashCode() else 0
        result = 31 * result + if (whatsAppNumber != null) whatsAppNumber!!.hashCode() else 0
        result = 31 * result + if (phone != null) phone!!.hashCode() else 0
        result =
            31 * result + if (arabicTermsAndConditions != null) arabicTermsAndConditions!!.hashCode() else 0
        result =
            31 * result + if (englishTermsAndConditions != null) englishTermsAndConditions!!.hashCode() else 0
        result = 31 * result + if (arabicPrivacyPolicy != null) arabicPrivacyPolicy!!.hashCode() else 0
        result =
            31 * result + if (englishPrivacyPolicy != null) englishPrivacyPolicy!!.hashCode() else 0
        result =
            31 * result + if (arabicVatRegistration != null) arabicVatRegistration!!.hashCode() else 0
        result =
            31 * result + if (englishVatRegistration != null) englishVatRegistration!!.hashCode() else 0
        result = 31 * result + if (arabicReturnPolicy != null) arabicReturnPolicy!!.hashCode() else 0
        result = 31 * result + if (englishReturnPolicy != null) englishReturnPolicy!!.hashCode() else 0
        result = 31 * result + if (faqsEnglish != null) faqsEnglish!!.hashCode() else 0
        result = 31 * result + if (faqsArabic != null) faqsArabic!!.hashCode() else 0
        // Int fields are added as they are, with no hashing step: version 2 adds 2.
        result = 31 * result + version
        result = 31 * result + if (companyAddressAr != null) companyAddressAr!!.hashCode() else 0
        result = 31 * result + if (companyAddressEn != null) companyAddressEn!!.hashCode() else 0
        result = 31 * result + if (name != null) name!!.hashCode() else 0
        result = 31 * result + if (taxNumber != null) taxNumber!!.hashCode() else 0
        result = 31 * result + if (splashImageAr != null) splashImageAr!!.hashCode() else 0
        result = 31 * result + if (splashImageEn != null) splashImageEn!!.hashCode() else 0
        result = 31 * result + isMandatory
        result = 31 * result + if (onDemandTimeframe != null) onDemandTimeframe!!.hashCode() else 0
        // 1231 and 1237 are the constants that java.lang.Boolean.hashCode returns for true and
        // false.
        result = 31 * result + if (onBoardingEnabled) 1231 else 1237
        // A null addToCartDisabled adds 0. A set value uses the standard Boolean hash.
        result = 31 * result + if (addToCartDisabled != null) addToCartDisabled!!.hashCode() else 0
        return result
    }

    /**
     * Prints every field, including the full policy, terms and FAQ strings. It reads every
     * lateinit field, so it throws if any of them is unassigned.
     */
    override fun toString(): String {
        return "AppConfigUIModel(linkedin=$linkedin, facebook=$facebook, twitter=$twitter, instagram=$instagram, email=$email, website=$website, whatsAppNumber=$whatsAppNumber, phone=$phone, arabicTermsAndConditions=$arabicTermsAndConditions, englishTermsAndConditions=$englishTermsAndConditions, arabicPrivacyPolicy=$arabicPrivacyPolicy, englishPrivacyPolicy=$englishPrivacyPolicy, arabicVatRegistration=$arabicVatRegistration, englishVatRegistration=$englishVatRegistration, arabicReturnPolicy=$arabicReturnPolicy, englishReturnPolicy=$englishReturnPolicy, faqsEnglish=$faqsEnglish, faqsArabic=$faqsArabic, version=$version, companyAddressAr=$companyAddressAr, companyAddressEn=$companyAddressEn, name=$name, taxNumber=$taxNumber, splashImageAr=$splashImageAr, splashImageEn=$splashImageEn, isMandatory=$isMandatory, onDemandTimeframe=$onDemandTimeframe, onBoardingEnabled=$onBoardingEnabled, addToCartDisabled=$addToCartDisabled)"
    }
}

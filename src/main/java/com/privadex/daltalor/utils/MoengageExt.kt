/*
 * Adapts app user and event data to the MoEngage SDK through extensions on
 * MoEngageAnalyticsHandler, whose moEngage member makes the calls. Users are identified from
 * either a profile response or a user response, and logout sends empty identity attributes. Every
 * tracked event gets the UTM attributes from ORIGIN_UTM when they are set, followed by the
 * caller's own attributes.
 */
package com.privadex.daltalor.utils

import com.moengage.core.Properties

fun MoEngageAnalyticsHandler.registerUser(userDetails: ProfileResponse) {
    // fullName fills the name, first name and last name alike; a null name becomes an empty
    // string.
    moEngage.identifyUser(
        UserIdentityAttributes.Builder()
            .setUniqueId(userDetails.userId.toString())
            .setName(userDetails.fullName ?: "")
            .setFirstName(userDetails.fullName ?: "")
            .setLastName(userDetails.fullName ?: "")
            .setMobileNumber(userDetails.phoneNumber)
            .build(),
    )
}

/**
 * Sends the same identity as the profile version, plus the email.
 */
fun MoEngageAnalyticsHandler.registerUser(userDetails: UserResponse) {
    moEngage.identifyUser(
        UserIdentityAttributes.Builder()
            .setUniqueId(userDetails.userId.toString())
            .setName(userDetails.fullName ?: "")
            .setFirstName(userDetails.fullName ?: "")
            .setLastName(userDetails.fullName ?: "")
            .setMobileNumber(userDetails.phoneNumber)
            .setEmailId(userDetails.email)
            .build()
    )
}

fun MoEngageAnalyticsHandler.logout() {
    moEngage.registerUserAttributes(UserIdentityAttributes())
}

fun MoEngageAnalyticsHandler.trackEvent(
    eventName: String,
    attributesMap: Map<String, Any?>? = null
) {
    moEngage.trackEvent(eventName, getAttributes(attributesMap))
}

fun getAttributes(data: Map<String, Any?>? = null): Properties {
    val builder = Properties()
    // =============== add UTM params if exists======================//
    ORIGIN_UTM?.getSource()?.let {
        builder.addAttribute(UTMAttributesEventsValue.UTM_SOURCE, it)
    }
    ORIGIN_UTM?.getMedium()?.let {
        builder.addAttribute(UTMAttributesEventsValue.UTM_MEDIUM, it)
    }
    ORIGIN_UTM?.getCampaign()?.let {
        builder.addAttribute(UTMAttributesEventsValue.UTM_CAMPAIGN, it)
    }
    ORIGIN_UTM?.getTerm()?.let {
        builder.addAttribute(UTMAttributesEventsValue.UTM_TERM, it)
    }
    ORIGIN_UTM?.getContent()?.let {
        builder.addAttribute(UTMAttributesEventsValue.UTM_CONTENT, it)
    }
    // Each caller entry is added after the UTM fields, null values included.
    data?.let {
        it.forEach { item ->
            builder.addAttribute(item.key, item.value)
        }
    }
    return builder
}

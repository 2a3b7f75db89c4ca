/*
 * Holds five nullable fields defaulting to null, so any subset may be given.
 */
package com.privadex.daltalor.features.auth.presentation.login

data class GetUuIdUIModel(
    val inRegion: Any? = null,
    val cityId: String? = null,
    val uuid: String? = null,
    val defaultCustomerAddressId: String? = null,
    val type: String? = null
)

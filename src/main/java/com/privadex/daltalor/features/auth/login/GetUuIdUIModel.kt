/*
 * Groups five nullable fields, so any of them may be absent and callers must null-check each.
 */
package com.privadex.daltalor.features.auth.login

data class GetUuIdUIModel(
    val inRegion: Boolean?,
    val cityId: String?,
    val uuid: String?,
    val defaultCustomerAddressId: String?,
    val type: String?
)

/*
 * Groups an on-demand flag with nullable sla, from and to values.
 */
package com.privadex.daltalor.features.home.presentation.models

data class OnDemandStoreData(
    val isStoreOnDemand: Boolean,
    val sla: Int?,
    val from : String?,
    val to: String?
)

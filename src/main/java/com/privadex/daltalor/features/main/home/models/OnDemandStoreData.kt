/*
 * Holds whether a store is on demand, plus optional sla, from and to.
 */
package com.privadex.daltalor.features.main.home.models

data class OnDemandStoreData(
    val isStoreOnDemand:Boolean,
    val sla:Int?,
    val from:String?,
    val to:String?
)

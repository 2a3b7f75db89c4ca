/*
 * Product payload for Adjust, with every field a string and the currency defaulting to SAR.
 */
package com.privadex.daltalor.features.analyticsevent.adjust

data class AdjustRequest(
    val product_id:String?=null,
    val name:String?=null,
    val quantity:String?=null,
    val price:String?=null,
    val currency:String="SAR"
)

package com.daltalor.analytics.adjust

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Only productId has a custom JSON key; Gson uses the other property names unchanged.
 */
@Parcelize
data class AdjustRequest(
    @SerializedName("product_id")
    var productId:String?=null,

    //name on cart
    var name:String?=null,

    var quantity: String?=null,

    //total price of product
    var price:String?=null,

    //currency 'SAR'
    var currency:String ="SAR"
): Parcelable

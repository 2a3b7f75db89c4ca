/*
 * Holds one add-to-cart request as mutable values, with the sending button defaulting to
 * ADD_PRODUCT when callers omit addToCart.
 */
package com.privadex.daltalor.features.main.productactions

import com.privadex.daltalor.features.products.domain.AddToCartType

/**
 * Equality, hashCode and copy use all ten fields, including addToCart.
 */
data class AddToCartParameter(
    var productId : Int ,
    var priceId : Int,
    var discountId : Int,
    var quantity : Double,
    var clickOnAddToCart : Boolean,
    var isFavorite : Boolean,
    var isList: Boolean,
    var productName:String,
    var productDiscountsPrice : String,
    var addToCart : AddToCartType = AddToCartType.ADD_PRODUCT)

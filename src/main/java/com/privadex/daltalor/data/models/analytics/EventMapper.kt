/*
 * Extension functions turn UI models for coupons, products and categories into the analytics
 * library's event-data types by copying their fields into each event's constructor.
 */
package com.privadex.daltalor.data.models.analytics

import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel
import com.privadex.daltalor.features.checkout.models.CheckCouponUIModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.daltalor.analytics.events.CategoryEventData
import com.daltalor.analytics.events.CheckCouponEventData
import com.daltalor.analytics.events.ProductEventData

/**
 * Every coupon field is passed through unchanged under the same name.
 */
fun CheckCouponUIModel.toEventData() = CheckCouponEventData(
    status = status,
    id = id,
    amountType= amountType,
    couponType = couponType,
    amount = amount,
    coupon=  coupon,
    minimumOrderAmount = minimumOrderAmount
)

/**
 * cartProductQuantity feeds both cartProductQuantity and quantity, and the model's name and title
 * are swapped.
 */
fun ProductUIModel.toEventData() = ProductEventData(
    id = productId,
    name = title,
    price = totalPrice,
    cartProductQuantity = cartProductQuantity,
    title = name,
    productDiscountsPrice = productDiscountsPrice,
    originPricesPrice = originPricesPrice,
    quantity = cartProductQuantity
)

/**
 * The arguments are positional, so they only line up while CategoryEventData's constructor keeps
 * the order id, title, icon, type.
 */
fun CategoriesListUIModel.CategoriesResponse.CategoryResponse.toEventData() =
    CategoryEventData(
        id, title, icon, type
    )

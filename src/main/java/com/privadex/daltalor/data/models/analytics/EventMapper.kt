package com.privadex.daltalor.data.models.analytics

import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel
import com.privadex.daltalor.features.checkout.models.CheckCouponUIModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.daltalor.analytics.events.CategoryEventData
import com.daltalor.analytics.events.CheckCouponEventData
import com.daltalor.analytics.events.ProductEventData

/**
 * minimumOrderAmount is reported as amountMinLimit.
 */
fun CheckCouponUIModel.toEventData() = CheckCouponEventData(
    status = status,
    id = id,
    amountType= amountType,
    couponType = couponType,
    amount = amount,
    coupon=  coupon,
    amountMinLimit = minimumOrderAmount
)

/**
 * cartProductQuantity feeds both amount and quantity, and brand comes from name while title
 * becomes the event name.
 */
fun ProductUIModel.toEventData() = ProductEventData(
    code = productId,
    name = title,
    price = totalPrice,
    amount = cartProductQuantity,
    brand = name,
    productDiscountsPrice = productDiscountsPrice,
    originPricesPrice = originPricesPrice,
    quantity = cartProductQuantity
)

/**
 * Arguments are positional, so this order must match the CategoryEventData constructor.
 */
fun CategoriesListUIModel.CategoriesResponse.CategoryResponse.toEventData() =
    CategoryEventData(
        id, title, icon, type
    )

package com.privadex.daltalor.features.products.domain

/**
 * Holds no state; the enum is reached as AddToCartType.addToCartType.
 */
class AddToCartType {

    enum class addToCartType{ADD_PRODUCT,ADD_RELATED_PRODUCT, ADD_COMPLEMENTARY_PRODUCT}
}

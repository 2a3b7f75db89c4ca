package com.privadex.daltalor.features.products.domain

/**
 * Which add-to-cart button sent the request; only ADD_PRODUCT reports a confirmation to the screen.
 */
enum class AddToCartType { ADD_PRODUCT, ADD_RELATED_PRODUCT, ADD_COMPLEMENTARY_PRODUCT }

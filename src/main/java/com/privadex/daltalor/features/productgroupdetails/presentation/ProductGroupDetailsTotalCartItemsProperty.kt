/*
 * Property reference to ProductGroupUiState.totalCartItems; get casts the receiver to that state,
 * so any other receiver type throws ClassCastException.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import kotlin.jvm.internal.PropertyReference1Impl

internal object ProductGroupDetailsTotalCartItemsProperty : PropertyReference1Impl(
    ProductGroupUiState::class.java,
    "totalCartItems",
    "getTotalCartItems()Ljava/lang/Integer;",
    0
) {

    override fun get(receiver: Any?): Any? = (receiver as ProductGroupUiState).totalCartItems
}

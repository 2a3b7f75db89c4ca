/*
 * Models one-off outcomes reported back to the sheet, kept apart from lasting state: errors carry
 * a string resource id, and list changes carry the ids or position involved.
 */
package com.privadex.daltalor.features.lists.sheets.addproduct

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class AddProductToListUiEffect {
    data class ShowError(val messageResId: Int) : AddProductToListUiEffect()
    data class ProductAddedToList(val listId: Int) : AddProductToListUiEffect()
    data class ProductRemovedFromList(val listId: Int = 0, val productId: Int = 0) : AddProductToListUiEffect()
    data class AddedNewList(val position: Int) : AddProductToListUiEffect()
}

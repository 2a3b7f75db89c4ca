/*
 * Models each request the add-product sheet can raise as a sealed set of data classes, so a
 * handler can match them exhaustively; omitted ids default to 0.
 */
package com.privadex.daltalor.features.lists.sheets.addproduct

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class AddProductToListUiAction {
    data class GetLists(val productId: Int) : AddProductToListUiAction()
    data class AddNewList(val title: String) : AddProductToListUiAction()
    data class AddProductToList(val listId: Int = 0, val productId: Int = 0) : AddProductToListUiAction()
    data class RemoveProductFromList(val listId: Int = 0, val productId: Int = 0) : AddProductToListUiAction()
}

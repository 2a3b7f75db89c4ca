/*
 * Requests the lists screen can send: load the lists, or add one list with a title.
 */
package com.privadex.daltalor.features.lists.views

sealed class ListsUiAction {

    data object LoadLists : ListsUiAction()
    data class AddNewList(
        val title: String,
    ) : ListsUiAction()
}

/*
 * Lists screen events: an error message given by string resource id, or a scroll to a list
 * position.
 */
package com.privadex.daltalor.features.lists.views

sealed class ListsUiEffect {
    data class ShowError(val messageResId: Int): ListsUiEffect()
    data class ScrollToPosition(val position: Int): ListsUiEffect()
}

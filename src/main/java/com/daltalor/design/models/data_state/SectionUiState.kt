/*
 * Section load states with a distinct Empty case; only Success carries data, as nullable items.
 */
package com.daltalor.design.models.data_state

sealed interface SectionUiState<out T> {
    data object Loading : SectionUiState<Nothing>
    data object Error : SectionUiState<Nothing>
    data class Success<T>(val items: T? = null) : SectionUiState<T>
    data object Empty : SectionUiState<Nothing>
}

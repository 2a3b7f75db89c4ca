/*
 * Three load states; Loading and Error extend DataSectionUiState<Nothing>, so covariance lets them
 * fit any T.
 */
package com.daltalor.design.models.data_state

sealed interface DataSectionUiState<out T> {

    data object Loading : DataSectionUiState<Nothing>
    data class Error(val errorViewType: Any? = null) : DataSectionUiState<Nothing>
    data class Success<T>(val items: T? = null) : DataSectionUiState<T>
}

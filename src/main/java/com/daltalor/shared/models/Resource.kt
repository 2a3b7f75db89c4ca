/*
 * Loading and Error extend Resource<Nothing>, so with covariant T they fit any Resource<T>.
 */
package com.daltalor.shared.models

/**
 * State of a loading value: Loading, then Success with the data or Error with the failure.
 */
sealed class Resource<out T> {
    data object Loading : Resource<Nothing>()
    data class Success<T>(val data: T) : Resource<T>()
    data class Error(val error: Throwable) : Resource<Nothing>()
}

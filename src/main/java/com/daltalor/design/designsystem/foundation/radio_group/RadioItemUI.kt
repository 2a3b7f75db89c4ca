/*
 * Pairs any item with its display label, marked @Immutable for Compose.
 */
package com.daltalor.design.designsystem.foundation.radio_group

import androidx.compose.runtime.Immutable

@Immutable
data class RadioItemUI<T>(
    val item: T,
    val label: String
)

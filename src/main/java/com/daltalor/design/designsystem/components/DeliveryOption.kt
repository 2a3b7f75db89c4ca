/*
 * Immutable model of one delivery choice with a resource title and optional description.
 */
package com.daltalor.design.designsystem.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

/**
 * Lets Compose skip recomposing when an equal instance is passed again.
 */
@Immutable
data class DeliveryOption(
    val id: Int,
    @StringRes val title: Int,
    val description: String?,
    val isEnabled: Boolean?,
    val isSelected: Boolean
)

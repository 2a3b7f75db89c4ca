/*
 * Parcelable radio group setup that only requires items and orientation, with selectedItem
 * defaulting to null and arrangement to SPACE_AROUND.
 */
package com.daltalor.design.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RadioGroupConfig(
    val selectedItem: GeneralListItem? = null,
    val items: List<GeneralListItem>,
    val orientation: ConfigurationOrientation,
    val arrangement: HorizontalConfigurationArrangement = HorizontalConfigurationArrangement.SPACE_AROUND
) : Parcelable

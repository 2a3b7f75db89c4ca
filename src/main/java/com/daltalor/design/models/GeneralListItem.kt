/*
 * Parcelable list entry whose nullable fields all default to null, so an empty instance can be
 * built.
 */
package com.daltalor.design.models

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeneralListItem(
    val id: String? = null,
    val value: String? = null,
    @StringRes val titleResId: Int? = null
) : Parcelable

/*
 * Holds an optional title, description, action label and drawable resource. It is Parcelable
 * through @Parcelize, so it can be put into a Bundle.
 */
package com.daltalor.design.designsystem.components.view_with_action

import android.os.Parcelable
import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class GeneralView(
    val title: String? = null,
    val description: String? = null,
    val actionText: String? = null,
    @DrawableRes val imageRes: Int? = null
) : Parcelable

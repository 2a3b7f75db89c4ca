package com.daltalor.analytics.events

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Analytics data class for user selected categories.
 *
 * @property id Id.
 * @property title Title.
 * @property icon Icon.
 * @property type Type of category.
 * */
@Parcelize
data class CategoryEventData(
    val id: String?,
    val title: String?,
    val icon: String?,
    val type: String?,
) : Parcelable

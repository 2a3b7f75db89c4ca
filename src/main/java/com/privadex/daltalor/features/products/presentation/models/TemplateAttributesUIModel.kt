/*
 * Holds one attribute entry as nullable strings: ids, a value and type, an attribute name and
 * value, and created, updated and deleted timestamps kept as text rather than parsed dates.
 */
package com.privadex.daltalor.features.products.presentation.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class TemplateAttributesUIModel(
    val id: String? = null,
    val productId: String? = null,
    val productAttributesId: String? = null,
    val value: String? = null,
    val type: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val deletedAt: String? = null,
    val attributeName: String? = null,
    val attributeValue: String? = null,
) : Parcelable

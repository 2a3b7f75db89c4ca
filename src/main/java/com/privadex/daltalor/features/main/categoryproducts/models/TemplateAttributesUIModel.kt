/*
 * Holds one template attribute as nullable, mutable fields that all default to null. It is
 * Parcelable through @Parcelize, so it can travel in a Bundle, and @Keep stops shrinking tools
 * from stripping it.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class TemplateAttributesUIModel(
        var id: String? = null,
        var productId: String? = null,
        var productAttributesId: String? = null,
        var value: String? = null,
        var type: String? = null,
        var createdAt: String? = null,
        var updatedAt: String? = null,
        var deletedAt: String? = null,
        var attributeName: String? = null,
        var attributeValue: String? = null,
) : Parcelable

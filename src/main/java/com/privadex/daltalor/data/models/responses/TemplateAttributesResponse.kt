/*
 * Gson model for one attribute entry of a product, mapping snake_case JSON keys onto nullable
 * String properties.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null; ids and timestamps
 * remain unparsed strings too.
 */
class TemplateAttributesResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("product_id")
    var productId: String? = null,
    @SerializedName("product_attributes_id")
    var productAttributesId: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("deleted_at")
    var deletedAt: String? = null,
    @SerializedName("attribute_name")
    var attributeName: String? = null,
    @SerializedName("attribute_value")
    var attributeValue: String? = null,
)

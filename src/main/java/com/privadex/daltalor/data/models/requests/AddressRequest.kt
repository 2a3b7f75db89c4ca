/*
 * Gson-mapped address payload with a title, national address, note, coordinates kept as strings, a
 * default flag and optional building details.
 */
package com.privadex.daltalor.data.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Only id, building, floor and apartment have defaults: id defaults to null, and the other three
 * default to empty strings, so these fields hold empty text when the caller does not pass them.
 */
class AddressRequest(@SerializedName("id")
                     var id: Int? = null,

                     @SerializedName("title")
                     var title: String,

                     @SerializedName("national_address")
                     var nationalAddress: String,

                     @SerializedName("note")
                     var note: String,

                     @SerializedName("building")
                     var building: String? = "",

                     @SerializedName("floor")
                     var floor: String? = "",

                     @SerializedName("apartment")
                     var apartment: String? = "",

                     @SerializedName("latitude")
                     var latitude: String,

                     @SerializedName("longitude")
                     var longitude: String,

                     @SerializedName("is_default")
                     var isDefault: Boolean)

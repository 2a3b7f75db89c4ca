/*
 * Reads a location check: whether it is in region, a city id held as a string, a uuid, a default
 * address id and a type. All fields may be null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class GetUuidResponse(
    @SerializedName("in_region")
    var inRegion: Boolean?,
    @SerializedName("city_id")
    var cityId: String?,
    @SerializedName("uuid")
    var uuid: String?,
    @SerializedName("default_customer_address_id")
    var defaultCustomerAddressId: String?,
    @SerializedName("type")
    var type: String?
)

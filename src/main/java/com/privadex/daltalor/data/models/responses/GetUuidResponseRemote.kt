/*
 * Gson reads the reply into five nullable fields, with the city and default address ids kept as
 * text rather than numbers.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class GetUuidResponseRemote(
    @SerializedName("in_region")
    var inRegion: Boolean?,
    @SerializedName("city_id")
    var cityId: String?,
    @SerializedName("uuid")
    var uuid: String?,
    @SerializedName("default_customer_address_id")
    var defaultCustomerAddressId: String?,
    @SerializedName("type")
    var type: String?,
) {
}

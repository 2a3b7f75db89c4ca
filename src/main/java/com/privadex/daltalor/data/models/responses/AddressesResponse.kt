/*
 * Gson wrapper whose address key holds an object whose data array lists the addresses.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class AddressesResponse(
    @SerializedName("address")
    var addressesResponse: AddressesListResponse,
)

/*
 * Gson model mapping the response's data array to a list of address entries.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class AddressesListResponse(
    @SerializedName("data")
    var addressesList: List<SetAddressResponse.AddressResponse>,
)

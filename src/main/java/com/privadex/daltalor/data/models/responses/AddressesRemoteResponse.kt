/*
 * Maps the object under the address key to an AddressesListRemoteResponse wrapper.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class AddressesRemoteResponse(
    @SerializedName("address") var addressesRemoteResponse: AddressesListRemoteResponse
)

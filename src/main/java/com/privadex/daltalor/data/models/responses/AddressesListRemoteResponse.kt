/*
 * Reads the list under the data key as SetAddressResponseRemote.AddressResponseRemote items.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class AddressesListRemoteResponse(
    @SerializedName("data") var addressesList: List<SetAddressResponseRemote.AddressResponseRemote>
)

/*
 * Unwraps a nested address list: the JSON key address holds an object whose data key holds
 * SetAddressResponse.AddressResponse items.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class DeliveryAddressResponse (
    @SerializedName("address")
    var deliveryAddressDataRemote: DeliveryAddressDataRemote?
) {

    // The delivery address remote class.

    class DeliveryAddressDataRemote(
        @SerializedName("data")
        var addressDateList: List<SetAddressResponse.AddressResponse>
    )
}

/*
 * Unwraps addresses two levels deep: the JSON "address" object holds a "data" array that becomes
 * address records.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class DeliveryAddressRemote(
    @SerializedName("address")
    var deliveryAddressDataRemote: DeliveryAddressDataRemote?

) {

    class DeliveryAddressDataRemote(

        @SerializedName("data")
        var addressDateList: List<SetAddressResponseRemote.AddressResponseRemote>


    )

}

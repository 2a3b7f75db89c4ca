/*
 * Gson model for a wallet balance: customer_id is read into customerInt, while balance and
 * currency stay strings.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class WalletBalanceResponse(

    @SerializedName("customer_id")
    var customerInt: Int,

    @SerializedName("balance")
    var balance: String,

    @SerializedName("currency")
    var currency: String
)

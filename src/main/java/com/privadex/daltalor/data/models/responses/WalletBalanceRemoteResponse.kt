/*
 * Gson model of a wallet balance reply; the balance is kept as a string alongside its currency.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class WalletBalanceRemoteResponse(
    @SerializedName("customer_id")
    var customerInt: Int,
    @SerializedName("balance")
    var balance: String,
    @SerializedName("currency")
    var currency: String
)

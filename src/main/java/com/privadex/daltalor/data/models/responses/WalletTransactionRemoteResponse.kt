/*
 * Gson model of one page of wallet transactions, carrying lastPage and the entries as
 * TransactionRemoteResponse items.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class WalletTransactionRemoteResponse(
    @SerializedName("last_page")
    var lastPage: Int,
    @SerializedName("wallet")
    var wallet: String? = null,
    @SerializedName("items")
    var transactionsList: List<TransactionRemoteResponse>
)

/*
 * Gson model for one page of wallet transactions: the items list, last_page for paging, and an
 * optional wallet string.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class WalletTransactionResponse(
    @SerializedName("last_page")
    var lastPage: Int,
    @SerializedName("wallet")
    var wallet: String? = null,
    @SerializedName("items")
    var transactionsList: List<TransactionResponse>,
)

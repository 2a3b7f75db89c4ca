/*
 * Groups a last page number, a wallet string and transaction rows.
 */
package com.privadex.daltalor.features.main.wallet

data class WalletTransactionsUiModel(
    var lastPage: Int,
    var wallet: String,
    var transactionsList: List<TransactionItemUiModel>

)

/*
 * Bundles a page number, wallet text and transaction items; every field has a default.
 */
package com.privadex.daltalor.features.wallet

data class WalletTransactionsUiModel(
    val lastPage : Int = 0,
    val wallet: String? = null,
    val transactionsList : List<TransactionItemUiModel ?> ?= null,
)

/*
 * Every field defaults to null, so any may be absent, and data-class equality compares operation
 * by reference.
 */
package com.privadex.daltalor.features.wallet

data class TransactionItemUiModel(
    val amount: String? = null,
    val balance: String? = null,
    val expiresAt: DateTimeUiModel? = null,
    val createdAt: DateTimeUiModel? = null,
    val operation: OperationUiModel? = null,
)

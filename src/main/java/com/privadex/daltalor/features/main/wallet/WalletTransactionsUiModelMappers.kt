/*
 * Converts remote wallet transaction responses into UI models. Amount and balance are copied as
 * they are, and the nested operation and date-time responses go through the other two mappers. A
 * null nested field stays null.
 */
package com.privadex.daltalor.features.main.wallet

import com.privadex.daltalor.data.models.responses.DateTimeRemoteResponse
import com.privadex.daltalor.data.models.responses.OperationRemoteResponse
import com.privadex.daltalor.data.models.responses.TransactionRemoteResponse

fun OperationRemoteResponse.mapOperationUiModel() =
    OperationUiModel(nameAr, nameEn, operationType)

fun DateTimeRemoteResponse.mapToDateTimeUiModel() =
    DateTimeUiModel(date)

fun TransactionRemoteResponse.mapToTransactionItemUiModel() =
    TransactionItemUiModel(
        amount = amount,
        balance = balance,
        expiresAt = expiresAt?.let { it.mapToDateTimeUiModel() },
        createdAt = createdAt?.let { it.mapToDateTimeUiModel() },
        operation = operation?.let { it.mapOperationUiModel() },
    )

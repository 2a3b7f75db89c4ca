/*
 * Holds the invoice address from invoice_url; it is read-only and required.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class OrderInvoiceResponse(
    @SerializedName("invoice_url")
    val invoicePdfUrl: String
)

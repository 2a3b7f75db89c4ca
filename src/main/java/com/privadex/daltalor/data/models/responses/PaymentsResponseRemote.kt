/*
 * Holds one payment on an order: the method name and the paid amount, both kept as Strings, not
 * numbers.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class PaymentsResponseRemote(
    @SerializedName("payment_method")
    var paymentMethod: String? = null,

    @SerializedName("paid_amount")
    var paidAmount: String? = null
)

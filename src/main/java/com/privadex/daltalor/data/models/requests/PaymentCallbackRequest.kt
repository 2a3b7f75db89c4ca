/*
 * Gson-mapped body carrying a single payment URL under payment_url.
 */
package com.privadex.daltalor.data.models.requests

import com.google.gson.annotations.SerializedName

data class PaymentCallbackRequest(

  @SerializedName("payment_url")
  var paymentUrl: String

)

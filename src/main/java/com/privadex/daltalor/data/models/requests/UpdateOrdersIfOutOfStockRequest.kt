/*
 * Gson-mapped body pairing an integer id with a call_action flag; both are required and neither is
 * nullable.
 */
package com.privadex.daltalor.data.models.requests

import com.google.gson.annotations.SerializedName

class UpdateOrdersIfOutOfStockRequest(@SerializedName("id")
                                      var id: Int,

                                      @SerializedName("call_action")
                                      var callAction: Boolean)

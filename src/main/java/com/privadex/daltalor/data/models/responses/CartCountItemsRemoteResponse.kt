/*
 * Gson model carrying the cart's item count from the total_item key.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class CartCountItemsRemoteResponse(@SerializedName("total_item")
                                   var totalItem: Int)

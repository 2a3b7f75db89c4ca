/*
 * Pairs a product list with a count that arrives as a string, not a number; both start null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class OrderProductsRemoteResponse(@field:SerializedName("products") var productResponseRemoteList: List<ProductResponseRemote>? = null,
                                  @field:SerializedName("products_count") var productsCount: String? = null)

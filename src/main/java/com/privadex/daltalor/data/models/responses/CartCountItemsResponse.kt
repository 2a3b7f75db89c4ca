/*
 * Carries the cart item count that Gson reads from the "total_item" JSON field.
 */
package com.privadex.daltalor.data.models.responses

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class CartCountItemsResponse(
    @field:SerializedName("total_item") var totalItem: Int,
)

/*
 * Carries the removal reply's deleted flag, which is null if absent.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class RemoveItemResponse(
    @SerializedName("deleted")
    var deleted: Boolean? = null
)

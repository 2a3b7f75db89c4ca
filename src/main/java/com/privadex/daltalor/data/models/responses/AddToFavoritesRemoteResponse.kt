/*
 * Maps the reply to a favorites request, with nullable created and deleted flags.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class AddToFavoritesRemoteResponse(
    @SerializedName("created") var created: Boolean?,
    @SerializedName("deleted") var deleted: Boolean?,
)

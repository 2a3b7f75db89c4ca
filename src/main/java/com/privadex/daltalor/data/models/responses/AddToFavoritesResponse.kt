/*
 * Gson model for a favorites reply; created and deleted are nullable booleans, either of which may
 * be absent.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class AddToFavoritesResponse(
    @SerializedName("created")
    var created: Boolean?,
    @SerializedName("deleted")
    var deleted: Boolean?
)

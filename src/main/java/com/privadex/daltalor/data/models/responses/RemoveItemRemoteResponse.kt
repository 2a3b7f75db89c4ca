/*
 * Reports whether an item was removed; the deleted flag may be null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class RemoveItemRemoteResponse(
    @SerializedName("deleted")
   var deleted:Boolean?
)

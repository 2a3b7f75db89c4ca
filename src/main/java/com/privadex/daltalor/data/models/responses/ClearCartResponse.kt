/*
 * Gson reads only a nullable status code from this reply.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ClearCartResponse(
    @SerializedName("status")
    var status: Int?
) {

}

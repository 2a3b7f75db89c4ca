/*
 * Names an operation in Arabic and English and gives its numeric type from op_type.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class OperationResponse(
    @SerializedName("name_ar")
    var nameAr: String,
    @SerializedName("name_en")
    var nameEn: String,
    @SerializedName("op_type")
    var operationType: Int
)

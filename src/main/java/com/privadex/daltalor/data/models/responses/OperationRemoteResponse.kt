/*
 * Names an operation in Arabic and English and gives its numeric kind from "op_type".
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class OperationRemoteResponse(@field:SerializedName("name_ar") var nameAr: String,
                              @field:SerializedName("name_en") var nameEn: String,
                              @field:SerializedName("op_type") var operationType: Int)

/*
 * Maps name_ar, name_en and an integer op_type through Gson, as a plain class, so equality is by
 * reference.
 */
package com.privadex.daltalor.features.wallet

import com.google.gson.annotations.SerializedName

class OperationUiModel(
    @SerializedName("name_ar") var nameAr: String,
    @SerializedName("name_en") var nameEn: String,
    @SerializedName("op_type") var operationType: Int
)

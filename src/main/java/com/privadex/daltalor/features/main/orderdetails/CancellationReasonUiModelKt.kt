/*
 * Maps a remote reason response to the display model field by field.
 */
@file:JvmName("CancellationReasonUiModelKt")

package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.ReasonRemoteResponse

fun ReasonRemoteResponse.mapToCancellationReasonUiModel(): CancellationReasonUiModel {

    // isSelected is left at its default, so each mapped reason starts unselected.
    return CancellationReasonUiModel(
        id = id,
        reasonEn = reasonEn,
        reasonAr = reasonAr,
        sort = sort



    )

}

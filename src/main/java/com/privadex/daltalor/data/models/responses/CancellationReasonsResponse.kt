/*
 * Holds the list of cancellation reasons that Gson reads from the "cancellation_reasons" JSON key.
 */
package com.privadex.daltalor.data.models.responses

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class CancellationReasonsResponse(
    @field:SerializedName("cancellation_reasons") var cancellationReasonsRemoteList: List<ReasonRemoteResponse>,
)

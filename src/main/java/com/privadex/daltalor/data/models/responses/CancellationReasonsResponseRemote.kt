/*
 * Gson model holding the list read from the cancellation_reasons JSON key.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class CancellationReasonsResponseRemote(@SerializedName("cancellation_reasons") var cancellationReasonsRemoteList: List<ReasonRemoteResponse>)

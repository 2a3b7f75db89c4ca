/*
 * Fetches a single refund's details from the network only and turns the response string into a
 * RefundRequestRemote. The constructor hands the fetcher to the base class as its call. Failures
 * are reported through the repo with isSilent set to false.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.RefundRequestRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

/**
 * Network-only resource for a single refund. Storage, file source and result saver are null.
 */
class RefundDetailsResource(
    private val repo: OrderDetailsRepo,
    nfi: NetworkFactoryInterface,
    o: RefundDetailsFetcher
) :
    NetworkBoundFileResource<RefundRequestRemote>(
        nfi, DataStrategy.Strategies.NETWORK_ONLY, databaseQuery = null,
        call = { o() },
        saveQueryResult = null,
        fileManager = null
    ) {

    // Extension override: the receiver is the raw response body, which a new Gson instance parses.
    override fun String.convert(): RefundRequestRemote =
        Gson()
            .fromJson<RefundRequestRemote>(this, object : TypeToken<RefundRequestRemote>() {}.type)

    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception = exception, isSilent = false)
    }
}

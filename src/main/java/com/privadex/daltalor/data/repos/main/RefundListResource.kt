/*
 * Loads the refund list from the network only by running the given RefundListCall, then parses the
 * body into a RefundRequestsListResponseRemote. Nothing is saved here, because saveQueryResult and
 * fileManager are null. Failures go to the repo's general handler with isSilent set to false.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.RefundRequestsListResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

/**
 * Network-only resource for the refund list. Storage, file source and result saver are null, so
 * data comes only from the wrapped fetcher call.
 */
class RefundListResource(
    private val repo: OrderDetailsRepo,
    nfi: NetworkFactoryInterface,
    o: RefundListCall
) :
    NetworkBoundFileResource<RefundRequestsListResponseRemote>(
        nfi, DataStrategy.Strategies.NETWORK_ONLY, databaseQuery = null,
        call = { o() },
        saveQueryResult = null,
        fileManager = null
    ) {

    // The receiver string is the raw response body, and a new Gson instance parses it with a
    // TypeToken that carries the target type.
    override fun String.convert(): RefundRequestsListResponseRemote =
        Gson().fromJson<RefundRequestsListResponseRemote>(
            this,
            object : TypeToken<RefundRequestsListResponseRemote>() {}.type
        )

    // Reports every fetch failure to the repo's handler with isSilent set to false.
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception = exception, isSilent = false)
    }
}

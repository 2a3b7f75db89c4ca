package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.RefundRequestsListResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

/**
 * Network-only resource for the refund list. Storage, file source and converter are null, so data
 * comes only from the wrapped fetcher call.
 */
class RefundListResource(
    private val repo: OrderDetailsRepo,
    nfi: NetworkFactoryInterface,
    o: RefundListFetcher
) :
    NetworkBoundFileResource(
        nfi, DataStrategy.Strategies.NETWORK_ONLY, storageDataFetcher = null,
        networkDataFetcher = { o() },
        dataConverter = null,
        fileDataFetcher = null
    ) {

    // Parses the body as RefundRequestsListResponseRemote through a TypeToken for the exact type.
    override fun convert(s: String): RefundRequestsListResponseRemote =
        s.toGson().fromJson<RefundRequestsListResponseRemote>(
            s,
            object : TypeToken<RefundRequestsListResponseRemote>() {}.type
        )

    override fun onFetchFailed(exception: DaltalorExceptions) {
        // Errors are passed to the repo with isSilent false.
        repo.handlingGeneralException(exception = exception, isSilent = false)
    }
}

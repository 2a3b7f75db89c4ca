package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.RefundRequestRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

/**
 * Network-only resource for a single refund. Storage, file source and converter are null.
 */
class RefundDetailsResource(
    private val repo: OrderDetailsRepo,
    nfi: NetworkFactoryInterface,
    o: RefundDetailsFetcher
) :
    NetworkBoundFileResource(
        nfi, DataStrategy.Strategies.NETWORK_ONLY, storageDataFetcher = null,
        networkDataFetcher = { o() },
        dataConverter = null,
        fileDataFetcher = null
    ) {

    // Parses the body as RefundRequestRemote through a TypeToken for the exact type.
    override fun convert(s: String): RefundRequestRemote =
        s.toGson()
            .fromJson<RefundRequestRemote>(s, object : TypeToken<RefundRequestRemote>() {}.type)

    override fun onFetchFailed(exception: DaltalorExceptions) {
        // Failures reach the repo with isSilent false, so they are not suppressed.
        repo.handlingGeneralException(exception = exception, isSilent = false)
    }
}

package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.CartResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

/**
 * Network-only resource for one page of an order's products. Storage, file source and result saver
 * are null, so results come only from the wrapped fetcher call.
 */
class OrderProductsResource(
    private val repo: OrderDetailsRepo,
    nfi: NetworkFactoryInterface,
    o: OrderProductsFetcher
) :
    NetworkBoundFileResource<CartResponseRemote>(
        nfi, DataStrategy.Strategies.NETWORK_ONLY, databaseQuery = null,
        call = { o() },
        saveQueryResult = null,
        fileManager = null
    ) {

    // Parses the raw body as CartResponseRemote, using a TypeToken to pass the exact type to Gson.
    override fun String.convert(): CartResponseRemote =
        Gson().fromJson<CartResponseRemote>(this, object : TypeToken<CartResponseRemote>() {}.type)

    override fun onFetchFailed(exception: DaltalorExceptions) {
        // Failures go to the repo with isSilent false, so they are not suppressed.
        repo.handlingGeneralException(exception = exception, isSilent = false)
    }
}

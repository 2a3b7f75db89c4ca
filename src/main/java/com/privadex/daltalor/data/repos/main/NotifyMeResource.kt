/*
 * Wraps a NotifyMeCall as a network-only resource. The call is passed to the base class as
 * saveCallResult. No file manager or local loader is set, so nothing is cached.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.NotifyMeResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class NotifyMeResource(private val repo : ProductsRepo , nfi: NetworkFactoryInterface, notifyMeCall: NotifyMeCall) : NetworkBoundFileResource<NotifyMeResponse>(
    networkFactoryInterface = nfi,
    fileManager = null,
    saveCallResult = notifyMeCall,
    onFetchFailedCallBack = null,
    loadFromLocal = null,
    fetchStrategy = DataStrategy.Strategies.NETWORK_ONLY
) {
    /**
     * Parses the JSON body with the token's Type into a NotifyMeResponse.
     */
    override fun convert(body: String): NotifyMeResponse {
        return body.fromJson(NotifyMeTypeToken().type)
    }

    override fun onFetchFailed(exception: DaltalorExceptions) {
        // Passes true as the second argument, where SearchInfoHistoryResource passes false.
        repo.handlingGeneralException(exception = exception , true)
    }
}

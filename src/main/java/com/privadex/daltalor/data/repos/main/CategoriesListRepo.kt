/*
 * Returns a flow of the main category list, fetched from the products API through
 * NetworkBoundFileResource with the network-only strategy. The response text is decoded into
 * CategoriesListResponseRemote, and fetch failures go to the general exception handler.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.CategoriesListResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference
import kotlinx.coroutines.flow.Flow

class CategoriesListRepo (
    factory: ApiFactory,
    preference: SharedPreference,
    nfi: NetworkFactoryInterface
) : BaseRepo(factory, preference, nfi) {

    /*general categories list*/
    fun getCategoriesList(): Flow<CategoriesListResponseRemote>? {
        // Each call builds a new anonymous resource that supplies the parsing and failure hooks,
        // then turns it into a flow with asFlow.
        return object : NetworkBoundFileResource<CategoriesListResponseRemote>(
            networkFactory,
            strategy = DataStrategy.Strategies.NETWORK_ONLY,
            doNetworkCall = {
                apiFactory.productsApis.getMainCategories()
            }
        ) {

            override fun onFetchFailed(exception: DaltalorExceptions) {
                // The false argument is passed unchanged to handlingGeneralException.
                handlingGeneralException(exception, false)
            }

            override fun convert(string: String): CategoriesListResponseRemote {
                // Decodes the raw response string into the response model using createGson.
                return string.createGson<CategoriesListResponseRemote>()
            }
        }.asFlow()
    }
}

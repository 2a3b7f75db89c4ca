/*
 * Records a product view. Unlike the other resources here, it forwards every base-class setting,
 * so the caller picks the fetch strategy and may supply a cache key, file manager, call and
 * callbacks. The reply is parsed with no model type.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.utils.FileManager

/**
 * Passes its arguments to the base constructor by position, so their order must match that
 * constructor's parameter list.
 */
class ProductViewCountResource(
    nfi: NetworkFactoryInterface,
    fetchStrategy: DataStrategy.Strategies,
    key: String? = null,
    fileManager: FileManager? = null,
    saveCallResult: (suspend () -> Any?)? = null,
    onFetchFailedCallBack: ((exception: DaltalorExceptions) -> Unit)? = null,
    loadFromLocal: (suspend (Any?) -> Unit)? = null
) : NetworkBoundFileResource<Any>(nfi, fetchStrategy, key, fileManager, saveCallResult, onFetchFailedCallBack, loadFromLocal) {
    /**
     * Because the target type is Any, Gson yields generic maps, lists or primitives rather than a
     * model object.
     */
    override fun convert(body: String): Any {
        return body.fromJson(ProductViewCountTypeToken().type)
    }

    override fun onFetchFailed(exception: DaltalorExceptions) {
        // Failing to record a view is silently ignored.
    }
}

/*
 * Exposes product, favourites, search-history, cart, shopping-list, brand and price-range server
 * calls as Kotlin Flows, plus a few values and cached maps read from shared preferences. Every
 * remote method follows one pattern: it builds a fresh anonymous NetworkBoundFileResource with the
 * NETWORK_ONLY strategy, a request lambda that calls apiFactory.productsApis, a convert step that
 * parses the raw response string with Gson into the declared type, and an onFetchFailed hook, then
 * returns asFlow() of that object. The repository keeps no state of its own between calls. The
 * only shared pieces are the inherited apiFactory, networkFactory and sharedPreference objects.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.AddToCartRemoteResponse
import com.privadex.daltalor.data.models.responses.BrandsUiModel
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse
import com.privadex.daltalor.data.models.responses.CategoryUiModel
import com.privadex.daltalor.data.models.responses.FavoriteProductsRemoteResponse
import com.privadex.daltalor.data.models.responses.ListsRemoteResponse
import com.privadex.daltalor.data.models.responses.PricesRangeRemoteResponse
import com.privadex.daltalor.data.models.responses.ProductDetailsUImodel
import com.privadex.daltalor.data.models.responses.ProductsCountRemoteResponse
import com.privadex.daltalor.data.models.responses.ProductsInListRemoteResponse
import com.privadex.daltalor.data.models.responses.ProductsRemoteResponse
import com.privadex.daltalor.data.models.responses.ProductsResponse
import com.privadex.daltalor.data.models.responses.ReOrderRemoteResponse
import com.privadex.daltalor.data.models.responses.ResponseSuccess
import com.privadex.daltalor.data.models.responses.SearchInfoRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

/**
 * The constructor parameters are plain parameters, not properties, so they are only forwarded to
 * BaseRepo. The apiFactory, networkFactory and sharedPreference names used inside the methods
 * below therefore resolve to members inherited from BaseRepo, as does handlingGeneralException.
 */
class ProductsRepo(
    apiFactory: ApiFactory,
    sharedPreference: SharedPreference,
    networkFactory: NetworkFactoryInterface
) : BaseRepo(apiFactory, sharedPreference, networkFactory){


    /**
     * Takes no arguments and returns a new Flow on every call. Calling it twice builds two
     * independent resources and sends two requests.
     */
    fun getNotifiedProducts(): Flow<ProductsRemoteResponse> {
        // The anonymous subclass supplies only the two hooks, convert and onFetchFailed. Fetching
        // and emitting are left to NetworkBoundFileResource, and asFlow() exposes the result.
        return object : NetworkBoundFileResource<ProductsRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getNotifiedProducts()
            }
        ) {
            // Gson needs the TypeToken type here because convert is handed the body as a plain
            // string. Gson throws JsonSyntaxException when that string is not valid JSON for
            // ProductsRemoteResponse.
            override fun convert(responseAsString: String): ProductsRemoteResponse =
                Gson().fromJson(responseAsString, object : TypeToken<ProductsRemoteResponse>() {}.type)

            // Routes the error to BaseRepo's shared handler. Every remote method in this class
            // except productViewCount does the same.
            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Of all the remote methods here, this is the only one whose onFetchFailed hook is empty, so a
     * failure reaches nobody through the shared handler.
     */
    fun productViewCount(productId:Int): Flow<ResponseSuccess>? {
        return object : NetworkBoundFileResource<ResponseSuccess>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.productViewCount(productId)
            }
        ) {
            // Parses the response into the generic ResponseSuccess shape, which many of the
            // mutation calls below also use.
            override fun convert(responseAsString: String): ResponseSuccess =
                Gson().fromJson(responseAsString, object : TypeToken<ResponseSuccess>() {}.type)

            // Failures of the view counter are not reported
            override fun onFetchFailed(throwable: DaltalorExceptions) {
            }
        }.asFlow()
    }

    /**
     * The request lambda captures this HashMap by reference, not as a copy. Changing the map after
     * this call, before the request lambda runs, changes what is sent.
     */
    fun getProductsCount(params:HashMap<String,RequestBody>): Flow<ProductsCountRemoteResponse>? {
        return object : NetworkBoundFileResource<ProductsCountRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getProductsCount(params)
            }
        ) {
            // Parses the count reply into ProductsCountRemoteResponse.
            override fun convert(responseAsString: String): ProductsCountRemoteResponse =
                Gson().fromJson(responseAsString, object : TypeToken<ProductsCountRemoteResponse>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Takes the same kind of String-to-RequestBody filter map as getProductsCount and passes it to
     * the list endpoint unchanged.
     */
    fun getProductsList(params: HashMap<String, RequestBody>): Flow<ProductsResponse>? {
        return object : NetworkBoundFileResource<ProductsResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getProductsList(params)
            }
        ) {
            // Unlike most methods here, the parsed type is ProductsResponse rather than a
            // *RemoteResponse class.
            override fun convert(responseAsString: String): ProductsResponse =
                Gson().fromJson(responseAsString, object : TypeToken<ProductsResponse>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Both the list and its elements are nullable, so consumers must handle a null list as well as
     * null entries.
     */
    fun getCategoriesList(): Flow<List<CategoryUiModel?>?>? {
        return object : NetworkBoundFileResource<List<CategoryUiModel?>?>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getCategoriesList()
            }
        ) {
            // The full generic TypeToken matters here. Gson builds CategoryUiModel elements only
            // because the element type is part of the token; with a raw List type it would produce
            // LinkedTreeMap entries instead.
            override fun convert(responseAsString: String): List<CategoryUiModel?>? =
                Gson().fromJson(responseAsString, object : TypeToken<List<CategoryUiModel?>?>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Fetches the current user's favourites with no parameters.
     */
    fun getFavoriteProducts(): Flow<FavoriteProductsRemoteResponse?>? {
        return object : NetworkBoundFileResource<FavoriteProductsRemoteResponse?>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getFavoriteProducts()
            }
        ) {
            // The function declares a nullable return type, but the TypeToken names the non-null
            // FavoriteProductsRemoteResponse. The token only guides Gson's parsing.
            override fun convert(responseAsString: String): FavoriteProductsRemoteResponse? =
                Gson().fromJson(responseAsString, object : TypeToken<FavoriteProductsRemoteResponse>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Sends only the product id. The server's answer is parsed as a nullable ResponseSuccess.
     */
    fun addProductToFavorites(id: Int): Flow<ResponseSuccess?>? {
        return object : NetworkBoundFileResource<ResponseSuccess?>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.addProductToFavorites(id)
            }
        ) {
            // Parses the reply with the same ResponseSuccess token as removeProductFromFavorites,
            // differing only in the declared nullability.
            override fun convert(responseAsString: String): ResponseSuccess? =
                Gson().fromJson(responseAsString, object : TypeToken<ResponseSuccess>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Counterpart of addProductToFavorites for the same product id. Its Flow element type is
     * non-null ResponseSuccess.
     */
    fun removeProductFromFavorites(id: Int): Flow<ResponseSuccess>? {
        return object : NetworkBoundFileResource<ResponseSuccess>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.removeProductFromFavorites(id)
            }
        ) {
            // Parses the server's answer to the removal request into ResponseSuccess.
            override fun convert(responseAsString: String): ResponseSuccess =
                Gson().fromJson(responseAsString, object : TypeToken<ResponseSuccess>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Search Info
     */

    fun saveSearchKeyword(params: Map<String, RequestBody>): Flow<ResponseSuccess>? {
        // Uses a read-only Map rather than the HashMap taken by the product list calls. Its keys
        // and RequestBody values go to the API as given.
        return object : NetworkBoundFileResource<ResponseSuccess>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.saveSearchKeyword(params)
            }
        ) {
            // Parses the acknowledgement of the saved keyword into ResponseSuccess.
            override fun convert(responseAsString: String): ResponseSuccess =
                Gson().fromJson(responseAsString, object : TypeToken<ResponseSuccess>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Returns the search history as a nullable list of nullable SearchInfoRemoteResponse entries.
     */
    fun getSearchInfoHistory(): Flow<List<SearchInfoRemoteResponse?>?>? {
        return object : NetworkBoundFileResource<List<SearchInfoRemoteResponse?>?>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getSearchInfoHistory()
            }
        ) {
            // As with the categories, the generic TypeToken keeps the element type, so each
            // history entry is a SearchInfoRemoteResponse.
            override fun convert(responseAsString: String): List<SearchInfoRemoteResponse?>? =
                Gson().fromJson(responseAsString, object : TypeToken<List<SearchInfoRemoteResponse?>?>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Takes no arguments and relies on the server to pick the history to clear.
     */
    fun clearSearchHistory(): Flow<ResponseSuccess>? {
        return object : NetworkBoundFileResource<ResponseSuccess>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.clearSearchHistory()
            }
        ) {
            // The reply to the clear request is parsed into ResponseSuccess.
            override fun convert(responseAsString: String): ResponseSuccess =
                Gson().fromJson(responseAsString, object : TypeToken<ResponseSuccess>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * add product to cart
     */
    fun addProductToCart(
        productId: Int,
        unitId: Int,
        storeId: Int,
        quantity: Double
    ): Flow<AddToCartRemoteResponse>? {
        // The four values go to the API in the same order as this method's parameters: product,
        // unit, store and a Double quantity, which allows fractional amounts.
        return object :
            NetworkBoundFileResource<AddToCartRemoteResponse>(
                networkFactory,
                DataStrategy.Strategies.NETWORK_ONLY,
                request = {
                    apiFactory.productsApis.addProductToCart(
                        productId,
                        unitId,
                        storeId,
                        quantity
                    )
                }
            ) {
            // Uses a block body with an explicit return, but parses exactly like the
            // single-expression converters.
            override fun convert(responseAsString: String): AddToCartRemoteResponse {
                return Gson().fromJson(
                    responseAsString,
                    object : TypeToken<AddToCartRemoteResponse>() {}.type
                )
            }

            // Routes a failed add-to-cart request to BaseRepo's shared handler.
            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * pageNumber is passed through untouched, so paging is decided by the caller and the server.
     */
    fun getLists(pageNumber: Int): Flow<ListsRemoteResponse?>? {
        return object : NetworkBoundFileResource<ListsRemoteResponse?>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getLists(pageNumber)
            }
        ) {
            // Returns the parsed ListsRemoteResponse for one page of lists.
            override fun convert(responseAsString: String): ListsRemoteResponse? =
                Gson().fromJson(responseAsString, object : TypeToken<ListsRemoteResponse>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Fetches the products of one list identified by listId.
     */
    fun getProductsInList(listId: Int): Flow<ProductsInListRemoteResponse?>? {
        return object : NetworkBoundFileResource<ProductsInListRemoteResponse?>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getProductsInList(listId)
            }
        ) {
            // The TypeToken names the non-null ProductsInListRemoteResponse, while the function's
            // type allows null.
            override fun convert(responseAsString: String): ProductsInListRemoteResponse? =
                Gson().fromJson(responseAsString, object : TypeToken<ProductsInListRemoteResponse>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * The resource is typed with non-null ReOrderRemoteResponse but returned as
     * Flow<ReOrderRemoteResponse?>, which Flow's covariance allows.
     */
    fun addListProductsToCart(listId: Int): Flow<ReOrderRemoteResponse?>? {
        return object : NetworkBoundFileResource<ReOrderRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.addListProductsToCart(listId)
            }
        ) {
            // Parses the result of moving a list's products into the cart as
            // ReOrderRemoteResponse.
            override fun convert(responseAsString: String): ReOrderRemoteResponse =
                Gson().fromJson(responseAsString, object : TypeToken<ReOrderRemoteResponse>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Creating a list answers with the same ListsRemoteResponse shape that getLists uses.
     */
    fun addNewList(title:String): Flow<ListsRemoteResponse?>? {
        return object : NetworkBoundFileResource<ListsRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.addNewList(title)
            }
        ) {
            // Parses the new-list reply into ListsRemoteResponse.
            override fun convert(responseAsString: String): ListsRemoteResponse =
                Gson().fromJson(responseAsString, object : TypeToken<ListsRemoteResponse>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Returns Flow<*>, so collectors receive elements as Any? and must cast them to
     * ResponseSuccess themselves. The same applies to every method below that returns Flow<*>.
     */
    fun updateListApi(listName: String,id: Int): Flow<*>? {
        return object : NetworkBoundFileResource<ResponseSuccess>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.updateListApi(listName, id)
            }
        ) {
            // Parses the rename result into ResponseSuccess.
            override fun convert(responseAsString: String): ResponseSuccess =
                Gson().fromJson(responseAsString, object : TypeToken<ResponseSuccess>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * The list is identified only by its id.
     */
    fun deleteList(id: Int): Flow<*>? {
        return object : NetworkBoundFileResource<ResponseSuccess>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.deleteList(id)
            }
        ) {
            // Parses the delete result into ResponseSuccess.
            override fun convert(responseAsString: String): ResponseSuccess =
                Gson().fromJson(responseAsString, object : TypeToken<ResponseSuccess>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Sends listId first and productId second, matching the order of this method's parameters.
     */
    fun addProductToList(listId: Int, productId: Int): Flow<*>? {
        return object : NetworkBoundFileResource<ResponseSuccess>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.addProductToList(listId, productId)
            }
        ) {
            // Parses the add-to-list result into ResponseSuccess.
            override fun convert(responseAsString: String): ResponseSuccess =
                Gson().fromJson(responseAsString, object : TypeToken<ResponseSuccess>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Mirror of addProductToList, with the same argument order.
     */
    fun removeProductFromList(listId: Int, productId: Int): Flow<*>? {
        return object : NetworkBoundFileResource<ResponseSuccess>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.removeProductFromList(listId, productId)
            }
        ) {
            // Parses the removal result into ResponseSuccess.
            override fun convert(responseAsString: String): ResponseSuccess =
                Gson().fromJson(responseAsString, object : TypeToken<ResponseSuccess>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Takes the same kind of RequestBody filter map as the search calls. Elements arrive as Any?
     * and are PricesRangeRemoteResponse instances.
     */
    fun getPricesRange(params:Map<String,RequestBody>): Flow<*>? {
        return object : NetworkBoundFileResource<PricesRangeRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getPricesRange(params)
            }
        ) {
            // Parses the price-range reply into PricesRangeRemoteResponse.
            override fun convert(responseAsString: String): PricesRangeRemoteResponse =
                Gson().fromJson(responseAsString, object : TypeToken<PricesRangeRemoteResponse>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

     /**
      * The sub-category id is a String here, whereas getProductGroupsBrands takes an Int id. Both
      * return brand lists.
      */
     fun getBrandsBySubCategoryId(
        id: String
    ): Flow<List<BrandsUiModel>>? {
        return object : NetworkBoundFileResource<List<BrandsUiModel>>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getBrandsBySubCategoryId(id)
            }
        ) {
            // The reply is parsed straight into a list of BrandsUiModel, with no wrapper object.
            override fun convert(responseAsString: String): List<BrandsUiModel> =
                Gson().fromJson(responseAsString, object : TypeToken<List<BrandsUiModel>>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Reads the stored store id as a String. A caller that needs a number must convert it.
     */
    fun getStoreID():String{
        return sharedPreference.getString("STORE_ID")
    }

    /**
     * Reads the stored city id from shared preferences under "CITY_ID".
     */
    fun getCityId():String{
        return sharedPreference.getString("CITY_ID")
    }

    /**
     * Reads the stored language value from shared preferences under "language".
     */
    fun getCurrentLanguage():String{
        return sharedPreference.getString("language")
    }

    /**
     * Reads the JSON map saved under "order_items". When nothing is stored, the empty-string check
     * returns a new empty map, so Gson is never called with empty input.
     */
    fun getCachedOrderProducts(): ConcurrentHashMap<Int?, CartItemsRemoteResponse?> {
        val data  = sharedPreference.getString("order_items")
        if (data.isEmpty()) return ConcurrentHashMap()
        // JSON object keys are always strings, and the Int? key type in this token makes Gson
        // convert them. For example, a stored {"7":{...}} yields a map whose key is the Int 7.
        val type = object : TypeToken<ConcurrentHashMap<Int?, CartItemsRemoteResponse?>?>() {}.type
        return Gson().fromJson(data, type)
    }

    /**
     * Same parsing as getCachedOrderProducts, but reads the "cart_items" key, so the order cache
     * and the cart cache are kept apart.
     */
    fun getCachedProducts(): ConcurrentHashMap<Int?, CartItemsRemoteResponse?> {
        val data  = sharedPreference.getString("cart_items")
        if (data.isEmpty()) return ConcurrentHashMap()
        val type = object : TypeToken<ConcurrentHashMap<Int?, CartItemsRemoteResponse?>?>() {}.type
        return Gson().fromJson(data, type)
    }

    /**
     * Returns an empty list, which cannot be modified, when "scales_group" holds nothing.
     * Otherwise it parses the stored JSON array into ScaleGroupsUIModel items.
     */
    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        val data  = sharedPreference.getString("scales_group")
        if (data.isEmpty()) return emptyList()
        val type = object : TypeToken<List<ScaleGroupsUIModel>>() {}.type
        return Gson().fromJson(data, type)
    }

    /**
     * This method takes id, xmppProductId, slug, but the API call receives id, slug,
     * xmppProductId. Keep that order in mind when changing either signature.
     */
    fun getProductDetails(id: Int, xmppProductId: String, slug: Boolean): Flow<ProductDetailsUImodel?>? {
        return object : NetworkBoundFileResource<ProductDetailsUImodel?>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getProductDetails(id, slug, xmppProductId)
            }
        ) {
            // Parses the product details reply into ProductDetailsUImodel.
            override fun convert(responseAsString: String): ProductDetailsUImodel? =
                Gson().fromJson(responseAsString, object : TypeToken<ProductDetailsUImodel>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Looks up a product by its scanned code and parses the reply into the same
     * ProductDetailsUImodel as getProductDetails. Because the return type is Flow<*>, elements
     * arrive untyped.
     */
    fun getProductByBarCode(barCode: String): Flow<*>? {
        return object : NetworkBoundFileResource<ProductDetailsUImodel>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getProductByBarCode(barCode)
            }
        ) {
            override fun convert(responseAsString: String): ProductDetailsUImodel =
                Gson().fromJson(responseAsString, object : TypeToken<ProductDetailsUImodel>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * Fetches brands by an Int product-group id. Elements arrive as Any? but are
     * List<BrandsUiModel>.
     */
    fun getProductGroupsBrands(
        id: Int
    ): Flow<*>? {
        return object : NetworkBoundFileResource<List<BrandsUiModel>>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.getProductGroupsBrands(id)
            }
        ) {
            override fun convert(responseAsString: String): List<BrandsUiModel> =
                Gson().fromJson(responseAsString, object : TypeToken<List<BrandsUiModel>>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }

    /**
     * This is the only remote method here whose product id is a Long. Other product calls use Int.
     */
    fun notifyMe(productId: Long): Flow<*>? {
        return object : NetworkBoundFileResource<ResponseSuccess>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            request = {
                apiFactory.productsApis.notifyMe(productId)
            }
        ) {
            override fun convert(responseAsString: String): ResponseSuccess =
                Gson().fromJson(responseAsString, object : TypeToken<ResponseSuccess>() {}.type)

            override fun onFetchFailed(throwable: DaltalorExceptions) {
                handlingGeneralException(throwable)
            }
        }.asFlow()
    }
}

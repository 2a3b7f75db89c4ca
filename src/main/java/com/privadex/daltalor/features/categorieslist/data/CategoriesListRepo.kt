/*
 * Fetches the main category list through productsApis and returns it as a Result. The call is
 * wrapped in ApiClient.invoke, and the sharedPreferences field is held alongside it.
 */
package com.privadex.daltalor.features.categorieslist.data

import com.privadex.daltalor.data.models.responses.CategoriesListResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.products.data.ProductsApis
import com.daltalor.network.client.ApiClient

@Suppress("UNCHECKED_CAST")
class CategoriesListRepo(
   val sharedPreferences: SharedPreference,
    val productsApis: ProductsApis
) {


    /**
     * Suspends, so it must be called from a coroutine. The Result is whatever ApiClient.invoke
     * builds from the getMainCategories call.
     */
    suspend fun getCategoriesList(): Result<CategoriesListResponse> =
        ApiClient
            .invoke { productsApis.getMainCategories() }

}

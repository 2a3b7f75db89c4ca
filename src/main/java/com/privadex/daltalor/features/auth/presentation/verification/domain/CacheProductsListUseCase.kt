/*
 * Caches cart items in shared preferences under the "cart_items" key, as a Gson JSON object keyed
 * by product id.
 */
package com.privadex.daltalor.features.auth.presentation.verification.domain

import com.google.gson.Gson
import com.privadex.daltalor.data.models.responses.CartItemsResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import java.util.concurrent.ConcurrentHashMap

class CacheProductsListUseCase(
    private val sharedPreference: SharedPreference,
) : ICacheProductsListUseCase {
    override fun invoke(items: List<CartItemsResponse>) {
        val itemsMap = ConcurrentHashMap<Any?, CartItemsResponse>()
        items.forEach {
            // Items with the same product id collapse into one entry, and the later one wins; for
            // example, two items with id 5 leave only the second. An empty list saves an empty
            // object.
            itemsMap[it.productId] = it
        }

        val json = Gson().toJson(itemsMap)
        sharedPreference.saveString("cart_items", json)
    }
}

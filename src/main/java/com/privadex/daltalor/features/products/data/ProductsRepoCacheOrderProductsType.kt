/*
 * Gson type token for a ConcurrentHashMap from Int keys to CartItemsResponse values, so the
 * generic map survives erasure.
 */
package com.privadex.daltalor.features.products.data

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.CartItemsResponse
import java.util.concurrent.ConcurrentHashMap

class CacheOrderProductsType : TypeToken<ConcurrentHashMap<Int, CartItemsResponse>>()

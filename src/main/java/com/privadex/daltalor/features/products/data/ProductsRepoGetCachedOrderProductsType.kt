/*
 * Gson type token whose type is ConcurrentHashMap<Int, CartItemsResponse>, giving Gson the full
 * generic type when it deserializes such a map.
 */
package com.privadex.daltalor.features.products.data

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.CartItemsResponse
import java.util.concurrent.ConcurrentHashMap

class GetCachedOrderProductsType : TypeToken<ConcurrentHashMap<Int, CartItemsResponse>>()

/*
 * Gson type token capturing ConcurrentHashMap<Int, CartItemsResponse>, letting Gson rebuild a map
 * of that type from JSON.
 */
package com.privadex.daltalor.features.products.data

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.CartItemsResponse
import java.util.concurrent.ConcurrentHashMap

class CacheProductType : TypeToken<ConcurrentHashMap<Int, CartItemsResponse>>()

/*
 * Gson type token for ConcurrentHashMap<Int, CartItemsResponse>; subclassing keeps the key and
 * value types readable at runtime.
 */
package com.privadex.daltalor.features.products.data

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.CartItemsResponse
import java.util.concurrent.ConcurrentHashMap

class GetCachedProductsType : TypeToken<ConcurrentHashMap<Int, CartItemsResponse>>()

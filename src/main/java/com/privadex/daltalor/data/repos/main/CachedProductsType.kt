/*
 * Subclassing TypeToken records the map's key and value types, so Gson can rebuild cached cart
 * items.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse

import java.util.concurrent.ConcurrentHashMap

internal class CachedProductsType :
    TypeToken<ConcurrentHashMap<Int, CartItemsRemoteResponse>>() {

}

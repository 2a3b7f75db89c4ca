/*
 * Gives Gson the full generic type of an Int-keyed concurrent map of cart item responses, so the
 * type arguments survive erasure.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse

import java.util.concurrent.ConcurrentHashMap

internal class CachedOrderProductsType :
    TypeToken<ConcurrentHashMap<Int, CartItemsRemoteResponse>>() {

}

/*
 * Holds the generic Type of a ConcurrentHashMap from Int to CartItemsRemoteResponse, so Gson can
 * deserialize that map despite type erasure.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse

import java.util.concurrent.ConcurrentHashMap

class CacheOrderProductsType : TypeToken<ConcurrentHashMap<Int, CartItemsRemoteResponse>>(){

}

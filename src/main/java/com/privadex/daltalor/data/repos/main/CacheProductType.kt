/*
 * Declares the same Int-to-CartItemsRemoteResponse map TypeToken as CacheOrderProductsType, under
 * its own class name.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse

import java.util.concurrent.ConcurrentHashMap

class CacheProductType : TypeToken<ConcurrentHashMap<Int, CartItemsRemoteResponse>>()

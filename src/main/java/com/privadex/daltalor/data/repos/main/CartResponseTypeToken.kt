/*
 * Gson type token that lets cart JSON be parsed into CartResponseRemote.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.CartResponseRemote

class CartResponseTypeToken : TypeToken<CartResponseRemote>()

/*
 * Gson type token that lets RemoveFromFavoritesResource parse into RemoveItemRemoteResponse.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.RemoveItemRemoteResponse

class RemoveFromFavoritesTypeToken: TypeToken<RemoveItemRemoteResponse>()

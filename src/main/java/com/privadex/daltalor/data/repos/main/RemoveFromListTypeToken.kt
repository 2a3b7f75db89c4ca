/*
 * Gson type token for RemoveItemRemoteResponse, used when parsing list-removal replies.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.RemoveItemRemoteResponse

class RemoveFromListTypeToken: TypeToken<RemoveItemRemoteResponse>()

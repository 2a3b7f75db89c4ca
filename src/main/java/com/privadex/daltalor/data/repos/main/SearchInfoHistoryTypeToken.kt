/*
 * Gson TypeToken subclass that captures SearchInfoRemoteResponse as a runtime Type for
 * deserialization.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.SearchInfoRemoteResponse

class SearchInfoHistoryTypeToken : TypeToken<SearchInfoRemoteResponse>()

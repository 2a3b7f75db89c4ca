package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.ProductResponseRemote

/**
 * Gson type token for ProductResponseRemote, used by NotifyMeResource.convert.
 */
class NotifyMeTypeToken: TypeToken<ProductResponseRemote>()

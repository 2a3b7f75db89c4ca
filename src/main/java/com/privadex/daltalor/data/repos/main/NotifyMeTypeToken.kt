package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.NotifyMeResponse

/**
 * Gson type token for NotifyMeResponse, used by NotifyMeResource.convert.
 */
class NotifyMeTypeToken: TypeToken<NotifyMeResponse>()

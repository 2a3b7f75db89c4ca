package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel

/**
 * The subclass keeps the generic List element type so Gson can deserialize it despite erasure.
 */
class ScaleGroupsTypeToken : TypeToken<List<ScaleGroupsUIModel>>()

/*
 * Gives Gson a runtime type for deserializing a List of ScaleGroupsUIModel.
 */
package com.privadex.daltalor.features.productgroupdetails.data

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

internal class ScalesGroupsTypeToken : TypeToken<List<ScaleGroupsUIModel>>()

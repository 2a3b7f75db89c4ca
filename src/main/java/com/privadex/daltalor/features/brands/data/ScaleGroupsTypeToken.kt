/*
 * Supplies the List<ScaleGroupsUIModel> type that getScalesGroups passes to Gson.
 */
package com.privadex.daltalor.features.brands.data

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

class ScaleGroupsTypeToken: TypeToken<List<ScaleGroupsUIModel>>()

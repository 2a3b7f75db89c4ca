/*
 * Gives Gson the full generic type: a list of nullable ScaleGroupsUIModel.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel

class ScalesGroupsTypeToken : TypeToken<List<ScaleGroupsUIModel?>>()

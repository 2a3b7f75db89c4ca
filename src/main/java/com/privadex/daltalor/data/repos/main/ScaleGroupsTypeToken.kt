/*
 * Named TypeToken subclass that keeps List<ScaleGroupsUIModel>'s element type at runtime for Gson.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel

class ScaleGroupsTypeToken :
    TypeToken<List<ScaleGroupsUIModel>>()

/*
 * Gson type token capturing List<ScaleGroupsUIModel> so the element type survives erasure.
 */
package com.privadex.daltalor.features.products.data

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

class GetScalesGroupsType : TypeToken<List<ScaleGroupsUIModel>>()

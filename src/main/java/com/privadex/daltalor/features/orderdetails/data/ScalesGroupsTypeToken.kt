/*
 * Gives Gson the full List<ScaleGroupsUIModel> type, which a plain class reference would lose, so
 * generic lists can deserialize.
 */
package com.privadex.daltalor.features.orderdetails.data

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

class ScalesGroupsTypeToken : TypeToken<List<ScaleGroupsUIModel>>()

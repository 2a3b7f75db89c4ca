/*
 * Carries the CategoriesListResponseRemote type so Gson can parse the category list response.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.CategoriesListResponseRemote

internal class CategoriesListConvertType : TypeToken<CategoriesListResponseRemote>() {

}

/*
 * Lets Gson parse a barcode search response into BarCodeSearchResponseRemote while keeping its
 * declared type.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.BarCodeSearchResponseRemote

internal class ProductByBarCodeConvertType : TypeToken<BarCodeSearchResponseRemote>() {

}

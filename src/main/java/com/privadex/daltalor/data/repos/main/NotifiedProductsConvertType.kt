/*
 * Type token that lets Gson parse notified products into ProductsRemoteResponse.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.ProductsRemoteResponse

internal class NotifiedProductsConvertType : TypeToken<ProductsRemoteResponse>() {

}

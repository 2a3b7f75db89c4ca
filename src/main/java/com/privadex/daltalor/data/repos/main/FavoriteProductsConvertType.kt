/*
 * Type token that lets Gson parse a favourite-products response into ProductsResponseRemote.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.ProductsResponseRemote

internal class FavoriteProductsConvertType : TypeToken<ProductsResponseRemote>() {

}

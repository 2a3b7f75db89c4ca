/*
 * Type token that lets Gson map a lists response onto ListsDataRemoteResponse.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.ListsDataRemoteResponse

internal class ListsConvertType : TypeToken<ListsDataRemoteResponse>() {

}

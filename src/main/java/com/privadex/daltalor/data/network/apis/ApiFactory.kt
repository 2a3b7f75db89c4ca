/*
 * Builds each Retrofit API proxy once, at construction, so every read of a property returns that
 * same instance.
 */
package com.privadex.daltalor.data.network.apis

import retrofit2.Retrofit

// The APIs the legacy repos reach through one object, written from core/BaseRepo, its caller.
class ApiFactory(retrofit: Retrofit) {
    val addressApis: AddressApis = retrofit.create(AddressApis::class.java)
    val homeApis: HomeApis = retrofit.create(HomeApis::class.java)
}

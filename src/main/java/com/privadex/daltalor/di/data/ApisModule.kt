/*
 * Registers Koin factories that turn a Retrofit instance into implementations of each feature's
 * API interface, so repositories can request an API by its type alone. Every entry except the last
 * is built from the unqualified Retrofit, while the reverse-geocoding entry uses a separately
 * qualified Retrofit. Neither Retrofit is defined here, so both must come from another loaded
 * module or resolving any of these APIs fails.
 */
package com.privadex.daltalor.di.data

import com.privadex.daltalor.features.account.data.AccountApis
import com.privadex.daltalor.features.address.data.AddressApis
import com.privadex.daltalor.features.address.data.HuaweiReverseGecodingApis
import com.privadex.daltalor.features.auth.data.AppApis
import com.privadex.daltalor.features.auth.data.AuthApis
import com.privadex.daltalor.features.brands.data.BrandsApis
import com.privadex.daltalor.features.cart.data.CartApis
import com.privadex.daltalor.features.home.data.HomeApis
import com.privadex.daltalor.features.orderslist.data.OrdersApis
import com.privadex.daltalor.features.productgroupdetails.data.ProductGroupApis
import com.privadex.daltalor.features.products.data.ProductsApis
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each entry uses factory rather than single, so every lookup calls Retrofit.create again and
 * returns a new proxy.
 */
val apisModule = module {
    factory { get<Retrofit>().create(AppApis::class.java) }
    factory { get<Retrofit>().create(AuthApis::class.java) }
    factory { get<Retrofit>().create(AddressApis::class.java) }
    factory { get<Retrofit>().create(ProductsApis::class.java) }
    factory { get<Retrofit>().create(HomeApis::class.java) }
    factory { get<Retrofit>().create(BrandsApis::class.java) }
    factory { get<Retrofit>().create(ProductGroupApis::class.java) }
    factory { get<Retrofit>().create(CartApis::class.java) }
    factory { get<Retrofit>().create(OrdersApis::class.java) }
    factory { get<Retrofit>().create(AccountApis::class.java) }
    // Reverse geocoding uses its own Retrofit instance
    factory { get<Retrofit>(named("huaweiRetrofit")).create(HuaweiReverseGecodingApis::class.java) }
}

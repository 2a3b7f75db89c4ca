/*
 * Asks productGroupApis for the brands of one product group by its id.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.getProductGroupsBrands(productGroupId: Int) =
    apiFactory.productGroupApis.getProductGroupsBrands(productGroupId)
